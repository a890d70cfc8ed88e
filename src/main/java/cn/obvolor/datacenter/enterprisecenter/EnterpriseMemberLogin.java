/*
 * Logs an enterprise member in through the entMemberLogin service, either by device IMEI and type
 * or by an existing token. Both routes build a small JSON object, URL-encode it as the params
 * value and hand it to the inherited exec with the same URL. getParser supplies
 * EnterpriseCenterParser for the response. parseContentBody then turns the body's "userInfo"
 * object into an AccountInfo and rejects it unless a token and an end time came back.
 */
package cn.obvolor.datacenter.enterprisecenter;

import android.text.TextUtils;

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

public abstract class EnterpriseMemberLogin extends AbstractBusinessData<AccountInfo> {
	private String tag = EnterpriseMemberLogin.class.getName();

	/**
	 * Neither argument is checked. The result is exec's code, or JSON_FORMAT_ERROR if the JSON
	 * cannot be built.
	 */
	public int login(String imei, String deviceType){
		CustomLog.i(tag, "enterprise login, imei:" + imei +" deviceType: " + deviceType);
		JSONObject json = new JSONObject();
		
		try {
			json.put("imei", imei);
			json.put("deviceType", deviceType);	
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		// The one-argument encode uses the platform default charset. It escapes the braces, quotes
		// and commas so the JSON survives as a single form value.
		String jsonString = URLEncoder.encode(json.toString());
		return exec(ConstConfig.getAcquireAccountInfo(), "service=entMemberLogin&params=" +jsonString);
	}
	
	/**
	 * The token route rejects a null or empty token with PARAM_ERROR before building any request.
	 */
	public int login(String _token){
		CustomLog.i(tag, "enterprise login by token");
		if (TextUtils.isEmpty(_token)){
			CustomLog.e(tag, "token 不能为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		
		try {
			json.put("token", _token);				
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		String jsonString = URLEncoder.encode(json.toString());
		return exec(ConstConfig.getAcquireAccountInfo(), "service=entMemberLogin&params=" +jsonString);
	}
	@Override
	protected AccountInfo parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			if(jo == null){
				CustomLog.e(tag, "enterprise login invalidate reponse");
				throw new InvalidateResponseException();
			}
			// A missing "userInfo" key throws JSONException, which the catch below reports as
			// InvalidateResponseException.
			JSONObject userinfo = jo.getJSONObject("userInfo");
			AccountInfo accountInfo = new AccountInfo();
			// optString gives "" and optInt gives 0 for absent keys, so a missing feature flag
			// reads as 0.
			accountInfo.nickName = userinfo.optString("nickname");
			accountInfo.accesstoken = userinfo.optString("accessToken");
			accountInfo.useEndTime = userinfo.optString("useEndTime");
			accountInfo.nubeNumber = userinfo.optString("nubeNumber");
			accountInfo.deviceType = userinfo.optString("deviceType");
			accountInfo.tradeIds = userinfo.optString("tradeIds");
			accountInfo.paidType = userinfo.optString("paidType");
			accountInfo.isEnableMeeting = userinfo.optInt("isEnableMeeting");
			accountInfo.isEnableQueue = userinfo.optInt("isEnableQueue");
			accountInfo.isEnableCharMessage = userinfo.optInt("isEnableCharMessage");
			accountInfo.isEnableShortVideo = userinfo.optInt("isEnableShortVideo");
			accountInfo.isEnablePicture = userinfo.optInt("isEnablePicture");
			accountInfo.isEnableCard = userinfo.optInt("isEnableCard");
			// The response counts as a successful login only when both accessToken and useEndTime
			// are non-empty.
			if (TextUtils.isEmpty(accountInfo.accesstoken) || TextUtils.isEmpty(accountInfo.useEndTime)){
				CustomLog.e(tag, "enterprise login interface no token and useEndTime");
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
