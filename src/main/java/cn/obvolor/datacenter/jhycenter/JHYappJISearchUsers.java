/*
 * Searches users through the medical-center "user/app/search" endpoint and turns the "data" array
 * of the reply into a list of MDSDetailInfo. Both public methods build the same body of token,
 * searchType and a JSON array of the content strings. appJISearchUsers passes that body to exec,
 * while appSearchUsersSync passes it to execSync and returns that call's result. parseContentBody
 * maps each array entry onto a fresh MDSDetailInfo, and getParser supplies a MedicalParser.
 */
package cn.obvolor.datacenter.jhycenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.medicalcenter.data.MDSDetailInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JHYappJISearchUsers extends MDSAbstractBusinessData<List<MDSDetailInfo>> {

    /**
     * content must be non-null, and an empty array sends "content" as []. Strings are copied in
     * order, so {"a","b"} becomes ["a","b"].
     */
    public void appJISearchUsers(String token,int searchType,String[] content) {
        JSONObject json = new JSONObject();
        JSONArray settingArr = new JSONArray();
        if (content.length > 0) {
            for(int i = 0 ; i< content.length; i++){
                settingArr.put(content[i]);
            }
        }

        try {
            json.put("token", token);
            json.put("searchType", searchType);
            json.put("content", settingArr);

        } catch (JSONException e) {
        }
        exec(ConstConfig.getMedicalCenterUrl() + "user/app/search", json.toString());
    }

    public List<MDSDetailInfo> appSearchUsersSync(String token,int searchType,String[] content) {
        CustomLog.d("JHYappJISearchUsers:","MDSJHYsearchusers searchType = "+searchType+ "content =" +content);
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < content.length; i++) {
            jArray.put(content[i]);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("searchType", searchType);
            json.put("content", jArray);
        } catch (JSONException e) {

        }
        return execSync(ConstConfig.getMedicalCenterUrl() + "user/app/search", json.toString());
    }

    @Override
    protected List<MDSDetailInfo> parseContentBody(JSONObject jo) {
        // Always returns a list, never null: a null jo or an absent "data" array gives an empty
        // list.
        List<MDSDetailInfo> detailList= new ArrayList<MDSDetailInfo>();
        if (jo != null) {
            JSONArray userArr = jo.optJSONArray("data");
            MDSDetailInfo info = null;
            if (userArr != null) {
                for(int i=0;i<userArr.length(); i++){
                    try {
                        if(userArr.length() > 0) {
                            // getJSONObject throws when an entry is not an object. The catch below
                            // prints the error and the loop moves on, so data [{…}, 5, {…}] yields
                            // two entries.
                            JSONObject userInfo = userArr.getJSONObject(i);
                            info = new MDSDetailInfo();
                            // Response keys "id" and "nube" land in uid and nubeNumber. Absent
                            // string keys become empty strings, and an absent userType becomes 0.
                            info.uid = userInfo.optString("id");
                            info.nickName = userInfo.optString("nickName");
                            info.userType = userInfo.optInt("userType");
                            info.nubeNumber = userInfo.optString("nube");
                            info.mail = userInfo.optString("mail");
                            info.mobile = userInfo.optString("mobile");
                            info.expiryDate = userInfo.optString("expiryDate");
                            info.headUrl = userInfo.optString("headUrl");
                            detailList.add(info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return detailList;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
