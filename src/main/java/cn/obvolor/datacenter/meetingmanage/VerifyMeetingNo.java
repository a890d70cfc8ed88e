/*
 * Checks a meeting number with the server. verifymeetingNo validates the token and the address,
 * posts token and meetingId as service VerifyMeetingNo and returns exec's result code.
 * MeetingManageParser reads the reply, whose result type is the empty data.ResponseEmpty.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 校验会议号码
 */
public abstract class VerifyMeetingNo extends
		AbstractBusinessDataSub<cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty> {
	private String tag = VerifyMeetingNo.class.getName();

	/**
	 * 
	 * @param str_token
	 *            由login返回的token，必填
	 * @param meetingId
	 *            会议号码，必填
	 * @return
	 */
	public int verifymeetingNo(String str_token, int meetingId) {
		CustomLog.i(tag, "call verifymeetingNo");
		// Only the token is validated; any int meetingId, including 0 or a negative value, is sent
		// as given.
		if (null == str_token || str_token.equals("")) {
			CustomLog.e(tag, "token不合法");
			return -5;
		}
		if (ConstConfig.getVerifyMeetingNoUrl() == null || ConstConfig.getVerifyMeetingNoUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("token", str_token);
			json.put("meetingId", meetingId);
			
			CustomLog.d(tag, "verifymeetingNo success"
					+ "service=VerifyMeetingNo&meetingId=" + meetingId);
			// Encoded with the platform default charset and sent as the params value.
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getVerifyMeetingNoUrl(), "service=VerifyMeetingNo&params="
					+ jsonString);
		} catch (Exception e) {
			// Any exception thrown in the try block ends as JSON_FORMAT_ERROR after its message is
			// logged.
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
