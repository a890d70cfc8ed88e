/*
 * Fetches the schedule slots of one team for a given period and returns them as a List of
 * SchedulInfo. getschedulBydate sends the token, team id and period to hpu/seek/listschedulsbydate
 * through the inherited exec. parseContentBody turns each object in the data array into a
 * SchedulInfo, with every field read as a string. getParser supplies an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.SchedulInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 按周期获取排班列表信息
 *  
 */
public class HPUGetSchedulBydate extends MDSAbstractBusinessData<List<SchedulInfo>>{
	private String TAG = HPUGetSchedulBydate.class.getName();

	/**
	 * 根据团队id以及周期获取排班表
	 * @param token
	 * @param deptId 团队id
	 * @param schedulDate 时间长度
	 */
	public void getschedulBydate(String token, String deptId, String schedulDate){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("deptId", deptId);
			// The period value is sent under the key schedulDate exactly as the caller passed it.
			json.put("schedulDate", schedulDate);
		} catch (JSONException e) {
			
		}
		
		exec(ConstConfig.getMedicalCenterUrl()+"hpu/seek/listschedulsbydate", json.toString());
	}
	@Override
	protected List<SchedulInfo> parseContentBody(JSONObject jo) {
		List<SchedulInfo> mList=new ArrayList<SchedulInfo>(); 
		JSONArray tmarArray=null;
		// data is looked up twice, once for the null check and once for the assignment, and both
		// lookups return the same array.
		if( jo.optJSONArray("data")!=null){
			 tmarArray=jo.optJSONArray("data");
			if(tmarArray.length()>0){ // 不为空
				for(int i=0;i<tmarArray.length();i++){
					JSONObject tmpJson=tmarArray.optJSONObject(i);
					// Slots that are not objects are skipped, so the list length can be less than
					// the array length.
					if(null != tmpJson){
						SchedulInfo info=new SchedulInfo();
						// The reply's "id" goes to schedulId and "rangeNumber" goes to range. The
						// counts num and curNum stay strings.
						info.schedulId=tmpJson.optString("id");
						info.range=tmpJson.optString("rangeNumber");
						info.num=tmpJson.optString("num");
						info.curNum=tmpJson.optString("curNum");
						info.status=tmpJson.optString("status");
						info.userNames=tmpJson.optString("userNames");
						// The key is spelled "enableFLg", with a capital L, both in the reply and
						// in the field.
						info.enableFLg=tmpJson.optString("enableFLg");
						mList.add(info);
					}

				}
			}
			
		}
		
		return mList;
	}
	@Override
	protected Parser getParser() {
		return new HpuParser();
	}

}
