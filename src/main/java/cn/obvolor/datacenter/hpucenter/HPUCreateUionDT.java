/*
 * Books an ordinary consultation by posting patient and guardian details to hpu/seek/create. The
 * two createUionDT overloads build the same body except that the second adds sendMsgFlg. The
 * response's data object is read into a CurInfo carrying id, curNum and schedulDate.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CurInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

/**普通会诊接口**/
public class HPUCreateUionDT extends MDSAbstractBusinessData<CurInfo> {
	
	private String TAG = HPUCreateUionDT.class.getName();
	
	public void createUionDT(String token,String deptId,String schedulId,String patientName,String cardType,String patientCard,
			String patientMobile,String guardName,String guardCard,String guardMobile,String dtId){
		
		JSONObject jp = new JSONObject();
		try {
			jp.put("token", token);
			// dtId is sent under the key unionOrgId.
			jp.put("unionOrgId", dtId);
			jp.put("deptId", deptId);
			jp.put("schedulId", schedulId);
			jp.put("patientName", patientName);
			jp.put("cardType", cardType);
			jp.put("patientCard", patientCard);
			jp.put("patientMobile", patientMobile);
			// Guardian fields are put in a different order from the parameters; JSON key order
			// does not affect the request content.
			jp.put("guardCard", guardCard);
			jp.put("guardMobile", guardMobile);
			jp.put("guardName", guardName);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/seek/create";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	
	public void createUionDT(String token,String deptId,String schedulId,String patientName,String cardType,String patientCard,
			String patientMobile,String guardName,String guardCard,String guardMobile,String dtId,int sendMsgFlg){
		
		JSONObject jp = new JSONObject();
		try {
			jp.put("token", token);
			jp.put("unionOrgId", dtId);
			jp.put("deptId", deptId);
			jp.put("schedulId", schedulId);
			jp.put("patientName", patientName);
			jp.put("cardType", cardType);
			jp.put("patientCard", patientCard);
			jp.put("patientMobile", patientMobile);
			jp.put("guardCard", guardCard);
			jp.put("guardMobile", guardMobile);
			jp.put("guardName", guardName);
			// Stored as an int, so it appears unquoted in the JSON text.
			jp.put("sendMsgFlg", sendMsgFlg);
		} catch (JSONException e) {
		}
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/seek/create";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	@Override
	protected CurInfo parseContentBody(JSONObject jo) {
		
		// Created before the null check, so a missing data object returns an empty CurInfo rather
		// than null.
		CurInfo info = new CurInfo();
		JSONObject jsonObject = jo.optJSONObject("data");
		
		if(jsonObject != null){
			// optString gives an empty string for an absent key, so each assigned field is
			// non-null.
			info.id = jsonObject.optString("id");
			info.curNum = jsonObject.optString("curNum");
			info.schedulDate = jsonObject.optString("schedulDate");
		}
		return info;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
}
