/*
 * Creates a meeting on the server. Each createMeeting overload checks the token and the configured
 * address, packs its arguments into one JSON object with the invited phone IDs as an array,
 * URL-encodes it and posts it as the CreateMeeting service through the inherited exec. The
 * three-argument form fills in app JIHY with an empty topic and start time. The seven-argument
 * form adds effectiveHour, and the eight-argument form also adds meetingPwd. parseContentBody
 * reads the new meeting's ID and admin phone ID from the reply.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CreateMeeting extends AbstractBusinessDataSub<MeetingInfo>{

    private String tag = CreateMeeting.class.getName();
    /** 会议类型:即时会议 */
    public final static int MEETINGTYPE_INSTANT = 1;
    /** 会议类型:预约会议 */
    public final static int MEETINGTYPE_RESERVE = 2;
    /** 应用标识：即时会议 */
    public final static String MEETING_APP_JIHY = "JIHY";
    /** 应用标识：可视影院即时会议 */
    public final static String MEETING_APP_KESHI_JIHY = "KESHI_JIHY";
    /** 应用标识：医联体即时会议 */
    public final static String MEETING_APP_BUTEL_CONSULTATION = "HVS";
    
    @Override
    protected MeetingInfo parseContentBody(JSONObject jo)
    throws InvalidateResponseException {
	if (jo == null) {
	    CustomLog.e(tag, "CREATEMEETING JSONObject == null");
	    throw new InvalidateResponseException();
	}

	MeetingInfo info = new MeetingInfo();
	// optString yields an empty string for a missing key, so a reply without meetingId gives ""
	// rather than null.
	info.meetingId=jo.optString("meetingId");
	info.adminPhoneId=jo.optString("adminPhoneId");

	return info;
    }

    /**
     * createMeeting(创建会议)
     * @Title: createMeeting
     * @param token
     * @param meetingType   1：即时会议 ，2：预约会议
     * @param phoneIds
     * @return
     */
    public int createMeeting(String token, int meetingType, List<String> phoneIds) {
        // Fills the fields this form does not take: app JIHY, an empty topic and an empty begin
        // time.
        String mApp=MEETING_APP_JIHY;
        String mTopic="";
        String mBeginDateTime="";
        
    	return createMeeting(mApp, mTopic, phoneIds, token, meetingType, mBeginDateTime);
    }
    
    public int createMeeting(String app, String topic, List<String> phoneIds, String token, int meetingType, String beginDateTime){

	CustomLog.i(tag, "call createMeeting .token = "+token);
    // An empty or null token returns -5 before the address is checked, so a call missing both
    // reports -5, not PARAM_ERROR.
    if (token == null || token.equals("")) {
		CustomLog.e(tag, "参数token为空");
		return -5;
	}
	
	if (ConstConfig.getCreateMeetingUrl() == null
		|| ConstConfig.getCreateMeetingUrl().equals("")) {
	    CustomLog.e(tag, "请求服务器地址为空");
	    return ExecResultCode.PARAM_ERROR;
	}
	
	JSONObject content = new JSONObject();
	JSONArray tempArray = new JSONArray();
	JSONObject temp = null;

	try {
		// Each phone ID becomes its own object: for ["a","b"], invotedUsers is
		// [{"phoneId":"a"},{"phoneId":"b"}]. A null list throws here and ends as JSON_FORMAT_ERROR
		// through the catch below.
		for (int i = 0; i < phoneIds.size(); i++) {
			temp = new JSONObject();
			temp.put("phoneId", phoneIds.get(i));
			tempArray.put(temp);
		}

		// org.json removes a key whose value is null, so a null app or topic is left out of the
		// request rather than sent as null.
		content.put("app", app);
		content.put("topic", topic);
		content.put("token", token);
		content.put("meetingType", meetingType);
		content.put("invotedUsers", tempArray);
		content.put("beginDateTime", beginDateTime);
		
		// The whole JSON text is URL-encoded because it travels as the params value of a
		// form-style body. The one-argument encode uses the platform default charset.
		String jsonString=URLEncoder.encode(content.toString());
		return exec(ConstConfig.getCreateMeetingUrl(), "service=CreateMeeting&params=" + jsonString);
	} catch (Exception e) {
		CustomLog.e(tag, e.getMessage());
		return ExecResultCode.JSON_FORMAT_ERROR;
	}
    }
    
    /**
     * createMeeting(创建会议)
     * @Title: createMeeting
     * @param app
     * @param topic
     * @param phoneIds
     * @param token 
     * @param meetingType   1：即时会议 ，2：预约会议
     * @param beginDateTime
     * @param effectiveHour 会议有效小时
     * @return
     */
    public int createMeeting(String app, String topic, List<String> phoneIds, String token, int meetingType, String beginDateTime, String effectiveHour){

	CustomLog.i(tag, "call createMeeting .token = "+token);
    // Uses the same checks and payload as the six-argument form, with only effectiveHour added.
    if (token == null || token.equals("")) {
		CustomLog.e(tag, "参数token为空");
		return -5;
	}
	
	if (ConstConfig.getCreateMeetingUrl() == null
		|| ConstConfig.getCreateMeetingUrl().equals("")) {
	    CustomLog.e(tag, "请求服务器地址为空");
	    return ExecResultCode.PARAM_ERROR;
	}
	
	JSONObject content = new JSONObject();
	JSONArray tempArray = new JSONArray();
	JSONObject temp = null;

	try {
		for (int i = 0; i < phoneIds.size(); i++) {
			temp = new JSONObject();
			temp.put("phoneId", phoneIds.get(i));
			tempArray.put(temp);
		}

		content.put("app", app);
		content.put("topic", topic);
		content.put("token", token);
		content.put("meetingType", meetingType);
		content.put("invotedUsers", tempArray);
		content.put("beginDateTime", beginDateTime);
		content.put("effectiveHour", effectiveHour);
		
		String jsonString=URLEncoder.encode(content.toString());
		return exec(ConstConfig.getCreateMeetingUrl(), "service=CreateMeeting&params=" + jsonString);
	} catch (Exception e) {
		CustomLog.e(tag, e.getMessage());
		return ExecResultCode.JSON_FORMAT_ERROR;
	}
    }
    
    /**
     * createMeeting(创建会议)
     * @Title: createMeeting
     * @param app
     * @param topic
     * @param meetingPwd 会议密码
     * @param phoneIds
     * @param token 
     * @param meetingType   1：即时会议 ，2：预约会议
     * @param beginDateTime
     * @param effectiveHour 会议有效小时
     * @return
     */
    public int createMeeting(String app, String topic, String meetingPwd, List<String> phoneIds, String token, int meetingType, String beginDateTime, String effectiveHour){

	CustomLog.i(tag, "call createMeeting .token = "+token);
    // Builds the seven-argument payload plus meetingPwd. By the same null rule, a null password is
    // left out of the JSON.
    if (token == null || token.equals("")) {
		CustomLog.e(tag, "参数token为空");
		return -5;
	}
	
	if (ConstConfig.getCreateMeetingUrl() == null
		|| ConstConfig.getCreateMeetingUrl().equals("")) {
	    CustomLog.e(tag, "请求服务器地址为空");
	    return ExecResultCode.PARAM_ERROR;
	}
	
	JSONObject content = new JSONObject();
	JSONArray tempArray = new JSONArray();
	JSONObject temp = null;

	try {
		for (int i = 0; i < phoneIds.size(); i++) {
			temp = new JSONObject();
			temp.put("phoneId", phoneIds.get(i));
			tempArray.put(temp);
		}

		content.put("app", app);
		content.put("topic", topic);
		content.put("token", token);
		content.put("meetingType", meetingType);
		content.put("invotedUsers", tempArray);
		content.put("beginDateTime", beginDateTime);
		content.put("effectiveHour", effectiveHour);
		content.put("meetingPwd", meetingPwd);
		
		String jsonString=URLEncoder.encode(content.toString());
		return exec(ConstConfig.getCreateMeetingUrl(), "service=CreateMeeting&params=" + jsonString);
	} catch (Exception e) {
		CustomLog.e(tag, e.getMessage());
		return ExecResultCode.JSON_FORMAT_ERROR;
	}
    }

	/**
	 * Supplies the shared MeetingManageParser for this request's reply.
	 */
	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
    
}
