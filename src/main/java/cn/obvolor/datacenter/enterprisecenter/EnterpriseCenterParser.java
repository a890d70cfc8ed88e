/*
 * Reads a JSON response's "status" into rc, its "message" into rd, and keeps the whole object as
 * body.
 */
package cn.obvolor.datacenter.enterprisecenter;

import cn.obvolor.datacenter.meetingmanage.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseCenterParser extends MeetingManageParser {
	 public void parse(String resp){
		 try {
			 JSONObject joContent = new JSONObject(resp);
			 int status = joContent.getInt("status");
			 String msg = joContent.getString("message");
			 // These fields are assigned only after both reads succeed. Malformed JSON or a
			 // missing key leaves them unchanged and drops the error.
			 this.rc = status;
			 this.rd = msg;
			 this.body = joContent;
		 } catch (JSONException e){
		 }
		}
}
