/*
 * Reads status and message from the top level like ContactsParser, but a response counts as
 * successful only when status is 1, not 0.
 */
package cn.obvolor.datacenter.cantacts;

import cn.obvolor.datacenter.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载联系人解析类
 *
 */
public class DownlaodContactsParser implements Parser {
	protected int rc;
	protected String rd;
	protected JSONObject body;

	@Override
	public int getHeaderValue() {
		return rc;
	}

	@Override
	public String getHeaderText() {
		return rd;
	}

	@Override
	public JSONObject getBody() {
		return body;
	}

	@Override
	public void parse(String content) {
		
		try {
			JSONObject joContent = new JSONObject(content);
			rc = joContent.getInt("status");
			rd = joContent.getString("message");
			body = joContent;
		} catch (JSONException e) {
			
		}	
	}

	@Override
	public boolean isOk() {
		// If parsing fails before status is read, rc stays 0 on a fresh instance, and isOk treats
		// that as failure.
		if (rc == 1) {
			return true;
		}
		return false;
	}

}
