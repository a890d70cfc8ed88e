/*
 * Sends the inviter list of a meeting as service ModifyMeetingInviters. The four-argument overload
 * fills in MEETING_APP_JIHY and delegates to the five-argument one, and the six-argument one adds
 * an smsType field. Both full overloads validate their arguments and then the address. They build
 * one JSON object with each user wrapped as {"phoneId":...} and each phone as a bare string,
 * URL-encode it and return exec's result code. Replies are read with MeetingManageParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改会议邀请人
 */
public abstract class ModifyMeetingInviters extends
		AbstractBusinessDataSub<cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty> {
	private String tag = ModifyMeetingInviters.class.getName();
	/**
	 * App category values for the app field; the four-argument overload sends the first one.
	 */
	public static final String MEETING_APP_JIHY = "JIHY";
	public static final String MEETING_APP_KESHI_JIHY = "KESHI_JIHY";

	/**
	 * 
	 * @param token
	 *            由login返回的token，必填
	 * @param meetingId
	 *            会议号码，必填
	 * @param invotedUsers
	 *            邀请用户的号码列表，不可为null
	 * @param invotedPhones
	 *            邀请用户的手机号码列表，不可为null
	 * @return
	 */
	public int modifymeetingInviter(String token, int meetingId,
			List<String> invotedUsers, List<String> invotedPhones) {
		String app = MEETING_APP_JIHY;
		return modifymeetingInviter(app, token, meetingId, invotedUsers, invotedPhones);
	}
	
	/**
	 * 
	 * @param app
	 *            app 分类
	 * @param token
	 *            由login返回的token，必填
	 * @param meetingId
	 *            会议号码，必填
	 * @param invotedUsers
	 *            邀请用户的号码列表，不可为null
	 * @param invotedPhones
	 *            邀请用户的手机号码列表，不可为null
	 * @return
	 */
	public int modifymeetingInviter(String app, String token, int meetingId,
			List<String> invotedUsers, List<String> invotedPhones) {
		CustomLog.i(tag, "call modifymeetingInviter");
		// Argument errors return -5 and are checked before the address, so when both are wrong the
		// caller sees -5, not PARAM_ERROR. Empty lists pass and become empty arrays.
		if (invotedUsers == null || invotedPhones == null || token == null
				|| token.equals("")) {
			CustomLog.e(tag, "参数不合法");
			return -5;
		}
		// The address is read from ConstConfig on every call, so a value configured later takes
		// effect on the next request.
		if (ConstConfig.getmodifyMeetingInvitersUrl() == null
				|| ConstConfig.getmodifyMeetingInvitersUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		JSONArray ja1 = new JSONArray();
		JSONArray ja2 = new JSONArray();
		JSONObject jo = null;
		try {
			// For users ["a","b"] this builds [{"phoneId":"a"},{"phoneId":"b"}]. A fresh object is
			// made for each element, so entries are never shared.
			for (int i = 0; i < invotedUsers.size(); i++) {
				jo = new JSONObject();
				jo.put("phoneId", invotedUsers.get(i));
				ja1.put(jo);
			}
			// Phones go in unwrapped: ["p1"] stays ["p1"].
			for (int j = 0; j < invotedPhones.size(); j++) {
				ja2.put(invotedPhones.get(j));
			}
			json.put("app", app);
			json.put("token", token);
			json.put("meetingId", meetingId);
			json.put("invotedUsers", ja1);
			json.put("invotedPhones", ja2);
			CustomLog.d(tag, "modifymeetingInviter success"
					+ "service=ModifyMeetingInviters");
			// URLEncoder.encode without a charset uses the platform default encoding. The encoded
			// text becomes the params value of a form-style body.
			String jsonString = URLEncoder.encode(json.toString());

			return exec(ConstConfig.getmodifyMeetingInvitersUrl(),
					"service=ModifyMeetingInviters&params=" + jsonString);
		} catch (Exception e) {
			// Any exception thrown in the try block ends as JSON_FORMAT_ERROR after its message is
			// logged.
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}

	/**
	 * 修改邀请人的接口，需指定短信类型
	 * 
	 * @param smsType
	 *            1: URL短信 2:普通短信
	 * @param app
	 *            app 分类
	 * @param str_token
	 *            由login返回的token，必填
	 * @param meetingId
	 *            会议号码，必填
	 * @param invotedUsers
	 *            邀请用户的号码列表，不可为null
	 * @param invotedPhones
	 *            邀请用户的手机号码列表，不可为null
	 * @return
	 */
	public int modifymeetingInviter(int smsType, String app, String str_token,
			int meetingId, List<String> invotedUsers, List<String> invotedPhones) {
		CustomLog.i(tag, "call modifymeetingInviter");
		// Same rules as the five-argument overload, and smsType must also be exactly 1 or 2, so
		// smsType 3 returns -5.
		if (invotedUsers == null || invotedPhones == null || str_token == null
				|| str_token.equals("")
				|| (smsType != 1 && smsType != 2)) {
			CustomLog.e(tag, "参数不合法");
			return -5;
		}
		if (ConstConfig.getmodifyMeetingInvitersUrl() == null
				|| ConstConfig.getmodifyMeetingInvitersUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		JSONArray ja1 = new JSONArray();
		JSONArray ja2 = new JSONArray();
		JSONObject jo = null;
		try {
			for (int i = 0; i < invotedUsers.size(); i++) {
				jo = new JSONObject();
				jo.put("phoneId", invotedUsers.get(i));
				ja1.put(jo);
			}
			for (int j = 0; j < invotedPhones.size(); j++) {
				ja2.put(invotedPhones.get(j));
			}

			// smsType is the only field this overload adds to the request.
			json.put("smsType", smsType);

			json.put("app", app);
			json.put("token", str_token);
			json.put("meetingId", meetingId);
			json.put("invotedUsers", ja1);
			json.put("invotedPhones", ja2);
			CustomLog.d(tag, "modifymeetingInviter success"
					+ "service=ModifyMeetingInviters");
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getmodifyMeetingInvitersUrl(),
					"service=ModifyMeetingInviters&params=" + jsonString);
		} catch (Exception e) {
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
