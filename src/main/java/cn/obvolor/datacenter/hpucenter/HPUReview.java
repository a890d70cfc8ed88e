/*
 * Submits a score and review text for one record to either the seek or the csl review endpoint and
 * returns the whole response object unchanged. seekreview and cslreview build identical bodies, so
 * the only difference between them is the URL they post to through exec.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUReview extends MDSAbstractBusinessData<JSONObject>{
    public void seekreview(String token,String cslid,String score,String review) {
        // The review is URL-encoded with the platform default charset before it goes into the
        // JSON, so "very good" is sent as "very+good". HPUGetTfDetailInfo decodes its review
        // fields with URLDecoder.
        String escReview = URLEncoder.encode(review);
        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("id",cslid);
            json.put("score",score);
            json.put("review",escReview);

        }catch (JSONException e){}
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/seek/review",json.toString());
    }

    public void cslreview(String token,String cslid,String score,String review) {
        String escReview = URLEncoder.encode(review);
        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("id",cslid);
            json.put("score",score);
            json.put("review",escReview);

        }catch (JSONException e){}
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/csl/review",json.toString());
    }

    @Override
    protected JSONObject parseContentBody(JSONObject jo) {
        // No fields are read here. Callers get the raw object and pick out code, msg or data
        // themselves.
        return jo;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
