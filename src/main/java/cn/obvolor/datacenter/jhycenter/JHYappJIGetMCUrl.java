/*
 * Asks the medical-center "appJIGetMCUrl" endpoint for a member-center link, sending token and
 * nube as a JSON body through exec. The returned memberCenterUrl is wrapped in a JHYVipInfo, and
 * MedicalParser is the parser used.
 */
package cn.obvolor.datacenter.jhycenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.jhycenter.data.JHYVipInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;

import org.json.JSONException;
import org.json.JSONObject;

public class JHYappJIGetMCUrl extends MDSAbstractBusinessData<JHYVipInfo> {
    public void getMCurl(String token, String nube){
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("nube", nube);
        } catch (JSONException e) {
        }
        exec(ConstConfig.getMedicalCenterUrl() + "appJIGetMCUrl", json.toString());
    }
    @Override
    protected JHYVipInfo parseContentBody(JSONObject jo) {
        JHYVipInfo info = new JHYVipInfo();
        // The URL is read from the top level of jo, not from a "data" child as the user-info
        // classes do. A null jo yields the field's empty-string default.
        JSONObject json = jo;
        if (jo != null) {
            info.memberCenterUrl = json.optString("memberCenterUrl");
        }
        return info;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
