/*
 * Fetches the invitation SMS text, picture URL and zbURL for a meeting and maps them into a
 * MeetingZBInvitationInfo. The two overloads of getMeetingZBInvitationContent differ only in
 * whether an app field goes into the JSON request. Both check meetingId and the inviter fields,
 * read the create-meeting URL, and send service GetMeetingZBInvitationSMS through the inherited
 * single-URL exec. Both return JSON_FORMAT_ERROR after a JSONException. parseContentBody copies
 * the three response strings, and getParser supplies MeetingManageParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.MeetingZBInvitationInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMeetingZBInvitationContent extends AbstractBusinessDataSub<MeetingZBInvitationInfo>{
	private String tag = GetMeetingZBInvitationContent.class.getName();
	/**
	 * The three MEETING_APP constants are public values a caller can pass as app; nothing in this
	 * class reads them itself.
	 */
	public static final String MEETING_APP_JIHY = "JIHY";
	public static final String MEETING_APP_KESHI_JIHY = "KESHI_JIHY";
	public static final String MEETING_APP_BUTEL_CONSULTATION = "HVS";
	public GetMeetingZBInvitationContent() {
	}
	
	/************************************************************************
	 功能：获取会议直播短信
	 HTTP请求方式：POST
	 请求参数：
	 meetingId：会议ID
	 inviterPhoneId：邀请者UID
	 inviterName：邀请者名称
	 返回结果：
	 
	 {
		    "response": {
		        "invitationSMS": "...",
		   		"meetingPictureURL": "...",
		   		"zbURL": "..."
		   	}
		}
	 ************************************************************************/
	public int getMeetingZBInvitationContent(String app, int meetingId,
			String inviterPhoneId, String inviterName) {
		CustomLog.i(tag, "Call getMeetingZBInvitationContent,meetingId = " + meetingId
				+" inviterPhoneId=" + inviterPhoneId
				+ " inviterName=" + inviterName);
		// A meetingId of 0 counts as missing, as do null or empty inviter fields; each case
		// returns -5. app is not validated.
		if (meetingId == 0 || inviterPhoneId == null || inviterPhoneId.equals("")
				|| inviterName == null || inviterName.equals("")) {
			CustomLog.e(tag, "getMeetingZBInvitationContent参数不合法");
			return -5;
		}

		String url = ConstConfig.getCreateMeetingUrl();
		if (url == null || url.equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		try {
			// app is put as given; org.json's put removes the key for a null value, so a null app
			// sends the same request as the three-argument overload.
			json.put("app",app);
			json.put("meetingId", meetingId);
			json.put("inviterPhoneId", inviterPhoneId);
			json.put("inviterName", inviterName);

			String params = null;
			params = URLEncoder.encode(json.toString());

			// The URL is read from ConstConfig again here instead of reusing url, so the checked
			// value and the sent value come from two separate calls.
			return exec(ConstConfig.getCreateMeetingUrl(),
					"service=GetMeetingZBInvitationSMS"
							+ "&params=" + params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only when a put throws JSONException; the stack trace is printed and the JSON
		// error code is returned.
		return ExecResultCode.JSON_FORMAT_ERROR;
	}
	/**
	 * Behaves like the four-argument overload, but the request carries no app field.
	 */
	public int getMeetingZBInvitationContent(int meetingId,
			String inviterPhoneId, String inviterName) {
		CustomLog.i(tag, "Call getMeetingZBInvitationContent,meetingId = " + meetingId
				+" inviterPhoneId=" + inviterPhoneId
				+ " inviterName=" + inviterName);
		if (meetingId == 0 || inviterPhoneId == null || inviterPhoneId.equals("")
				|| inviterName == null || inviterName.equals("")) {
			CustomLog.e(tag, "getMeetingZBInvitationContent参数不合法");
			return -5;
		}

		String url = ConstConfig.getCreateMeetingUrl();
		if (url == null || url.equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("meetingId", meetingId);
			json.put("inviterPhoneId", inviterPhoneId);
			json.put("inviterName", inviterName);

			String params = null;
			params = URLEncoder.encode(json.toString());

			return exec(ConstConfig.getCreateMeetingUrl(),
					"service=GetMeetingZBInvitationSMS"
							+ "&params=" + params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ExecResultCode.JSON_FORMAT_ERROR;
	}
	
	@Override
	protected MeetingZBInvitationInfo parseContentBody(JSONObject bodyObject) throws InvalidateResponseException {
	    if (bodyObject == null) {
	        CustomLog.e(tag, "MeetingZBInvitationInfo JSONObject == null");
	        throw new InvalidateResponseException();
	    }
	       
	    MeetingZBInvitationInfo info = new MeetingZBInvitationInfo();//开始创建
	    // Each of the three fields becomes an empty string when it is missing from the response.
	    info.invitationSMS = bodyObject.optString("invitationSMS");
	    info.meetingPictureURL = bodyObject.optString("meetingPictureURL");
	    info.zbURL = bodyObject.optString("zbURL");
	    CustomLog.e(tag, "Test info: " + info.toString());
	    return info;
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
