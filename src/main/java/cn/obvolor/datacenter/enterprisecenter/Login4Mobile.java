/*
 * Logs in with an account and password through the Login4Mobile service. The credentials and
 * device type go out as URL-encoded JSON in the params value of the inherited exec call, and
 * EnterpriseCenterParser handles the response. parseContentBody maps the body's "userInfo" object
 * to an AccountInfo, which carries a few more fields than the enterprise login reads, and accepts
 * it only when a token is present.
 */
package cn.obvolor.datacenter.enterprisecenter;

import android.annotation.SuppressLint;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.AccountInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Login4Mobile extends AbstractBusinessData<AccountInfo> {
    private String tag = Login4Mobile.class.getName();

 	/**
 	 * The account and password are not checked for null or empty here. The password is logged
 	 * nowhere but is sent inside the encoded params.
 	 */
 	public int login(String account, String password, String deviceType){
 		CustomLog.i(tag, "Login4Mobile , account = " + account + " deviceType = " + deviceType);
 		JSONObject json = new JSONObject();
 		
 		try {
 			json.put("account", account);
 			json.put("password", password);
 			json.put("deviceType", deviceType);			
 		} catch (JSONException e) {
 			return ExecResultCode.JSON_FORMAT_ERROR;
 		}
 		String jsonString = URLEncoder.encode(json.toString());
 		return exec(ConstConfig.getLogin4Mobile(), "service=Login4Mobile&params=" +jsonString);
 	}
 	
	@SuppressLint("NewApi")
	@Override
	protected AccountInfo parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			if(jo == null){
				CustomLog.e(tag, "enterprise login invalidate reponse");
				throw new InvalidateResponseException();
			}
			// A missing "userInfo" key throws JSONException, which ends in
			// InvalidateResponseException.
			JSONObject userinfo = jo.getJSONObject("userInfo");
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.nickName = userinfo.optString("nickname");	
			accountInfo.accesstoken = userinfo.optString("accessToken");
			accountInfo.useEndTime = userinfo.optString("useEndTime");
			accountInfo.nubeNumber = userinfo.optString("nubeNumber");
			// optInt yields 0 when serviceType is absent or not numeric.
			accountInfo.serviceType = userinfo.optInt("serviceType");
			accountInfo.useStartTime = userinfo.optString("useStartTime");
			accountInfo.headUrl = userinfo.optString("headUrl");
			accountInfo.deviceType = userinfo.optString("deviceType");
			accountInfo.isEnableMeeting = userinfo.optInt("isEnableMeeting");
			accountInfo.isEnableQueue = userinfo.optInt("isEnableQueue");
			accountInfo.isEnableCharMessage = userinfo.optInt("isEnableCharMessage");
			accountInfo.isEnableShortVideo = userinfo.optInt("isEnableShortVideo");
			accountInfo.isEnablePicture = userinfo.optInt("isEnablePicture");
			accountInfo.isEnableCard = userinfo.optInt("isEnableCard");
			// mobile is assigned only when the key exists, so otherwise AccountInfo keeps whatever
			// its own default is.
			if (userinfo.has("mobile")){
				accountInfo.mobile = userinfo.optString("mobile");
			}
				
			// optString never returns null, so isEmpty is reached safely. Only the token is
			// required here, and useEndTime may be empty.
			if (accountInfo.accesstoken.isEmpty()){
				CustomLog.e(tag, "enterprise login interface no token");
				throw new InvalidateResponseException();
			}
				
			return accountInfo;
		} catch (JSONException e) {
			CustomLog.e(tag, "enterprise login invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}

}
