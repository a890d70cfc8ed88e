/*
 * Parses a response whose top level holds an int status and a string message, and keeps the whole
 * object as the body.
 */
package cn.obvolor.datacenter;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseCenterParser extends MeetingManageParser {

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

}
