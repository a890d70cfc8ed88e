/*
 * Lists consultations for one schedule date by posting token and schedulDate to
 * hpu/csl/listcslsbydate. The data array holds one entry per department; each becomes a DepCslInfo
 * whose cslInfos collects a CSLInfo for every object in that entry's cslList. State and times are
 * read as numbers, and only chief is URL-decoded.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.hpucenter.data.DepCslInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**按日期获取会诊列表**/

public class HPUGetListcslsBydate extends MDSAbstractBusinessData<List<DepCslInfo>>{

	private String TAG = HPUGetListcslsBydate.class.getName();
	private static int dtcount = 0;
	
	public void getcsllist(String token,String schedulDate){

		JSONObject jp = new JSONObject();
		try {
			jp.put("token", token);
			jp.put("schedulDate", schedulDate);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/listcslsbydate";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	@Override
	protected List<DepCslInfo> parseContentBody(JSONObject jo) {
		
		// An empty list, not null, is returned when data is missing or not an array.
		List<DepCslInfo> depList = new ArrayList<DepCslInfo>();
		
		JSONArray tmparr = jo.optJSONArray("data");
		
		if(tmparr != null){
			for(int i = 0 ; i < tmparr.length() ; i++){
				JSONObject jsonObject = tmparr.optJSONObject(i);
				// Each department entry becomes one DepCslInfo, added to the result even when its
				// cslList is empty or missing.
				DepCslInfo depInfo = new DepCslInfo();
				
				depInfo.dtName = jsonObject.optString("dtName");
				
				depInfo.dtId = jsonObject.optString("dtId");
				depInfo.rangeNumber = jsonObject.optString("rangeNumber");
				
				JSONArray cslArray = jsonObject.optJSONArray("cslList");
				if(cslArray != null){
					for(int j = 0; j < cslArray.length() ; j++){
						JSONObject json = cslArray.optJSONObject(j);
						CSLInfo info = new CSLInfo();
						
						// Non-object entries in cslList are skipped, so cslInfos can hold fewer
						// items than the array.
						if(json != null){
							info.id = json.optString("id");
							// optInt and optLong give 0 when a key is missing or not a number, so
							// a state of 0 matches none of the CommonCode SEEK_STATE values.
							info.state = json.optInt("state");
							info.schedulDate = json.optString("schedulDate");
							info.curNum = json.optString("curNum");
							info.cslStartTime = json.optLong("cslStartTime");
							info.cslEndTime = json.optLong("cslEndTime");
							info.curSystemTime = json.optLong("curSystemTime");
							info.requestNubeNumber = json.optString("requestNubeNumber");
							info.requestHosp = json.optString("requestHosp");
							info.requestDep = json.optString("requestDep");
							info.requestName = json.optString("requestName");
							info.responseNubeNumber = json.optString("responseNubeNumber");
							info.responseName = json.optString("responseName");
							info.responseDep = json.optString("responseDep");
							info.responseHosp = json.optString("responseHosp");
							info.patientName = json.optString("patientName");
							// Only the chief complaint is decoded in the list view; other text
							// fields are kept as received.
							info.chief = URLDecoder.decode(json.optString("chief"));
							info.meetingNo = json.optString("meetingNo");
							info.groupId = json.optString("groupId");
							
							depInfo.cslInfos.add(info);
						}
					}
				}
				
				depList.add(depInfo);
			}
		}
		
		return depList;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
}
