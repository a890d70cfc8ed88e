/*
 * Replaces the inherited result/rc/rd layout: status and message come from the top level, and the
 * whole object becomes the body. isOk still requires status 0.
 */
package cn.obvolor.datacenter.usercenter;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterParse extends MeetingManageParser {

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
