/*
 * Builds the authorize request as JSON and URL-encodes it into the form body
 * "service=authorize&params=...". It then runs the request synchronously through execSync against
 * ConstConfig's authorize URL. Each response is parsed by a fresh UserCenterParse and turned into
 * a Users object by parseContentBody. The two overloads differ only in how the account is built
 * and in the extra appKey and appType fields.
 */
package cn.obvolor.datacenter.usercenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.AbstractBusinessDataAuth;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

public abstract class Authorize extends AbstractBusinessDataAuth<Users> {
	private String tag = Authorize.class.getName();

	/**
	 * When ConstConfig says an appkey is needed, the account is rewritten through
	 * ConstConfig.getAccount. An empty imei is only logged and the request still goes out. Empty
	 * optional fields are left out of the JSON.
	 */
	public Users authorizeSync(String account, String password, String imei,
			String productid, String deviceType) {

		CustomLog.i(tag, "usercenter authorizeSync");

		if (imei == null || imei.equals("")) {
			CustomLog.e(tag, " authorizeSync 串号不能为空");
		}

		JSONObject json = new JSONObject();
		try {
			json.put("imei", imei);

			if (!TextUtils.isEmpty(account)) {
				if (ConstConfig.getNeedtoaddAppkey()) {
					json.put("account", ConstConfig.getAccount(account,
							ConstConfig.getAppkey()));
				} else {
					json.put("account", account);
				}
			}

			if (!TextUtils.isEmpty(password)) {
				json.put("password", password);
			}
			if (!TextUtils.isEmpty(productid)) {

				json.put("productId", productid);
			}

			if (!TextUtils.isEmpty(deviceType)) {

				json.put("deviceType", deviceType);
			}

		} catch (Exception e) {

			CustomLog.e(tag, "异常： " + e.getMessage());
			// A failure while building the JSON returns null without sending anything.
			return null;
		}

		// The whole JSON text is URL-encoded so that it can travel as the value of the params form
		// field.
		String jsonString = URLEncoder.encode(json.toString());

		String authUrl = ConstConfig.getAuthorizeUrl();

		CustomLog.d(tag, "ConstConfig.getAuthorizeUrl() = " + authUrl);

		return execSync(authUrl, "service=authorize&params=" + jsonString);

	}

	/**
	 * A non-empty appkey is appended to the account with a pipe, so "alice" and "k1" give
	 * "alice|k1". The appkey is also sent on its own as appKey.
	 */
	public Users authorizeSync(String account, String password, String imei,
			String productid, String deviceType, String appkey, String appType) {

		CustomLog.i(tag, "usercenter authorizeSync");

		if (imei == null || imei.equals("")) {
			CustomLog.e(tag, " authorizeSync 串号不能为空");
		}

		JSONObject json = new JSONObject();
		try {
			json.put("imei", imei);

			if (!TextUtils.isEmpty(account)) {
				if (!TextUtils.isEmpty(appkey)) {
					account = account + "|" + appkey;
					json.put("account", account);
				} else {
					json.put("account", account);
				}
			}

			if (!TextUtils.isEmpty(password)) {
				json.put("password", password);
			}
			if (!TextUtils.isEmpty(productid)) {

				json.put("productId", productid);
			}

			if (!TextUtils.isEmpty(deviceType)) {

				json.put("deviceType", deviceType);
			}
			// appkey放入body
			if (!TextUtils.isEmpty(appkey)) {
				json.put("appKey", appkey);
			}
			// appType放入body
			if (!TextUtils.isEmpty(appType)) {
				json.put("appType", appType);
			}

		} catch (Exception e) {

			CustomLog.e(tag, "异常： " + e.getMessage());
			return null;
		}

		String jsonString = URLEncoder.encode(json.toString());

		String authUrl = ConstConfig.getAuthorizeUrl();

		CustomLog.d(tag, "ConstConfig.getAuthorizeUrl() = " + authUrl);

		return execSync(authUrl, "service=authorize&params=" + jsonString);

	}

	@Override
	protected Users parseContentBody(JSONObject jo) {
		if (jo == null) {
			CustomLog.e(tag, "usercenter authorizeSync invalidate reponse");
			return null;
		}
		CustomLog.d(tag, "status = " + jo.optString("status"));
		Users us = new Users();

		// A missing or non-numeric status makes optString return a value that Integer.parseInt
		// rejects, so a NumberFormatException leaves this method.
		us.status = Integer.parseInt(jo.optString("status"));
		us.message = jo.optString("message");

		// The user object is read only when status is "0"; any other status returns a Users
		// holding just status and message.
		if (jo.optString("status").equals("0")) {
			JSONObject userObj = jo.optJSONObject("user");
			us.appType = userObj.optString("appType");
			us.uid = userObj.optString("uid");
			us.imei = userObj.optString("imei");
			us.nubeNumber = userObj.optString("nubeNumber");
			us.mobile = userObj.optString("mobile");
			us.nickName = userObj.optString("nickname");
			us.mail = userObj.optString("mail");
			us.accessToken = userObj.optString("accessToken");
			// The boolean is stored as the string "true" or "false"; an absent key gives "false".
			if (userObj.optBoolean("allowedRecommend")) {
				us.allowedRecommend = "true";
			} else {
				us.allowedRecommend = "false";
			}

			us.headUrl = userObj.optString("headUrl");
			us.productId = userObj.optString("productId");
			us.blockStrangeCall = userObj.optString("blockStrangeCall");
			us.prod002 = userObj.optString("prod002");
			us.deviceType = userObj.optString("deviceType");

			// optInt yields 0 for any absent flag.
			us.isEnableMeeting = userObj.optInt("isEnableMeeting");
			us.isEnableQueue = userObj.optInt("isEnableQueue");
			us.isEnableCharMessage = userObj.optInt("isEnableCharMessage");
			us.isEnableShortVideo = userObj.optInt("isEnableShortVideo");
			us.isEnablePicture = userObj.optInt("isEnablePicture");
			us.isEnableCard = userObj.optInt("isEnableCard");
		} else {
			CustomLog.e(tag, "status不为0");
		}

		return us;
	}

	@Override
	protected Parser getParser() {
		return new UserCenterParse();
	}

}
