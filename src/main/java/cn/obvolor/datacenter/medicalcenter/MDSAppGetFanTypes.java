/*
 * Lists fan types for a wind farm from the medical-center "user/hosp/listfantypes" endpoint,
 * sending token and windFarmId as JSON through exec. parseContentBody turns each element of the
 * reply's "data" array into an MDSFanTypes holding its id and name, in array order. getParser
 * supplies a MedicalParser.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSFanTypes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDSAppGetFanTypes extends MDSAbstractBusinessData<List<MDSFanTypes>>{
      public void appgetfantypes(String token,String windFarmId){
          JSONObject json = new JSONObject();
          try {
              json.put("token",token);
              json.put("windFarmId",windFarmId);
          } catch (JSONException e) {

          }
          exec(ConstConfig.getMedicalCenterUrl() + "user/hosp/listfantypes", json.toString());
      }


    @Override
    protected List<MDSFanTypes> parseContentBody(JSONObject jo) {
        // Returns an empty list, not null, when jo is null or has no "data" array.
        List<MDSFanTypes> fantypesList= new ArrayList<>();
        if(jo != null){
            JSONArray arr = jo.optJSONArray("data");
            MDSFanTypes info = null;
            if(arr != null){

                for(int i=0;i<arr.length(); i++){
                    JSONObject tmpJson = arr.optJSONObject(i);
                    info = new MDSFanTypes();
                    // optString yields an empty string when id or name is absent.
                    info.id = tmpJson.optString("id");
                    info.name = tmpJson.optString("name");
                    fantypesList.add(info);
                }
            }

        }

        return fantypesList;
    }

    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
}
