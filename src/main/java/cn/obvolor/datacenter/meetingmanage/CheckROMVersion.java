/*
 * Asks the ROM version check server whether a device build needs an upgrade. checkVersion sends
 * the product and version as query parameters, with an empty body, through the inherited exec.
 * parseContentBody turns the JSON reply into a flat key-to-value map. The check URL is read from
 * ConstConfig on every call, so a blank setting stops the request before anything is sent.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.CheckROMVersionParser;
import cn.obvolor.log.CustomLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备升级检查
 */
public abstract class CheckROMVersion extends
		AbstractBusinessData<Map<String, Object>> {
    private String TAG = CheckROMVersion.class.getName();

    /**
     * 设备升级检查
     * 
     * @Title: checkVersion
     * @param productName
     *            产品名称
     * @param version
     *            版本号
     * @return
     */
    public int checkVersion(String productName, String version) {
	CustomLog.d(TAG, "CALL checkVersion,productName = " + productName
		+ ",version" + version);

	if (ConstConfig.getROMVersionCheckUrl() == null
		|| ConstConfig.getROMVersionCheckUrl().equals("")) {
	    CustomLog.e(TAG, "请求服务器地址为空");
	    return ExecResultCode.PARAM_ERROR;
	}

	// For productName "box" and version "1.2", the request URL is the configured address plus
	// "?product=box&version=1.2".
	StringBuffer sb = new StringBuffer();
	sb.append("product").append("=").append(productName).append("&")
		.append("version").append("=").append(version);

	return exec(ConstConfig.getROMVersionCheckUrl() + "?" + sb.toString(),
		"");
    }

    @Override
    protected Parser getParser() {
	return new CheckROMVersionParser();
    }

    @Override
    protected Map<String, Object> parseContentBody(JSONObject jsonObject)
	    throws InvalidateResponseException {
	if (jsonObject == null) {
	    CustomLog.e(TAG, "CheckROMVersion JSONObject == null");
	    throw new InvalidateResponseException();
	}

	CustomLog.d(TAG, "parseContentBody= " + jsonObject);
	Iterator<String> it = jsonObject.keys();
	// The map stays null when the reply object has no keys, so an empty object yields null rather
	// than an empty map.
	Map<String, Object> map = null;
	if (it != null && it.hasNext()) {
	    map = new HashMap<String, Object>();
	    String key = null;
	    // A JSONException mid-loop is logged, and the map filled so far is returned. Values are
	    // stored as org.json returns them, so nested objects stay JSONObject or JSONArray.
	    try {
		do {
		    key = it.next();
		    map.put(key, jsonObject.get(key));
		} while (it.hasNext());
	    } catch (JSONException e) {
		CustomLog.e(TAG, e.getMessage());
	    }

	}

	return map;
    }
}
