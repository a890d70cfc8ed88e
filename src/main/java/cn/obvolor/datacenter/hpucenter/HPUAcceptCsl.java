/*
 * Accepts a consultation by posting a JSON body of token and id to the medical center's
 * hpu/csl/accept path through exec, with HpuParser handling the response.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

/**接受会诊接口**/
public class HPUAcceptCsl extends MDSAbstractBusinessData<JSONObject> {
	
	private String TAG = HPUAcceptCsl.class.getName();
	
	public void accept(String token,String id){
		
		JSONObject jp = new JSONObject();
		// With String values put cannot fail on these fixed keys; a null token or id leaves that
		// key out of the body.
		try {
			jp.put("token", token);
			jp.put("id", id);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/accept";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		// Hands back the parsed body unchanged, so callers read its fields themselves.
		return jo;
	}
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
}
