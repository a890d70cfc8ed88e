/*
 * Requests a forwarding URL. getZBForwardUrl wraps the caller's flag in JSON, URL-encodes it,
 * posts it as service GetForwardURL to the create-meeting address and returns exec's result code.
 * getParser supplies MeetingManageParser for the reply, and parseContentBody takes the forwardURL
 * string out of the response object.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播观看
 */
public abstract class GetZBForwardURL extends
		AbstractBusinessDataSub<String> {
	private String tag = GetZBForwardURL.class.getName();

	/**
	 * 
	 * @param urlFlg
	 *            转发地址标识
	 * @return
	 */
	public int getZBForwardUrl(String urlFlg) {
		// An unset or empty address ends the call with PARAM_ERROR before any JSON is built.
		if (ConstConfig.getCreateMeetingUrl() == null || ConstConfig.getCreateMeetingUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("urlFlg", urlFlg);
			
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getCreateMeetingUrl(), "service=GetForwardURL&params="
					+ jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

	}

	@Override
	protected String parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		if (jo == null) {
			CustomLog.e(tag, "GetZBForwardURL JSONObject == null");
			throw new InvalidateResponseException();
		}

		// optString gives an empty string when forwardURL is absent, so callers get "" rather than
		// null.
		return jo.optString("forwardURL");
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
