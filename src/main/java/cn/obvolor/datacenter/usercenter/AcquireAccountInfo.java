/*
 * Requests account info from the enterprise login service, keyed either by device imei and type or
 * by a token. Each overload builds a JSON object, URL-encodes it into the params field of a form
 * body with service=entMemberLogin, and returns the int from the inherited exec call. Replies are
 * read with EnterpriseCenterParser, and parseContentBody passes the body on unchanged as the
 * result.
 */
package cn.obvolor.datacenter.usercenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.AbstractBusinessDataForAcquireAccountInfo;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.EnterpriseCenterParser;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AcquireAccountInfo extends
		AbstractBusinessDataForAcquireAccountInfo<JSONObject> {
	private static final String TAG = AcquireAccountInfo.class.getName();
	public AcquireAccountInfo() {
	}
	public int acquireAccountInfo(String imei,String deviceType) {
	// The catch covers exec as well as the JSON building, so any exception from either one is
	// reported as JSON_FORMAT_ERROR.
	try {
			JSONObject json = new JSONObject();
			json.put("imei", imei);
			json.put("deviceType", deviceType);
			CustomLog.d(TAG, "imei: "+"imei "+"deviceType: "+deviceType);
			String params = URLEncoder.encode(json.toString());
			return super
					.exec(ConstConfig.getAcquireAccountInfo(), "service=" + "entMemberLogin"
							+ "&params=" + params);
		} catch (Exception e) {
			CustomLog.e(TAG, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
	public int acquireAccountInfo(String token) {	
		CustomLog.i(TAG,"acquireAccountInfo");
		// TextUtils.isEmpty rejects both a null and an empty token, and it does so before any
		// request is made.
		if(TextUtils.isEmpty(token)) {
			CustomLog.e(TAG,"token 不能为空");
			return ExecResultCode.PARAM_ERROR;
		}
		//构造参数
		JSONObject json = new JSONObject();
		try
		{
			json.put("token", token);
		} 
		catch (JSONException e)
		{
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		String params = URLEncoder.encode(json.toString());
		return super.exec(ConstConfig.getAcquireAccountInfo(), "service=" + "entMemberLogin" + "&params=" + params);
	}
	@Override
	protected JSONObject parseContentBody(JSONObject content)throws InvalidateResponseException {
		JSONObject enterprisecenterBody = null;
		try {
			// The exception thrown on null is caught below and rethrown as a new
			// InvalidateResponseException, so callers see the same exception type on every failure
			// path.
			if(content == null) {
				CustomLog.e(TAG, "AcquireAccountInfo  invalidate reponse");
				throw new InvalidateResponseException();
			}
			
			CustomLog.d(TAG, content.toString());
			enterprisecenterBody = content;
			
		} catch (Exception ex) {
			CustomLog.e(TAG, ex.toString());
			throw new InvalidateResponseException();
		}
		return enterprisecenterBody;
	}

	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}
}
