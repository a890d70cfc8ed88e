/*
 * Asks whether a meeting has a join password. It posts service=CheckHasMeetingPwd with
 * {"meetingId": n} to the primary and slave check URLs through the inherited exec. The response
 * body becomes a CheckHasMeetingPwdInfo holding the host and a password flag.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataDoublePwd;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.CheckHasMeetingPwdInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 检查是否设置了入会密码
 */
public abstract class CheckHasMeetingPwd extends AbstractBusinessDataDoublePwd<cn.obvolor.datacenter.meetingmanage.data.CheckHasMeetingPwdInfo>{

	/**
	 * Built from getClass(), so log lines carry the concrete subclass's name rather than this
	 * class's.
	 */
	protected final String TAG = this.getClass().getName();
	
	public int checkHasMeetingPwd(int meetingId) {

		CustomLog.i(TAG, "meetingId=" + meetingId);
		if (String.valueOf(meetingId) == null
				|| String.valueOf(meetingId).equals("")) {
			CustomLog.e(TAG, "参数meetingId为空");
			return -5;
		}

		// Returns PARAM_ERROR without sending when the primary URL is unset; the slave URL is
		// passed on as returned.
		if (ConstConfig.getCheckHasMeetingPwdUrl() == null
				|| ConstConfig.getCheckHasMeetingPwdUrl().equals("")) {
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("meetingId", meetingId);
			// meetingId 42 becomes params=%7B%22meetingId%22%3A42%7D, with the number left
			// unquoted.
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getCheckHasMeetingPwdUrl(),ConstConfig.getSlaveCheckHasMeetingPwdUrl(), "service=CheckHasMeetingPwd&params="
					+ jsonString);

		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
	
	@Override
	protected CheckHasMeetingPwdInfo parseContentBody(JSONObject jo)throws InvalidateResponseException {
		// A null body raises InvalidateResponseException instead of yielding an empty info object.
		if (jo == null) {
			CustomLog.e(TAG, "CHECKHASMEETINGPWD JSONObject == null");
			throw new InvalidateResponseException();
		}
		CheckHasMeetingPwdInfo info = new CheckHasMeetingPwdInfo();
		// optString and optInt fall back to an empty string and 0 when a key is missing, so an
		// absent hasMeetingPwd reads as 0.
		info.meetingHost = jo.optString("meetingHost");
		info.hasMeetingPwd = jo.optInt("hasMeetingPwd");
		return info;
	}
}
