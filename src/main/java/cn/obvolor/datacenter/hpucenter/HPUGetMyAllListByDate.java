/*
 * Fetches one user's consultations for a given scheduling date and parses the reply into a
 * MyAllCslListInfo. getallList sends the token and date to the hpu/seek/listallselfbydate endpoint
 * through the inherited exec. parseContentBody reads two arrays from the data object, seekList and
 * cslList, into seekInfos and cslInfos. Both arrays use the same field mapping into CSLInfo except
 * for how chief is handled, and getParser gives the base class an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.hpucenter.data.MyAllCslListInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取会诊列表_所有会诊列表(按日期)
 *  
 */
public class HPUGetMyAllListByDate extends MDSAbstractBusinessData<MyAllCslListInfo>{
	private String TAG = HPUGetMyAllListByDate.class.getName();
 
	/**
	 * 获取所有数据
	 * @param token
	 * @param schedulDate 排班日期
	 */
	public void getallList(String token, String schedulDate){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			// schedulDate is sent as given. No date format is checked or converted here.
			json.put("schedulDate", schedulDate);
		} catch (JSONException e) {
			
		}
		
		exec(ConstConfig.getMedicalCenterUrl()+"hpu/seek/listallselfbydate", json.toString());
		
	}
	
	@Override
	protected MyAllCslListInfo parseContentBody(JSONObject jo) {
		MyAllCslListInfo info=new MyAllCslListInfo();
		// If data is missing, an empty MyAllCslListInfo is returned with both lists as the class
		// initializes them.
		JSONObject json=jo.optJSONObject("data");
		if(null != json){
			JSONArray seekArray=json.optJSONArray("seekList");
			// Only object slots become CSLInfo entries. Other slots are skipped, so the list can
			// be shorter than the array.
			if(null !=seekArray&&seekArray.length()>0){
				for(int i=0;i<seekArray.length();i++){
					CSLInfo seekinfo=new CSLInfo();
					JSONObject seekJson=seekArray.optJSONObject(i);
					if(null!=seekJson){
						// The JSON key "rangeNumber" is stored in the field range.
						seekinfo.range=seekJson.optString("rangeNumber");
						seekinfo.id=seekJson.optString("id");
						seekinfo.state=seekJson.optInt("state");
						seekinfo.schedulDate=seekJson.optString("schedulDate");
						seekinfo.curNum=seekJson.optString("curNum");
						seekinfo.dtId=seekJson.optString("dtId");
						seekinfo.dtName=seekJson.optString("dtName");
						// The three times are read with optLong and become 0 when they are missing
						// or not numeric.
						seekinfo.cslStartTime=seekJson.optLong("cslStartTime");
						seekinfo.cslEndTime=seekJson.optLong("cslEndTime");
						seekinfo.curSystemTime=seekJson.optLong("curSystemTime");
						
						seekinfo.requestNubeNumber=seekJson.optString("requestNubeNumber");
						seekinfo.requestHosp=seekJson.optString("requestHosp");
						seekinfo.requestDep=seekJson.optString("requestDep");
						seekinfo.requestName=seekJson.optString("requestName");
						
						seekinfo.responseNubeNumber=seekJson.optString("responseNubeNumber");
						seekinfo.responseName=seekJson.optString("responseName");
						seekinfo.responseDep=seekJson.optString("responseDep");
						seekinfo.responseHosp=seekJson.optString("responseHosp");
						
						seekinfo.patientName=seekJson.optString("patientName");
						// In seekList, chief is URL-decoded with the one-argument
						// URLDecoder.decode, which uses the platform default charset, so "%20"
						// becomes a space.
						seekinfo.chief=URLDecoder.decode(seekJson.optString("chief"));
						seekinfo.meetingNo=seekJson.optString("meetingNo");
						seekinfo.groupId=seekJson.optString("groupId");
						info.seekInfos.add(seekinfo);
					}
				}
			}
			
			JSONArray cslArray=json.optJSONArray("cslList");
			if( null !=cslArray&&cslArray.length()>0){
				for(int j=0;j<cslArray.length();j++){
					CSLInfo cslinfo=new CSLInfo();
					JSONObject cslJson=cslArray.optJSONObject(j);
					if(null != cslJson){
						// cslList entries are mapped field for field like seekList entries, into
						// the separate cslInfos list.
						cslinfo.range=cslJson.optString("rangeNumber");
						cslinfo.id=cslJson.optString("id");
						cslinfo.state=cslJson.optInt("state");
						cslinfo.schedulDate=cslJson.optString("schedulDate");
						cslinfo.curNum=cslJson.optString("curNum");
						cslinfo.dtId=cslJson.optString("dtId");
						cslinfo.dtName=cslJson.optString("dtName");
						cslinfo.cslStartTime=cslJson.optLong("cslStartTime");
						cslinfo.cslEndTime=cslJson.optLong("cslEndTime");
						cslinfo.curSystemTime=cslJson.optLong("curSystemTime");
						
						cslinfo.requestNubeNumber=cslJson.optString("requestNubeNumber");
						cslinfo.requestHosp=cslJson.optString("requestHosp");
						cslinfo.requestDep=cslJson.optString("requestDep");
						cslinfo.requestName=cslJson.optString("requestName");
						
						cslinfo.responseNubeNumber=cslJson.optString("responseNubeNumber");
						cslinfo.responseName=cslJson.optString("responseName");
						cslinfo.responseDep=cslJson.optString("responseDep");
						cslinfo.responseHosp=cslJson.optString("responseHosp");
						
						cslinfo.patientName=cslJson.optString("patientName");
						// Here chief is stored as received, without the URL decoding applied to
						// seekList entries.
						cslinfo.chief=cslJson.optString("chief");
						cslinfo.meetingNo=cslJson.optString("meetingNo");
						cslinfo.groupId=cslJson.optString("groupId");
						info.cslInfos.add(cslinfo);					
					}
					
				}
			}
		}
		
		return info;
	}
	
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

}
