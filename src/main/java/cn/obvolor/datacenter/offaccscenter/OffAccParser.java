/*
 * Splits a response string into code, message and node, stored in the inherited rc, rd and body
 * fields.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class OffAccParser extends MeetingManageParser{

	@Override
	public void parse(String content) {
		// A JSONException stops at the first bad field, leaving earlier fields set and later ones
		// unchanged.
		try {
			JSONObject joContent = new JSONObject(content);
			this.rc = joContent.getInt("code");
			this.rd = joContent.getString("message");
			this.body = joContent.getJSONObject("node");
		} catch (JSONException e) {
			
		}

	}
}
