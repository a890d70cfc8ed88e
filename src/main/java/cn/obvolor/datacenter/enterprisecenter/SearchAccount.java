/*
 * Looks up account records by number through the searchAccount service and turns the reply into a
 * list of Users. Two overloads run through the inherited exec and return a result code. Two run
 * through execSync and return the list directly, or null on bad input. All four send an "accounts"
 * array and a "productId", defaulting to ProductId.ALL, as URL-encoded JSON under one URL.
 * parseContentBody reads each entry of the "users" array into a Users object, with per-field
 * defaults for missing keys.
 */
package cn.obvolor.datacenter.enterprisecenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.ProductId;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAccount extends AbstractBusinessData<List<Users>> {
	private String tag = SearchAccount.class.getName();

	/**
	 * 获取Saas视讯号信息
	 * @param accounts      用户号码
	 * @return 错误码
	 */
	public int searchAccount(String[] accounts){	
		
		CustomLog.i(tag, "SearchAccount");
		// Only a null array is rejected. An empty array is still sent as an empty accounts list.
		if(accounts == null){
			CustomLog.e(tag,"accounts为空");
			return ExecResultCode.PARAM_ERROR;
		}		
		try{
			JSONObject json = new JSONObject();
			// 视讯号
			JSONArray ja = new JSONArray();
			// add子号码
			for (int j = 0; j < accounts.length; j++) {
				// 判断是否需要添加keyId
				if (ConstConfig.getNeedtoaddAppkey()) {
					// When the config flag is on, each number is combined with the app key through
					// ConstConfig.getAccount before it is sent. Of the four overloads, only this
					// one does that; the others send the numbers as given.
					ja.put(ConstConfig.getAccount(accounts[j], ConstConfig.getAppkey())); 
				} else {	
					ja.put(accounts[j]);
				}								
				
			}

			json.put("accounts", ja);
			// With no product given, the search covers ProductId.ALL.
			json.put("productId", ProductId.ALL);
			String jsonString = URLEncoder.encode(json.toString());
			
			return exec(ConstConfig.getSearchAccount(), "service=searchAccount&params=" +jsonString);	
		}catch(Exception e){
			// Any exception while building or sending, not just JSONException, is logged and
			// reported as JSON_FORMAT_ERROR.
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}	
	}
   	/**
	 * 获取Saas视讯号信息(同步接口)
	 * @param accounts      用户号码
	 * @return 用户列表，参数错误时返回null
	 */
	public List<Users> searchAccountSync(String[] accounts){	
		
		CustomLog.i(tag, "SearchAccountSync");
		if(accounts == null){
			CustomLog.e(tag,"accounts为空");
			return null;
		}		
		// The JSON is built inside the try, but encoding and execSync run outside it, so
		// exceptions from the call itself are not caught here.
		String joNumbers = null;
		try{
			JSONObject json = new JSONObject();
			// 视讯号
			JSONArray ja = new JSONArray();
			// add子号码
			for (int j = 0; j < accounts.length; j++) {
				ja.put(accounts[j]);
			}

			json.put("accounts", ja);
			json.put("productId", ProductId.ALL);
			joNumbers = json.toString();
		}catch(Exception e){
			CustomLog.e(tag, e.getMessage());
			return null;
		}	
		String jsonString = URLEncoder.encode(joNumbers);
		// The list comes straight back from execSync. This method itself returns null only for a
		// null array or a failure while building the JSON.
		return execSync(ConstConfig.getSearchAccount(), "service=searchAccount&params=" +jsonString);	
	}
	/**
	 * 获取Saas视讯号信息
	 * @param accounts      用户号码
	 * @param productId     产品ID
	 * @return 错误码
	 */
	public int searchAccount(String[] accounts, String productId){	
		
		CustomLog.i(tag, "SearchAccount,productId = " + productId);
		if(accounts == null){
			CustomLog.e(tag,"accounts为空");
			return ExecResultCode.PARAM_ERROR;
		}		
		try{
			JSONObject json = new JSONObject();
			// 视讯号
			JSONArray ja = new JSONArray();
			// add子号码
			for (int j = 0; j < accounts.length; j++) {
				ja.put(accounts[j]);
			}

			json.put("accounts", ja);
			// The caller's productId is sent unchanged in place of ProductId.ALL.
			json.put("productId", productId);
			String jsonString = URLEncoder.encode(json.toString());
			
			return exec(ConstConfig.getSearchAccount(), "service=searchAccount&params=" +jsonString);	
		}catch(Exception e){
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}	
	}
   	/**
	 * 获取Saas视讯号信息(同步接口)
	 * @param accounts      用户号码
	 * @param productId     产品ID
	 * @return 用户列表，参数错误时返回null
	 */
	public List<Users> searchAccountSync(String[] accounts, String productId){	
		
		CustomLog.i(tag, "SearchAccountSync");
		if(accounts == null){
			CustomLog.e(tag,"accounts为空");
			return null;
		}		
		String joNumbers = null;
		try{
			JSONObject json = new JSONObject();
			// 视讯号
			JSONArray ja = new JSONArray();
			// add子号码
			for (int j = 0; j < accounts.length; j++) {
				ja.put(accounts[j]);
				
			}

			json.put("accounts", ja);
			json.put("productId", productId);
			joNumbers = json.toString();
		}catch(Exception e){
			CustomLog.e(tag, e.getMessage());
			return null;
		}	
		String jsonString = URLEncoder.encode(joNumbers);
		// This method behaves like the one-argument sync overload, except that it uses the given
		// product id.
		return execSync(ConstConfig.getSearchAccount(), "service=searchAccount&params=" +jsonString);	
	}

	/**
	 * This returns exactly JSONObject.has, so an explicit JSON null still counts as present.
	 */
	boolean objExist(String strKey, JSONObject contactObj){
		if (contactObj.has(strKey)){
			return true;
		}else{
			return false;
		}
	}
	
	
	@Override
	protected List<Users> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			if(jo == null){
				CustomLog.e(tag, "SearchAccount JSONObject == null");
				throw new InvalidateResponseException();
			}
			List<Users> userList = new ArrayList<Users>();
			Users us = null;
			CustomLog.d(tag, "parseContentBody:" + jo.toString());
			// get throws JSONException when "users" is missing, and that ends in
			// InvalidateResponseException.
			JSONArray jary = (JSONArray) jo.get("users");
			
			// An empty "users" array is not an error. It is only logged, and an empty list is
			// returned.
			if (jary.length() > 0){
				for (int j = 0; j < jary.length(); j++) {
					JSONObject userObj = jary.getJSONObject(j);
					us = new Users();
					

					if (objExist("name", userObj)){
						us.name = userObj.optString("name");
					}
					if (objExist("nickName", userObj)){
						us.nickName = userObj.optString("nickName");
					}
					if (objExist("mobile", userObj)){
						us.mobile = userObj.optString("mobile");
					}
					// Only the string "0" maps to 0. Any other value, for example "2" or "abc",
					// maps to 1, and an absent key keeps Users' default.
					if (objExist("serviceType", userObj)){
						if (userObj.optString("serviceType").toString().equals("0")){
							us.serviceType = 0;
						}
						else{
							us.serviceType = 1;
						}
					}
					
					if (objExist("appType", userObj)){
						us.appType = userObj.optString("appType");
					}
					if (objExist("nubeNumber", userObj)){
						us.nubeNumber = userObj.optString("nubeNumber");
					}
					
					if (objExist("uid", userObj)){
						us.uid = userObj.optString("uid");
					}
					if (objExist("headUrl", userObj)){
						us.headUrl = userObj.optString("headUrl");
					}
					// Unlike the other optional fields, an absent imei is set to "" rather than
					// left at Users' default.
					if (objExist("imei", userObj)){
						us.imei = userObj.optString("imei");
					} else {
						us.imei = "";
					}

					// These fields are read without a presence check, so absent keys give "" or 0.
					us.useStartTime = userObj.optString("useStartTime");
					us.useEndTime = userObj.optString("useEndTime");;
					us.deviceType = userObj.optString("deviceType");
					us.isEnableMeeting = userObj.optInt("isEnableMeeting");
					us.isEnableQueue = userObj.optInt("isEnableQueue");
					us.isEnableCharMessage = userObj.optInt("isEnableCharMessage");
					us.isEnableShortVideo = userObj.optInt("isEnableShortVideo");
					us.isEnablePicture = userObj.optInt("isEnablePicture");
					us.isEnableCard = userObj.optInt("isEnableCard");
	
					userList.add(us);
				}

			} else {
				//未找到该视讯号
				CustomLog.e(tag, "未查到该视讯号");
			}
			CustomLog.d(tag, "userList.size = " + userList.size());
			return userList;
		} catch (JSONException e) {
			CustomLog.e(tag, "SearchAccount invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}

}
