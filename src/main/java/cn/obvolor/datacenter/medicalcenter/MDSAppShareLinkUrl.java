/*
 * Requests a share link for an id from the appShareLinkUrl endpoint and returns the reply's
 * data.linkUrl string; shareLinkUrl discards exec's result.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 获取分享的URL。
 * 
 */
public abstract class MDSAppShareLinkUrl extends MDSAbstractBusinessData<String> {
	/**
	 * 
	 * 获取分享的URL。
	 * 
	 * @param id 需要获得URL的指定id，如果没有可传空。
	 * 
	 */
	public void shareLinkUrl(String id) {
		// ------------------------构造请求body对象----------------
		JSONObject json = new JSONObject();
		try {
			// A null id removes the key, so the body sent is {}.
			json.put("id", id);
		} catch (JSONException e) {

		}

		exec(ConstConfig.getMedicalCenterUrl() + "appShareLinkUrl", json.toString());
	}

	@Override
	protected String parseContentBody(JSONObject jo) {

		JSONObject json = jo.optJSONObject("data");

		// A data object without linkUrl gives an empty string.
		return json.optString("linkUrl");
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
