/*
 * Reads rc and rd from the top level of the reply and keeps the whole object as body. A JSON
 * error, even a missing rd, sets rc to -1.
 */
package cn.obvolor.datacenter.meetingmanage;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMeetingParser extends MeetingManageParser {

	@Override
	public void parse(String content) {
		try {
			JSONObject jsonResult = new JSONObject(content);
			rc = jsonResult.getInt("rc");
			rd = jsonResult.getString("rd");
			body = jsonResult;
		} catch (JSONException e) {
			rc = -1;
		}
	}
	
}
