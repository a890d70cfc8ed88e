/*
 * Sends the user's token to the appLogout endpoint through the inherited exec and returns its
 * result code; this class defines no parseContentBody override and only supplies a new
 * MedicalParser.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import org.json.JSONObject;

/**
 * 
 * 退出登录。
 * 
 */
public abstract class MDSAppLogout extends MDSAbstractBusinessData<JSONObject> {

	private String tag = MDSAppLogout.class.getName();

	/***
	 * 
	 * @param token
	 *            用户token。
	 * 
	 * @return 方法是否执行成功，非0则失败。
	 * 
	 */
	public int appLogout(String token) {
		CustomLog.d(tag, "token = " + token);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
		} catch (Exception e) {
			// JSON_FORMAT_ERROR comes back only when putting the token throws; otherwise exec's
			// code passes through unchanged.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

		return exec(ConstConfig.getMedicalCenterUrl() + "appLogout", json.toString());
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
