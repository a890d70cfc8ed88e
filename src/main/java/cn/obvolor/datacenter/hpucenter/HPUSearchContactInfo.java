/*
 * Looks up one contact's profile by its nube value and copies the data object into a ContactInfo.
 * search posts the token and the nube through exec. parseContentBody returns a ContactInfo with
 * default fields when data is absent, so a non-null result does not by itself mean the contact was
 * found.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.ContactInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUSearchContactInfo extends MDSAbstractBusinessData<ContactInfo>{
    public void search(String token,String nube) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("nube",nube);

        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/share/contactinfo",json.toString());
    }

    @Override
    protected ContactInfo parseContentBody(JSONObject jo) {
        JSONObject jsonObject = jo.optJSONObject("data");
        ContactInfo info = new ContactInfo();

        if (jsonObject != null){
            // This parser fills uid, mobile, mail, officeTel and professional, which the
            // shared-list parser does not set. It does not set dtId or dtName.
            info.uid = jsonObject.optString("uid");
            info.nube = jsonObject.optString("nube");
            info.nickName = jsonObject.optString("nickName");
            info.mobile = jsonObject.optString("mobile");
            info.mail = jsonObject.optString("mail");
            info.workUnit = jsonObject.optString("workUnit");
            // workUnitType is numeric and reads as 0 when absent, so 0 cannot be told apart from a
            // missing value.
            info.workUnitType = jsonObject.optInt("workUnitType");
            info.department = jsonObject.optString("department");
            info.officeTel = jsonObject.optString("officeTel");
            info.professional = jsonObject.optString("professional");
            info.headThumUrl = jsonObject.optString("headThumUrl");
        }
        return info;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }

}
