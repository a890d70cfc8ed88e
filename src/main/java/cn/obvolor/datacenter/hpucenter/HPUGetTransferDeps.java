/*
 * Fetches the departments available for a transfer, given its id, and returns them as a list of
 * TFdepInfo id and name pairs. getdeps posts the token and the id through exec. parseContentBody
 * never returns null: a missing data array gives an empty list, and entries that are not objects
 * are skipped.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFdepInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetTransferDeps extends MDSAbstractBusinessData<List<TFdepInfo>>{
    /**
     * A JSONException from put is swallowed, and the body is sent with the keys added so far.
     */
    public void getdeps(String token,String cslid) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("id",cslid);
        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/transfer/listdepts",json.toString());
    }

    @Override
    protected List<TFdepInfo> parseContentBody(JSONObject jo) {

        JSONArray array = jo.optJSONArray("data");
        List<TFdepInfo> mList = new ArrayList<TFdepInfo>();
        if (array != null && array.length() > 0){
            for (int i = 0;i < array.length();i++){
                 TFdepInfo info = new TFdepInfo();
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null){
                    // An absent id or name becomes an empty string.
                    info.id = jsonObject.optString("id");
                    info.name =  jsonObject.optString("name");
                    mList.add(info);
                }
            }
        }

        return mList;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
