/*
 * Splits a reply shaped like {"result":{"rc":..,"rd":..},"response":{..}} into rc, rd and body for
 * the getters. A missing result object sets rc to -1, while a missing rc reads as 0, which isOk
 * counts as success.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 解析一般协议数据，结果放到rc、rd和body中
 */
public class MeetingManageParser implements Parser {
	protected int rc;
	protected String rd;
	protected JSONObject body;

	public MeetingManageParser() {
	}

	public int getHeaderValue() {
		return rc;
	}

	public String getHeaderText() {
		return rd;
	}

	public JSONObject getBody() {
		return body;
	}

	/*
	 * parse协议数据到rc、rd和body中
	 */
	public void parse(String content) {
		try {
			JSONObject joContent = new JSONObject(content);

			JSONObject resultObject = joContent.getJSONObject("result");
			rc = resultObject.optInt("rc");
			rd = resultObject.optString("rd");

			body = joContent.optJSONObject("response");

		} catch (JSONException e) {
			// rd and body keep whatever an earlier parse left in them.
			rc = -1;
		}
	}

	/*
	 * 判断结果是否成功
	 */
	public boolean isOk() {
		if (0 == rc) {
			return true;
		}
		return false;
	}

}
