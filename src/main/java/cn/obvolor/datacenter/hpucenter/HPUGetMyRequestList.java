/*
 * Fetches the list of consultations the user has requested and returns it as a List of CSLInfo.
 * getmyseekslist sends only the token to hpu/seek/listselfseeks through the inherited exec.
 * parseContentBody expects data to be a JSON array, maps each element into a CSLInfo and
 * URL-decodes its chief field. getParser supplies an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取会诊列表 _请求会诊列表
 *  
 */
public class HPUGetMyRequestList extends MDSAbstractBusinessData<List<CSLInfo>>{
	private String TAG = HPUGetMyRequestList.class.getName();

	/**
	 * 获取请求会诊列表
	 * @param token
	 */
	public void getmyseekslist(String token){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
		} catch (JSONException e) {
			
		}
		// The body holds only the token, and the path is joined to the medical center base URL.
		exec(ConstConfig.getMedicalCenterUrl()+"hpu/seek/listselfseeks", json.toString());
	}
	@Override
	protected List<CSLInfo> parseContentBody(JSONObject jo) {
		// A new list is returned on every call. It is empty when data is missing, is not an array,
		// or has no elements.
		List<CSLInfo> mList=new ArrayList<CSLInfo>();
		JSONArray tmparr =jo.optJSONArray("data");
		if(null!= tmparr&&tmparr.length()>0){
			for(int i=0;i<tmparr.length();i++){
				// Each element is used directly as an object, with no null check before its fields
				// are read.
				JSONObject jsonObject = tmparr.optJSONObject(i); 
				CSLInfo info=new CSLInfo();
				// The JSON key "rangeNumber" is stored in range. The times use optLong and fall
				// back to 0.
				info.range=jsonObject.optString("rangeNumber");
				info.id=jsonObject.optString("id");
				info.state=jsonObject.optInt("state");
				info.schedulDate=jsonObject.optString("schedulDate");
				info.curNum=jsonObject.optString("curNum");
				info.dtId=jsonObject.optString("dtId");
				info.dtName=jsonObject.optString("dtName");
				info.cslStartTime=jsonObject.optLong("cslStartTime");
				info.cslEndTime=jsonObject.optLong("cslEndTime");
				info.curSystemTime=jsonObject.optLong("curSystemTime");
				
				info.requestNubeNumber=jsonObject.optString("requestNubeNumber");
				info.requestHosp=jsonObject.optString("requestHosp");
				info.requestDep=jsonObject.optString("requestDep");
				info.requestName=jsonObject.optString("requestName");
				
				info.responseNubeNumber=jsonObject.optString("responseNubeNumber");
				info.responseName=jsonObject.optString("responseName");
				info.responseDep=jsonObject.optString("responseDep");
				info.responseHosp=jsonObject.optString("responseHosp");
				
				info.patientName=jsonObject.optString("patientName");
				// chief is URL-decoded with the platform default charset, so "a%2Cb" becomes
				// "a,b".
				info.chief=URLDecoder.decode(jsonObject.optString("chief"));
				info.meetingNo=jsonObject.optString("meetingNo");
				info.groupId=jsonObject.optString("groupId");
				
				mList.add(info);
				
			}
		}
		
		return mList;
	}
	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

}
