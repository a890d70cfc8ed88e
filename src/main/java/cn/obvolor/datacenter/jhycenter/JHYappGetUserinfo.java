/*
 * Requests a user's account details from the medical-center "user/userinfo" endpoint by sending
 * the token as JSON through exec, then maps the reply's "data" object onto an MDSAccountInfo.
 * getParser supplies the MedicalParser for this request. The field mapping matches JHYapplogin's,
 * except that name is not copied.
 */
package cn.obvolor.datacenter.jhycenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.medicalcenter.data.MDSAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JHYappGetUserinfo extends MDSAbstractBusinessData<MDSAccountInfo> {
    public void getuserInfo(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (JSONException e) {
        }
        exec(ConstConfig.getMedicalCenterUrl() + "user/userinfo", json.toString());
    }

    @Override
    protected MDSAccountInfo parseContentBody(JSONObject jo) {
        MDSAccountInfo info = new MDSAccountInfo();
        // A missing or non-object "data" leaves every field at MDSAccountInfo's defaults, but jo
        // itself must be non-null here.
        JSONObject json = jo.optJSONObject("data");
        if (json != null) {
            info.token = json.optString("token");
            info.id = json.optString("id");
            info.nube = json.optString("nube");
            info.nickName = json.optString("nickName");
            info.mobile = json.optString("mobile");
            info.mail = json.optString("mail");
            // optInt and optLong give 0 when the key is absent, and optString gives an empty
            // string for an absent key.
            info.userType = json.optInt("userType");
            info.headUrl = json.optString("headUrl");
            info.expiryDate = json.optString("expiryDate");
            info.serviceTime = json.optString("serviceTime");
            info.day = json.optLong("day");
            info.phone = json.optString("phone");
            info.qrCodeUrl = json.optString("qrCodeUrl");
            info.payIntroUrl = json.optString("payIntroUrl");
        }
        return info;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
