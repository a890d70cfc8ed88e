/*
 * Parser that keeps the whole parsed response as the body and reads no status fields.
 */
package cn.obvolor.datacenter;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayParser implements Parser {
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

	/**
	 * Nothing in this class assigns rc or rd, so rc stays 0 and isOk reports true unless a
	 * subclass sets it. Invalid JSON leaves body unchanged.
	 */
	@Override
	public void parse(String content) {
		
		try {
			JSONObject joContent = new JSONObject(content);
			body = joContent;
		} catch (JSONException e) {
			
		}	
	}

	@Override
	public boolean isOk() {
		if (rc == 0) {
			return true;
		}
		return false;
	}

}
