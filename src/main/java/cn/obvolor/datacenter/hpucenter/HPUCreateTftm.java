/*
 * Creates a transfer consultation from an existing consultation: the consultation id is sent as
 * id, advice is URL-encoded, and the JSON is posted to hpu/transfer/create. The response's data
 * object supplies the new transfer id as TFCommonInfo.tfId.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFCommonInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**创建转诊会诊接口**/
public class HPUCreateTftm extends MDSAbstractBusinessData <TFCommonInfo>{

	public void create(String token,String cslId,String transferSchedulId,String expertId,String advice){
		
		JSONObject jp = new JSONObject();
		// Encoded before the try block; a null advice throws NullPointerException here.
		String adviceEncode = URLEncoder.encode(advice);

		try {
			jp.put("token", token);
			jp.put("id", cslId);
			jp.put("transferSchedulId", transferSchedulId);
			jp.put("expertId", expertId);
			jp.put("advice", adviceEncode);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/transfer/create";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	@Override
	protected TFCommonInfo parseContentBody(JSONObject jo) {
		
		// A missing data object still yields a TFCommonInfo, with tfId left at its default.
		JSONObject json = jo.optJSONObject("data");
		TFCommonInfo info = new TFCommonInfo();
		
		if(json != null ){
			info.tfId = json.optString("id");
		}
		return info;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
}
