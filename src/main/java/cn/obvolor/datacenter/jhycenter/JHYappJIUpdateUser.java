/*
 * Sends a profile update of nickname and head-image URL, together with the token, to the
 * medical-center "user/app/update" endpoint through exec. parseContentBody returns the reply
 * object as it is, so callers read its fields themselves, and MedicalParser is the parser.
 */
package cn.obvolor.datacenter.jhycenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;

import org.json.JSONException;
import org.json.JSONObject;

public class JHYappJIUpdateUser extends MDSAbstractBusinessData<JSONObject> {

    public void appJIUpdateUser(String token,String nickName,String headUrl) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("nickName", nickName);
            json.put("headUrl", headUrl);

        } catch (JSONException e) {
        }
        exec(ConstConfig.getMedicalCenterUrl() + "user/app/update", json.toString());
    }

    @Override
    protected JSONObject parseContentBody(JSONObject jo) {
        return jo;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
