/*
 * Parses a medical center response string for the request classes in this package. It sets rc from
 * code and rd from msg and keeps the whole parsed object as body.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.MeetingManageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class HpuParser extends MeetingManageParser{
    @Override
    public void parse(String content) {
        try {
            JSONObject joContent = new JSONObject(content);
            rc = joContent.getInt("code");
            rd = joContent.getString("msg");
            body = joContent;
        } catch (JSONException e) {
            // If the content is not JSON, or code or msg is missing, rc becomes -1 with a fixed
            // retry message, and body is not reassigned.
            rc = -1;
            rd = "数据异常,请重试!";
        }
    }
}
