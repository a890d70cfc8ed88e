/*
 * Asks the server for a meeting's invitation text message. Both overloads validate the inviter and
 * meeting ID, pack them into JSON and post them as the GetMeetingInvitationSMS service to the
 * edit-meeting address from ConstConfig. parseContentBody reads the message text and a URL from
 * the reply. The second overload also sends app and meetingType, taking their values from the
 * string constants declared here.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInvitationSMSInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMeetingInvitationSMS extends
		AbstractBusinessDataSub<MeetingInvitationSMSInfo> {

	private String tag = GetMeetingInvitationSMS.class.getName(); 
	/** 会议类型:美视会议 */
    public final static String MEETINGTYPE_INSTANT = "1";
    /** 会议类型:可视影院会议 */
    public final static String MEETINGTYPE_RESERVE = "2";
    /** 应用标识：即时会议 */
    public final static String MEETING_APP_JIHY="JIHY";
    /** 应用标识：可视影院即时会议 */
    public final static String MEETING_APP_KESHI_JIHY="KESHI_JIHY";
	
	/**
	 * 获取会议邀请短信
	 * @Title: getMeetingInvitationSMS
	 * @param meetingId
	 * @param inviterPhoneId
	 * @param inviterName
	 * @return
	 */
	public int getMeetingInvitationSMS(int meetingId,
			String inviterPhoneId, String inviterName) {
		
		CustomLog.i(tag, "call getMeetingInvitationSMS " + " meetingId = " + meetingId + " inviterPhoneId = " + inviterPhoneId + " inviterName= " + inviterName);
		// equals is called on both strings, so a null inviterPhoneId or inviterName throws
		// NullPointerException instead of returning -5. Empty strings or meeting ID 0 return -5.
		if (inviterPhoneId.equals("")||inviterName.equals("")||meetingId==0) {
			CustomLog.e(tag, "输入参数不合法");
			return -5;
		}
		
		// The request goes to the edit-meeting address, the same one EditMeeting uses.
		if (ConstConfig.getEditMeetingUrl() == null
				|| ConstConfig.getEditMeetingUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("meetingId", meetingId);
			jsonObject.put("inviterPhoneId", inviterPhoneId);
			jsonObject.put("inviterName", inviterName);
			String jsonString = URLEncoder.encode(jsonObject.toString());
			return exec(ConstConfig.getEditMeetingUrl(), "service=GetMeetingInvitationSMS&params="
					+ jsonString);
		} catch (JSONException e) {
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
	/**
	 * 获取会议邀请短信
	 * @Title: getMeetingInvitationSMS
	 * @param app
	 * @param meetingType  预约会议还是即时会议
	 * @param meetingId
	 * @param inviterPhoneId
	 * @param inviterName
	 * @return
	 */
	public int getMeetingInvitationSMS(String app, String meetingType
			, int meetingId, String inviterPhoneId, String inviterName) {
			
			CustomLog.i(tag, "call getMeetingInvitationSMS" 
					+ " meetingType = " + meetingType
					+ " meetingId = " + meetingId 
					+ " inviterPhoneId = " + inviterPhoneId 
					+ " inviterName= " + inviterName);
			// This overload rejects bad input with -1 rather than -5, and it calls exec without
			// checking the address first.
			if (inviterPhoneId.equals("") || inviterName.equals("") || meetingId == 0) {
				CustomLog.e(tag, "输入参数不合法");
				return -1;
			}
			
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("app", app);
				// meetingType goes out as a JSON string such as "1" or "2", not as a number.
				jsonObject.put("meetingType", meetingType);
				jsonObject.put("meetingId", meetingId);
				jsonObject.put("inviterPhoneId", inviterPhoneId);
				jsonObject.put("inviterName", inviterName);
				
				String jsonString = URLEncoder.encode(jsonObject.toString());
				return exec(ConstConfig.getEditMeetingUrl(), "service=GetMeetingInvitationSMS&params=" + jsonString);
			} catch (JSONException e) {
				CustomLog.e(tag, e.getMessage());
				return ExecResultCode.JSON_FORMAT_ERROR;
			}
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

	@Override
	protected MeetingInvitationSMSInfo parseContentBody(JSONObject content)
			throws InvalidateResponseException {
		// A null reply throws. Otherwise, a missing invitationSMS or yyURL becomes an empty string
		// through optString.
		if (content == null) {
			CustomLog.e(tag, "GetMeetingInvitationSMS JSONObject == null");
			throw new InvalidateResponseException();
		}
		MeetingInvitationSMSInfo info = new MeetingInvitationSMSInfo();
		info.invitationSMS=content.optString("invitationSMS");
		info.yyURL = content.optString("yyURL");
		return info;
	}

}
