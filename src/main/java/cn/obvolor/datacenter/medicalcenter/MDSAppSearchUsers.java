/*
 * Searches users on the medical center service. appSearchUsers (asynchronous) and
 * appSearchUsersSync (blocking) both send token, searchType and the content strings as a JSON
 * array to the appSearchUsers endpoint. parseContentBody turns the reply's data array into
 * MDSDetailInfo objects. The class is abstract, so callers supply a subclass, where onSuccess and
 * onFail can be overridden.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSDetailInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppSearchUsers extends
		MDSAbstractBusinessData<List<MDSDetailInfo>> {
	private String tag = MDSAppSearchUsers.class.getName();
	
	/**
	 * content must be non-null because its length is read; each string becomes an array element in
	 * order, and an empty array sends [].
	 */
	public int appSearchUsers(String token,int searchType,String[] content){
		CustomLog.d(tag, "MDSAppSearchUsers searchType = " + searchType + "content =" + content);
		JSONArray jArray = new JSONArray();
		for(int i=0 ; i<content.length ;i++){
			jArray.put(content[i]);
		}
		
		JSONObject json=new JSONObject();
		try{
			json.put("token", token);
			json.put("searchType", searchType);
			json.put("content", jArray);
			json.put("versionNo", ConstConfig.MDS_SERVICE_VERSIONNO);
		}catch (JSONException e) {
			// No request is sent in this case.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl()
				+ "appSearchUsers", json.toString());
	}
	
	/**
	 * Unlike appSearchUsers, this version sends no versionNo and ignores JSONException. It returns
	 * null whenever execSync does.
	 */
	public List<MDSDetailInfo> appSearchUsersSync(String token,int searchType,String[] content){
		CustomLog.d(tag, "MDSAppSearchUsers searchType = " + searchType + "content =" + content);
		JSONArray jArray = new JSONArray();
		for(int i=0 ; i<content.length ;i++){
			jArray.put(content[i]);
		}
		
		JSONObject json=new JSONObject();
		try{
			json.put("token", token);
			json.put("searchType", searchType);
			json.put("content", jArray);
		}catch (JSONException e) {
		}
		
		return execSync(ConstConfig.getMedicalCenterUrl()
				+ "appSearchUsers", json.toString());
	}
	
	@Override
	protected List<MDSDetailInfo> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			// A missing body is rejected; the asynchronous path turns this into onFail(-131074).
			if (jo == null) {
				CustomLog.e(tag, " appSearchUsers jo = null");
				throw new InvalidateResponseException();
			}
			
			List<MDSDetailInfo> detailList = new ArrayList<MDSDetailInfo>();
			
			// A missing or non-array data field yields an empty list rather than an error.
			JSONArray userArr = jo.optJSONArray("data");
			
			MDSDetailInfo info = null;
			
			if(userArr != null){
				for(int i=0 ;i<userArr.length();i++){
					// An element that is not an object throws JSONException, which rejects the
					// whole response.
					JSONObject userInfo =userArr.getJSONObject(i);
					info =new MDSDetailInfo();	
					// optString gives an empty string for absent keys. Some keys map to
					// differently named fields: id to uid, nube to nubeNumber, officeTel to
					// officTel.
					info.uid =userInfo.optString("id");
					info.headThumUrl =userInfo.optString("headThumUrl");
					info.headPreviewUrl =userInfo.optString("headPreviewUrl");
					info.nickName =userInfo.optString("nickName");
					info.account =userInfo.optString("account");
					info.accountType = userInfo.optString("accountType");
					info.nubeNumber = userInfo.optString("nube");
					info.qrCodeUrl=userInfo.optString("qrCodeUrl");
					info.workUnit=userInfo.optString("workUnit");
					info.workUnitType=userInfo.optString("workUnitType");
					info.department=userInfo.optString("department");
					info.professional=userInfo.optString("professional");
					info.officTel=userInfo.optString("officeTel");
					info.mail=userInfo.optString("mail");
					info.mobile=userInfo.optString("mobile");
					info.remarks=userInfo.optString("remarks");
					info.model=userInfo.optString("model");
					info.remarks2=userInfo.optString("remarks2");
					info.remarks3=userInfo.optString("remarks3");
										
					detailList.add(info);					
				}
				return detailList;
			}
			return detailList;
		} catch (JSONException e) {
			CustomLog.e(tag, "appSearchUsers invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
	
}
