/*
 * Submits advice text for a record and returns the raw response object unchanged. submit
 * URL-encodes the advice, puts it in the JSON body with the token and the id, and posts it through
 * exec.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUSubmitAdvice extends MDSAbstractBusinessData<JSONObject>{
    private  String TAG = HPUSubmitAdvice.class.getName();
    public void submit(String token,String id,String advicestr) {

        JSONObject json = new JSONObject();
        // Encoding uses the platform default charset and turns spaces into '+'. HPUGetTfDetailInfo
        // decodes its advice field with URLDecoder.
        String noticeEsc = URLEncoder.encode(advicestr);
        try {
            json.put("token",token);
            json.put("id",id);
            json.put("advice",noticeEsc);

        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/csl/submitadvice",json.toString());
    }

    @Override
    protected JSONObject parseContentBody(JSONObject jo) {
        return jo;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
