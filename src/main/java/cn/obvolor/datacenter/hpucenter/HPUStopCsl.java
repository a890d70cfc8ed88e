/*
 * Asks the medical center to stop a csl record by its id and returns the raw response object. stop
 * posts the token and the id through exec and ignores any JSONException raised while building the
 * body.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUStopCsl extends MDSAbstractBusinessData<JSONObject>{
    private  String TAG = HPUStopCsl.class.getName();

    public void stop(String token,String cslid) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("id",cslid);

        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/csl/stop",json.toString());
    }

    @Override
    protected JSONObject parseContentBody(JSONObject jo) {
        // The response object is passed through without reading any of its fields.
        return jo;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
