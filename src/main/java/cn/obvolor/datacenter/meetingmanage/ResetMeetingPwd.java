/*
 * Resets a meeting password. resetMeetingPwd checks the token and the primary address, puts token,
 * meetingId and meetingPwd into JSON and URL-encodes it. It then calls the two-address exec with
 * the primary and slave reset URLs. Replies are read by CheckMeetingPwdParser, and
 * parseContentBody copies rc and rd from the object it receives into a ResetMeetingPwdInfo.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataDouble;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResetMeetingPwdInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置会议密码
 */
public class ResetMeetingPwd extends AbstractBusinessDataDouble<ResetMeetingPwdInfo> {
	/**
	 * getClass() returns the runtime class, so a subclass logs under its own name.
	 */
	protected final String TAG = getClass().getName();

	/**
	 * 
	 * @param token
	 *            由login返回的token，必填
	 * @param meetingId
	 *            会议号码，必填
	 * @param meetingPwd
	 *            会议密码
	 * @return
	 */
	public int resetMeetingPwd(String token, int meetingId, String meetingPwd) {
		CustomLog.i(TAG, "meetingId=" + meetingId);
		
		if ((token == null) || token.equals("")) {
			CustomLog.e(TAG, "参数token为空");
			return -5;
		}
		
		if ((String.valueOf(meetingId) == null)
				|| String.valueOf(meetingId).equals("")) {
			CustomLog.e(TAG, "参数meetingId为空");
			return -5;
		}
		
		if(String.valueOf(meetingPwd)==null){
			CustomLog.e(TAG, "参数meetingPwd为空");
			return -5;
		}

		// Only the primary address is checked; the slave address is passed to exec as it is.
		if (ConstConfig.getResetMeetingPwdUrl() == null) {
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		if ("".equals(ConstConfig.getResetMeetingPwdUrl())) {
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		JSONObject json = new JSONObject();

		try {
			json.put("token", token);
			json.put("meetingId", meetingId);
			json.put("meetingPwd", meetingPwd);

			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getResetMeetingPwdUrl(),
					ConstConfig.getSlaveResetMeetingPwdUrl(), "service=ResetMeetingPwd&params="
							+ jsonString);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

	}

	@Override
	protected ResetMeetingPwdInfo parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		// A missing object raises InvalidateResponseException instead of returning an empty
		// result.
		if (null == jo) {
			CustomLog.e(TAG, "RESETMEETINGPWD JSONObject == null");
			throw new InvalidateResponseException();
		}
		ResetMeetingPwdInfo tmp = new ResetMeetingPwdInfo();
		// optInt and optString default absent fields to 0 and "", so a body without rc reads as rc
		// 0.
		tmp.rc = jo.optInt("rc");
		tmp.rd = jo.optString("rd");
		return tmp;
	}
	
	@Override
	protected Parser getParser() {
		return new CheckMeetingPwdParser();
	}
}
