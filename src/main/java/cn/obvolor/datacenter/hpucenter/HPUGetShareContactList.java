/*
 * Fetches the shared-contact list from the medical center and turns the response into a
 * ShareContactInfo that holds a code, a message, an update time, a flag and a list of ContactInfo
 * entries. getlist builds a JSON body from the token, the update time and the page number, posts
 * it with execSync, and returns that call's result typed as ShareContactInfo. parseContentBody
 * fills the object, and getParser supplies an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.ContactInfo;
import cn.obvolor.datacenter.hpucenter.data.ShareContactInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetShareContactList extends MDSAbstractBusinessData<ShareContactInfo>{
    private  String TAG = HPUGetShareContactList.class.getName();
    /**
     * Any JSONException from put is swallowed, so the request still goes out with whatever keys
     * were added before it. The page argument is sent under the key num.
     */
    public ShareContactInfo getlist(String token,long updatetime,int pag) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("updateTime",updatetime);
            json.put("num",pag);
        }catch (JSONException e){}

        return execSync(ConstConfig.getMedicalCenterUrl() + "hpu/share/list",json.toString());
    }

    @Override
    protected ShareContactInfo parseContentBody(JSONObject jo) {
        ShareContactInfo info = new ShareContactInfo();

        if (jo != null){
            // If code or msg is missing, code becomes 0 and msg becomes the empty string.
            info.code = jo.optInt("code");
            info.msg = jo.optString("msg");
        }

        JSONObject json = jo.optJSONObject("data");
        if (json != null){
            info.updateTime = json.optLong("updateTime");
            // The flag arrives as a string under the key dtFlg and is parsed into the int field
            // dtFlag.
            info.dtFlag = Integer.parseInt(json.optString("dtFlg"));
            JSONArray array =  json.optJSONArray("contactList");
            if (array != null && array.length() > 0){
                for (int i = 0;i < array.length();i++){
                    ContactInfo tmpInfo = new ContactInfo();
                    // Entries of contactList that are not JSON objects are skipped. Each remaining
                    // entry adds exactly one ContactInfo.
                    JSONObject tmJson =  array.optJSONObject(i);
                    if (tmJson != null){
                        tmpInfo.dtId = tmJson.optString("id");
                        tmpInfo.dtName =  tmJson.optString("dtName");
                        tmpInfo.nube = tmJson.optString("nube");
                        tmpInfo.nickName = tmJson.optString("nickName");
                        tmpInfo.headThumUrl = tmJson.optString("headThumUrl");
                        tmpInfo.workUnit = tmJson.optString("workUnit");
                        tmpInfo.department = tmJson.optString("department");
                        // Every contact is stamped with the list-level updateTime, so all entries
                        // from one response carry the same value.
                        tmpInfo.updateTime = info.updateTime;
                        info.contactInfos.add(tmpInfo);
                    }
                }

            }
        }
         return info;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
