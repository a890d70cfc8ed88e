/*
 * Fetches the details of one meeting. getMeetingInfomation posts the meeting ID as the
 * GetMeetingInfo service to the address from ConstConfig.getMeetingInfomationUrl. parseContentBody
 * copies the reply's fields into a MeetingInfomation.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInfomation;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMeetingInfomation extends
		AbstractBusinessDataSub<MeetingInfomation> {

	private String tag = GetMeetingInfomation.class.getName();

	/**
	 * 获取会议信息接口
	 * @Title: getMeetingInfomation
	 * @param meetingId
	 * @return
	 */
	public int getMeetingInfomation(int meetingId) {

		CustomLog.i(tag, "call getMeetingInfomation ,meetingId = " + meetingId);
		// meetingId 0 returns -5 before the address is checked. Any other value, negative ones
		// included, is sent.
		if (meetingId == 0) {
			CustomLog.e(tag, "meetingId 为0");
			return -5;
		}
		if (ConstConfig.getMeetingInfomationUrl() == null
				|| ConstConfig.getMeetingInfomationUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("meetingId", meetingId);
			String jsonString = URLEncoder.encode(jsonObject.toString());
			return exec(ConstConfig.getMeetingInfomationUrl(), "service=GetMeetingInfo&params="
					+ jsonString);
		} catch (JSONException e) {
			// A JSONException is printed to standard error rather than through CustomLog, and the
			// method then returns JSON_FORMAT_ERROR.
			e.printStackTrace();
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

	@Override
	protected MeetingInfomation parseContentBody(JSONObject content)
			throws InvalidateResponseException {
		// A null reply throws InvalidateResponseException. A non-null reply always yields an
		// object.
		if (content == null) {
			CustomLog.e(tag, "getMeetingInfomation JSONObject == null");
			throw new InvalidateResponseException();
		}

		MeetingInfomation mInfomation = new MeetingInfomation();

		// optString and optInt fill missing keys with "" and 0, so absent fields never raise an
		// error; a reply lacking hasMeetingPwd gives 0. Non-string values read with optString are
		// stored as their text form.
		mInfomation.enterpriseId = content.optString("enterpriseId");
		mInfomation.terminalAccount = content.optString("terminalAccount");
		mInfomation.terminalAccountName = content
				.optString("terminalAccountName");
		mInfomation.expectStarttime = content.optString("expectStarttime");
		mInfomation.expectEndtime = content.optString("expectEndtime");
		mInfomation.realStarttime = content.optString("realStarttime");
		mInfomation.realEndtime = content.optString("realEndtime");
		mInfomation.meetingName = content.optString("meetingName");
		mInfomation.topic = content.optString("topic");
		mInfomation.meetingId = content.optInt("meetingId");
		mInfomation.numberOfsquares = content.optInt("numberOfsquares");
		mInfomation.meetingStatus = content.optInt("meetingStatus");
		mInfomation.meetingType = content.optInt("meetingType");
		mInfomation.yyBeginTime = content.optString("yyBeginTime");
		mInfomation.meetingHost = content.optString("meetingHost");
		mInfomation.hasMeetingPwd = content.optInt("hasMeetingPwd");
		return mInfomation;

	}

}
