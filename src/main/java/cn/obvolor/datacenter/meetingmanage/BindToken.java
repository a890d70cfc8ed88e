/*
 * Binds a terminal to a user by sending phoneId, token and name, plus terminalType in the jmeeting
 * variant, as service=BindToken. The request goes to the bind-token URL and to a slave URL built
 * from the slave meeting-management prefix and bmsWebDomainSuffix. Both entry points build the
 * same JSON shape and hand both URLs to the inherited exec, with MeetingManageParser reading the
 * reply.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataForBindToken;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定"终端-用户"
 */
public abstract class BindToken extends
		AbstractBusinessDataForBindToken<cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty>{

	private String tag = BindToken.class.getName();

	public int bindToken(String phoneId, String token,String name){

		// The token is logged only as *** or null, never in plain text.
		CustomLog.i(tag, " bindToken, phoneId:"+phoneId + "token:"+(token == null ? null : "***") + "name:"+name);
		// Only token is checked here; a null phoneId or name is not rejected, and org.json's put
		// drops a key whose value is null, so that field is simply absent from the JSON.
		if (token == null || token.equals("")) {
			CustomLog.e(tag, "参数token为空");
			return -5;
		}

		if (ConstConfig.getBindTokenUrl() == null
				|| ConstConfig.getBindTokenUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		JSONObject json = new JSONObject();
		try {
			json.put("phoneId", phoneId);
			json.put("token", token);
			json.put("name", name);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		String FirstRequestUrl = ConstConfig.getBindTokenUrl();
		// The slave address is put together from a prefix and a suffix rather than read as one
		// setting.
		String SecondRequestUrl = ConstConfig.getSlaveMeetingManagementHttpUrlPrefix() + ConstConfig.bmsWebDomainSuffix;
		String jsonString = URLEncoder.encode(json.toString());

		return exec(FirstRequestUrl,SecondRequestUrl,"service=BindToken&params=" + jsonString);
		
	}
	
	/**
	 * Unlike bindToken, this variant checks neither the token nor the configured URL before
	 * sending, and it adds terminalType to the same BindToken request.
	 */
	public int bindToken4jmeeting(String phoneId, String token,String name,String terminalType){

		CustomLog.i(tag, " bindToken4jmeeting, phoneId:"+phoneId + "token:"+(token == null ? null : "***") + "name:"+name + " terminalType:" + terminalType);

		JSONObject json = new JSONObject();
		try {
			json.put("phoneId", phoneId);
			json.put("token", token);
			json.put("name", name);
			json.put("terminalType", terminalType);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		String FirstRequestUrl = ConstConfig.getBindTokenUrl();
		String SecondRequestUrl = ConstConfig.getSlaveMeetingManagementHttpUrlPrefix() + ConstConfig.bmsWebDomainSuffix;
		String jsonString = URLEncoder.encode(json.toString());

		return exec(FirstRequestUrl,SecondRequestUrl,"service=BindToken&params=" + jsonString);
		
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

}
