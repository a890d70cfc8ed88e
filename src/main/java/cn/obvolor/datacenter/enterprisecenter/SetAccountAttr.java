/*
 * Updates a user's nickname through the setAccountAttr service. The nickname and access token are
 * sent as URL-encoded JSON in the params value of the inherited exec call. The reply is typed as
 * ResponseEmpty and parsed by EnterpriseCenterParser.
 */
package cn.obvolor.datacenter.enterprisecenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

public abstract class SetAccountAttr extends AbstractBusinessData<ResponseEmpty>{
	private String tag = SetAccountAttr.class.getName();

	/**
	 * 设置Saas用户信息
	 * @param nickName 昵称
	 * @param accessToken 访问令牌
	 * @return 错误码
	 */
	public int setAccountAttr(String nickName, String accessToken){
		
		CustomLog.i(tag, "SetAccountAttr");

		// Only a null nickName is rejected. An empty nickname and the token are passed through as
		// given.
		if (null == nickName){
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("nickName", nickName);
			json.put("accessToken", accessToken);
		} catch (Exception e) {
			
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

		String Jsonstring = json.toString();
		// Each '%' is pre-escaped before the full URL encoding, so it is effectively encoded
		// twice. For example, "50%" becomes "50%25" here and then "50%2525" after encode.
		Jsonstring = Jsonstring.replace("%", "%25");
		String jsonString = URLEncoder.encode(Jsonstring);
		return exec(ConstConfig.getSetAccountAttr(), "service=setAccountAttr&params=" +jsonString);
	}
	
	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}

}
