/*
 * Parses a ROM version reply for the Parser interface. parse stores the whole object as body, the
 * "status" string as rc and "hashCode" as rd, and isOk accepts every reply.
 */
package cn.obvolor.datacenter.meetingmanage.data;

import cn.obvolor.datacenter.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckROMVersionParser implements Parser {

    protected String rc;
    protected JSONObject body;
    protected String rd;

    public int getHeaderValue() {
        // Converts the stored status text on each call, so "200" gives 200; Integer.parseInt
        // throws NumberFormatException if parse never set rc or the status is not a decimal
        // integer.
        return Integer.parseInt(rc);
    };

    public String getHeaderText() {
        return this.rd;
    };

    public JSONObject getBody() {
        return body;
    }

    public void parse(String content) {

        try {
            JSONObject joContent = new JSONObject(content);

            this.body = joContent;
            this.rc = joContent.getString("status");
            this.rd = joContent.getString("hashCode");

        } catch (JSONException e) {
            // Exit silently.
        }
    }

    public boolean isOk() {
    	// 所有应答均视为成功
    	return true;
    }

}
