/*
 * Requests a visitor token from the medical center with an empty JSON body and parses the reply's
 * data object into an MDSVisitorInfo holding the token and its validityTime.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSVisitorInfo;

import org.json.JSONObject;

/**
 * 
 * 获取访客token接口。
 * 
 */
public abstract class MDSAppGetVisitorToken extends MDSAbstractBusinessData<MDSVisitorInfo> {
	/**
	 * 
	 * 获取访客token 数据。
	 * 
	 */
	public void getVisitorToken() {
		// ------------------------构造请求body对象----------------
		JSONObject jsonObject = new JSONObject();

		// Nothing is put into the object, so the body is always {}.
		exec(ConstConfig.getMedicalCenterUrl() + "appGetVisitorToken", jsonObject.toString());
	}

	@Override
	protected MDSVisitorInfo parseContentBody(JSONObject jo) {

		JSONObject json = jo.optJSONObject("data");
		MDSVisitorInfo visitorInfo = new MDSVisitorInfo();

		// Without data the result keeps default fields; data lacking keys gives an empty token and
		// validityTime 0.
		if (json != null) {
			visitorInfo.token = json.optString("token");
			visitorInfo.validityTime = json.optLong("validityTime");
		}
		return visitorInfo;
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
