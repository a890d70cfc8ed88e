/*
 * Parses a JSON reply whose result object carries the status code rc and the text rd, exposing
 * them as header value and header text and the result object itself as the body.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckMeetingPwdParser implements Parser {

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
		// {"result":{"rc":0,"rd":"ok"}} gives rc 0; a missing result or bad JSON sets rc to -1 and
		// body to null, and leaves rd as it was.
		try {
			JSONObject resultObject = null;
			JSONObject joContent = new JSONObject(content);
			resultObject = joContent.getJSONObject("result");
			rc = resultObject.optInt("rc");
			rd = resultObject.optString("rd");
			body = joContent.optJSONObject("result");
		} catch (JSONException e) {
			rc = -1;
			body = null;
		}
	}
	
	@Override
	public boolean isOk(){
		// Success means rc is 0, which also holds before parse runs and when result lacks rc.
		if(rc == 0){
			return true;
		}
		return false;
	}
	
}
