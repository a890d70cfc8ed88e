/*
 * Sends a user's profile to the medical center's appSubmitUserInfo endpoint. appSubmitUserInfo
 * sends the base fields plus versionNo, newappSubmitUserInfo adds remarks, and zgappSubmitUserInfo
 * adds model, remarks2 and remarks3 as well. Each posts asynchronously through exec, so only one
 * submission can be pending per instance. parseContentBody is not overridden, so onSuccess
 * receives null and success shows only through the parser accepting the header.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

/************************************************************************/
/* 描述: 更新用户信息接口
 /************************************************************************/
public abstract class MDSAppSubmitUserInf extends MDSAbstractBusinessData<JSONObject>{
	private String tag = MDSAppSubmitUserInf.class.getName();

	/**
	 * Codes a caller can pass as accountType; the methods send whatever int they receive without
	 * checking it.
	 */
	public static final int ACCOUNT_TYPE_MOBILE = 1;
	public static final int ACCOUNT_TYPE_MAIL = 2;
	
	/**
	 * Codes a caller can pass as workUnitType; they are not checked either.
	 */
	public static final int WORKUNIT_TYPE_HOSPITAL = 1;
	public static final int WORKUNIT_TYPE_COMMPANY = 2;
	public int appSubmitUserInfo(String token, String headThumUrl, String headPreviewUrl, String nickName, String mobile, String mail, int accountType, 
			String nube, String workUnit, int workUnitType, String department, String professional, String officeTel, String cerThumUrl, String cerPreviewUrl){
		// Logs every field except the token.
		CustomLog.d(
				tag,
				"appSubmitUserInfo" + " headThuml ="
						+ headThumUrl + "headPreviewUrl =" + headPreviewUrl
						+ "nickName =" + nickName + "mobile =" + mobile + 
						"mail =" + mail + "accountType =" + accountType 
						+ "nube =" + nube + "workUnit =" + workUnit 
						+ "workUnitType ="
						+ workUnitType + "department="+ department 
						+ "professional="+ professional 
						+ "officetel =" + officeTel + "cerThumUrl=" + cerThumUrl+"cerPreview="+cerPreviewUrl);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			// org.json's put with a null value removes the key, so null strings are left out of
			// the request.
			json.put("headThumUrl", headThumUrl);
			json.put("headPreviewUrl", headPreviewUrl);
			json.put("nickName", nickName);
			json.put("mobile", mobile);
			json.put("mail", mail);
			json.put("accountType", accountType);
			json.put("nube", nube);
			json.put("workUnit", workUnit);
			json.put("workUnitType", workUnitType);
			json.put("department", department);
			json.put("professional", professional);
			json.put("officeTel", officeTel);
			// The cer parameters are sent under the certificate key names.
			json.put("certificateThumUrl", cerThumUrl);
			json.put("certificatePreviewUrl", cerPreviewUrl);
			json.put("versionNo", ConstConfig.MDS_SERVICE_VERSIONNO);
		} catch (JSONException e) {
			// Nothing is posted when building the JSON fails.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		// Returns exec's code, which is DOING_ERROR if a submission from this instance is still
		// pending.
		return exec(ConstConfig.getMedicalCenterUrl()
				+ "appSubmitUserInfo", json.toString());		
			
	}
	
	/**
	 * Sends the same body as appSubmitUserInfo plus remarks, and logs nothing.
	 */
	public int newappSubmitUserInfo(String token, String headThumUrl, String headPreviewUrl, String nickName, String mobile, String mail, int accountType, 
			String nube, String workUnit, int workUnitType, String department, String professional, String officeTel, String cerThumUrl, String cerPreviewUrl
			,String remarks){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("headThumUrl", headThumUrl);
			json.put("headPreviewUrl", headPreviewUrl);
			json.put("nickName", nickName);
			json.put("mobile", mobile);
			json.put("mail", mail);
			json.put("accountType", accountType);
			json.put("nube", nube);
			json.put("workUnit", workUnit);
			json.put("workUnitType", workUnitType);
			json.put("department", department);
			json.put("professional", professional);
			json.put("officeTel", officeTel);
			json.put("certificateThumUrl", cerThumUrl);
			json.put("certificatePreviewUrl", cerPreviewUrl);			
			json.put("versionNo", ConstConfig.MDS_SERVICE_VERSIONNO);
			
			json.put("remarks",remarks);
			
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		return exec(ConstConfig.getMedicalCenterUrl()
				+ "appSubmitUserInfo", json.toString());		
			
	}
	
	/**
	 * model sits between professional and officeTel in the parameter list, unlike in the other two
	 * methods, so arguments shift if they are copied over.
	 */
	public int zgappSubmitUserInfo(String token, String headThumUrl, String headPreviewUrl, String nickName, String mobile, String mail, int accountType, 
			String nube, String workUnit, int workUnitType, String department, String professional, String model, String officeTel, String cerThumUrl, String cerPreviewUrl
			,String remarks,String remarks2,String remarks3){
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("headThumUrl", headThumUrl);
			json.put("headPreviewUrl", headPreviewUrl);
			json.put("nickName", nickName);
			json.put("mobile", mobile);
			json.put("mail", mail);
			json.put("accountType", accountType);
			json.put("nube", nube);
			json.put("workUnit", workUnit);
			json.put("workUnitType", workUnitType);
			json.put("department", department);
			json.put("professional", professional);
			json.put("model", model);
			json.put("officeTel", officeTel);
			json.put("certificateThumUrl", cerThumUrl);
			json.put("certificatePreviewUrl", cerPreviewUrl);			
			json.put("versionNo", ConstConfig.MDS_SERVICE_VERSIONNO);
			
			json.put("remarks",remarks);
			
			json.put("remarks2",remarks2);
			json.put("remarks3",remarks3);
			
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		return exec(ConstConfig.getMedicalCenterUrl()
				+ "appSubmitUserInfo", json.toString());		
			
	}
	/**
	 * MedicalParser splits each response into the header and body that exec inspects.
	 */
	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
