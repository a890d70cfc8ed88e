/*
 * Retrieves the available certificate card types and turns each entry of data into a CertypeInfo
 * in a list. getlistcards posts an empty string as the body, so no token is sent. The list is
 * empty, never null, when data is missing, and entries that are not objects are skipped.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CertypeInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HPUGetlisrcards extends MDSAbstractBusinessData<List<CertypeInfo>>{

    private String TAG = HPUGetlisrcards.class.getName();

    public void getlistcards() {
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/seek/listcards","");
    }

    @Override
    protected List<CertypeInfo> parseContentBody(JSONObject jo) {
        List<CertypeInfo> mList = new ArrayList<CertypeInfo>();
        if ( jo.optJSONArray("data")!= null){
            JSONArray listInfos =jo.optJSONArray("data");
            if (listInfos.length() > 0) {
                for (int i = 0;i < listInfos.length();i++){
                    JSONObject tmpjson = listInfos.optJSONObject(i);
                    if (tmpjson != null){
                        CertypeInfo info =  new CertypeInfo();
                        // The JSON key type becomes cerType and the key name becomes cerName. An
                        // absent key gives an empty string.
                        info.cerType = tmpjson.optString("type");
                        info.cerName = tmpjson.optString("name");
                        mList.add(info);
                    }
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
