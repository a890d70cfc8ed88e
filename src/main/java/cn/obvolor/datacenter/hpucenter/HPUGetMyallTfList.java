/*
 * Fetches the user's referral list and returns it as a List of TFInfo. getList sends the token
 * plus a fixed version string to hpu/transfer/list through the inherited exec. parseContentBody
 * walks the data array, maps each object into a TFInfo, some of them under different field names,
 * and skips other slots. getParser supplies an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取转诊列表
 *  
 */
public class HPUGetMyallTfList extends MDSAbstractBusinessData<List<TFInfo>>{
	/**
	 * 获取转诊列表
	 * @param token
	 */
	public void getList(String token){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			// The version is the constant "1.0.5", sent with every request whatever the caller
			// passes.
			json.put("version", "1.0.5");
		} catch (JSONException e) {
		}
		
		exec(ConstConfig.getMedicalCenterUrl()+"hpu/transfer/list", json.toString());
		
	}
	@Override
	protected List<TFInfo> parseContentBody(JSONObject jo) {
		
		JSONArray array=jo.optJSONArray("data");
		List<TFInfo> mList=new ArrayList<TFInfo>();
		// A missing data array gives an empty list. Slots that are not objects are skipped, so
		// [obj, null, obj] gives two entries.
		if(null != array){
			for(int i=0;i<array.length();i++){
				JSONObject tfJson=array.optJSONObject(i);
				TFInfo info=new TFInfo();
				if(null !=tfJson){
					info.id=tfJson.optString("id");
					info.patientName=tfJson.optString("patientName");
					// state is read as a string here, unlike the integer state of CSLInfo.
					info.state=tfJson.optString("state");
					info.transferHosp=tfJson.optString("transferHosp");
					info.transferDept=tfJson.optString("transferDept");
					info.expertName=tfJson.optString("expertName");
					// The reply's "schedulDate" is stored in transferSchedulDate.
					info.transferSchedulDate=tfJson.optString("schedulDate");
					info.transferRangeFlg=tfJson.optString("transferRangeFlg");
					info.sectionType=tfJson.optString("sectionType");
					info.confirmDate=tfJson.optString("confirmDate");
					info.printTransferUrl=tfJson.optString("printTransferUrl");
					info.auditState=tfJson.optString("auditState");
					info.reason=tfJson.optString("reason");
					// The appoint* keys fill the request* fields: appointName goes to requestName,
					// appointDept to requestDept and appointHosp to requestHospital.
					info.requestName=tfJson.optString("appointName");
					info.requestDept=tfJson.optString("appointDept");
					info.requestHospital=tfJson.optString("appointHosp");
					mList.add(info);
				}
			}
		}
		
		return mList;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}

}
