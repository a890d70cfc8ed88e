/*
 * Verifies a meeting password. checkMeetingPwd validates the token, meeting id and password, then
 * posts service=CheckMeetingPwd with all three in the JSON params to the get-meetings URL and its
 * slave. parseContentBody copies rc and rd from the response into a CheckMeetingPwdInfo. The reply
 * is read by CheckMeetingPwdParser, whose body is the response's result object.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataDouble;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.CheckMeetingPwdInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

public abstract class CheckMeetingPwd extends
		AbstractBusinessDataDouble<cn.obvolor.datacenter.meetingmanage.data.CheckMeetingPwdInfo> {

	private String tag = CheckMeetingPwd.class.getName();
	
	protected int rc;
	protected String rd; 

	public int checkMeetingPwd(String token, int meetingId, String meetingPwd){
		// Token and password are masked as *** in the log, while the meeting id is logged in full.
		CustomLog.i(tag, "call CheckMeetingPwd : "
				+ "token = " + (token == null ? null : "***")
				+ "meetingId = " + meetingId
				+ "meetingPwd" + (meetingPwd == null ? null : "***") );

		// Each failed check returns its own code: -5 for a missing token, PARAM_ERROR for meeting
		// id 0, and -3 for a missing password.
		if (token == null || token.equals("")) {
			CustomLog.e(tag, "token为空");
			return -5;
		}
		

		if("null".equals(String.valueOf(meetingId)) || "0".equals(String.valueOf(meetingId))) {
			CustomLog.e(tag, "meetingId为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		if (meetingPwd == null || meetingPwd.equals("")) {
			CustomLog.e(tag, "meetingPwd为空");
			return -3;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("token", token);
			json.put("meetingId", meetingId);
			json.put("meetingPwd", meetingPwd);

			String jsonString = URLEncoder.encode(json.toString());

			return exec(ConstConfig.getGetMeetingsUrl(),ConstConfig.getSlaveGetMeetingsUrl(),
					"service=CheckMeetingPwd&params=" + jsonString);

		} catch (Exception e) {
			CustomLog.e(tag, e.getMessage());
			// Any exception while building the request or during exec yields -2.
			return -2;
		}
	}


	@Override
	protected CheckMeetingPwdInfo parseContentBody(
			JSONObject bodyObject) throws InvalidateResponseException {

		if (bodyObject == null) {
			CustomLog.e(tag, "CheckMeetingPwd JSONObject == null");
			throw new InvalidateResponseException();
		}
		CheckMeetingPwdInfo info = new CheckMeetingPwdInfo();
		// optInt gives 0 for a missing rc, the same value the parser's isOk treats as success.
		info.rc = bodyObject.optInt("rc");
		info.rd = bodyObject.optString("rd");
		return info;
	}


	@Override
	protected Parser getParser() {
		return new CheckMeetingPwdParser();
	}
}
