/*
 * Sends updated patient details for a record and reads back the current number and the schedule
 * date into a CurInfo. updatePatient URL-encodes the three free-text fields, builds the JSON body
 * and posts it through exec. parseContentBody returns an empty CurInfo when data is absent.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CurInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUUpdatePatient extends MDSAbstractBusinessData<CurInfo>{
    private String TAG = HPUUpdatePatient.class.getName();
    public void updatePatient(String token,String DTid,String name,String ctype,String age,String cno,String mobile,
                       String sex,String height,String weight,String chief,String physical,String assCheckUrl,String problem) {
        // Only chief, physical and problem are URL-encoded, which matches the fields
        // HPUGetTfDetailInfo decodes; every other value, assCheckUrl included, is sent as given.
        // Encoding uses the platform default charset, so "sore throat" becomes "sore+throat".
        String escChief =URLEncoder.encode(chief);
        String escPhysickal = URLEncoder.encode(physical);
        String escProblem =URLEncoder.encode(problem);
        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            // The record id is sent under id, the card number under card and ctype under cardType.
            // A JSONException from any put is swallowed.
            json.put("id",DTid);
            json.put("name",name);
            json.put("cardType",ctype);
            json.put("card",cno);
            json.put("mobile",mobile);
            json.put("sex",sex);
            json.put("height",height);
            json.put("weight",weight);
            json.put("chief",escChief);
            json.put("physical",escPhysickal);
            json.put("assCheckUrl",assCheckUrl);
            json.put("problem",escProblem);
            json.put("age",age);
        }catch (JSONException e){}
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/seek/updatepatient",json.toString());
    }

    @Override
    protected CurInfo parseContentBody(JSONObject jo) {

        JSONObject json = jo.optJSONObject("data");
        CurInfo info =  new CurInfo();
        if (json != null){
            // An absent curNum or schedulDate becomes an empty string.
            info.curNum = json.optString("curNum");
            info.schedulDate = json.optString("schedulDate");
        }
        return info;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
