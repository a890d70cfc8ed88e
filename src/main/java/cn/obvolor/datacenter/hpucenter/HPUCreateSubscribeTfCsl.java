/*
 * Sends a referral appointment request, either new to hpu/transfer/appointment or a repeat to
 * hpu/transfer/reappointment that also carries the existing id. Both methods URL-encode the
 * free-text fields chief, physical and problem before putting them in the JSON, so the server
 * receives them percent-encoded inside the JSON strings, while every other field goes in as given.
 * The response body comes back as the parsed JSONObject through HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**预约转诊/重新预约转诊接口**/
public class HPUCreateSubscribeTfCsl extends MDSAbstractBusinessData<JSONObject>{
	
	public void createSubscribeTf(String token,String unionOrgId,String deptId,String transferSchedulId,String expertId,
			String patientName,String patientMobile,String age,String sex,String height,String weight,String chief,
			String physical, String assCheckUrl, String problem){
		
		// URLEncoder.encode(String) uses the platform default charset and throws
		// NullPointerException on null, so chief, physical and problem must be non-null; for
		// example a space becomes + and a comma becomes %2C.
		String strChief = URLEncoder.encode(chief);
		String strPhysical = URLEncoder.encode(physical);
		String strproblem = URLEncoder.encode(problem);
		
		JSONObject jp = new JSONObject();
		try {
			// A null value for any of these keys leaves that key out of the body.
			jp.put("token", token);
			jp.put("unionOrgId", unionOrgId);
			jp.put("deptId", deptId);
			
			jp.put("transferSchedulId", transferSchedulId);
			jp.put("expertId", expertId);
			
			jp.put("patientName", patientName);
			jp.put("patientMobile", patientMobile);
			jp.put("age", age);
			jp.put("sex", sex);
			jp.put("height", height);
			jp.put("weight", weight);
			jp.put("chief", strChief);
			jp.put("physical", strPhysical);
			jp.put("assCheckUrl", assCheckUrl);
			jp.put("problem", strproblem);

		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/transfer/appointment";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	public void reCreateSubscribeTf(String token,String id,String unionOrgId,String deptId,String transferSchedulId,String expertId,
			String patientName,String patientMobile,String age,String sex,String height,String weight,String chief,
			String physical, String assCheckUrl, String problem){
		
// Same encoding as in createSubscribeTf, so the two requests carry identical text formats.
String strChief = URLEncoder.encode(chief);
String strPhysical = URLEncoder.encode(physical);
String strproblem = URLEncoder.encode(problem);
		
		JSONObject jp = new JSONObject();
		try {
			jp.put("token", token);
			// The id of the appointment being redone; apart from this key the body matches
			// createSubscribeTf.
			jp.put("id", id);
			
			jp.put("unionOrgId", unionOrgId);
			jp.put("deptId", deptId);
			
			jp.put("transferSchedulId", transferSchedulId);
			jp.put("expertId", expertId);
			
			jp.put("patientName", patientName);
			jp.put("patientMobile", patientMobile);
			jp.put("age", age);
			jp.put("sex", sex);
			jp.put("height", height);
			jp.put("weight", weight);
			jp.put("chief", strChief);
			jp.put("physical", strPhysical);
			jp.put("assCheckUrl", assCheckUrl);
			jp.put("problem", strproblem);

		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/transfer/reappointment";
		String content = jp.toString();
		exec(url, content);
	}
	
	
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		// Returns the body unchanged for the caller to inspect.
		return jo;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
	
}
