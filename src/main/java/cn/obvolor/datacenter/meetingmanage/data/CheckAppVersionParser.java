/*
 * Parses a version-check reply by reading rc and rd from the nested "result" object into fields
 * inherited from MeetingManageParser. It keeps the whole reply as body and treats an rc of 0 or 1
 * as success.
 */
package cn.obvolor.datacenter.meetingmanage.data;

import cn.obvolor.datacenter.meetingmanage.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAppVersionParser extends MeetingManageParser {

    public void parse(String content) {
        try {
            // A JSONException returns quietly, but fields assigned before the failing key keep
            // their new values, so a reply lacking "rd" still updates rc.
            JSONObject joContent = new JSONObject(content);

            JSONObject resultObject = joContent.getJSONObject("result");
            this.rc = resultObject.getInt("rc");
            this.rd = resultObject.getString("rd");
            this.body = joContent;
        } catch (JSONException e) {
            // Exit silently.
        }
    }

    public boolean isOk() {
        if (this.rc == 1 || this.rc == 0) {
            return true;
        }
        return false;
    }

}
