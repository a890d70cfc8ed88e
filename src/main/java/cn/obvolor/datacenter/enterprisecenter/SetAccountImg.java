/*
 * Updates a user's avatar address by sending the headUrl and access token as URL-encoded JSON
 * through the inherited exec. The reply is parsed by EnterpriseCenterParser as ResponseEmpty.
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

public abstract class SetAccountImg extends AbstractBusinessData<ResponseEmpty>{
	private String tag = SetAccountImg.class.getName();

	/**
	 * 设置Saas用户头像
	 * @param headUrl 头像地址
	 * @param accessToken 访问令牌
	 * @return 错误码
	 */
	public int setAccountImg(String headUrl, String accessToken){
		
		CustomLog.i(tag, "setAccountImg");

		// Only a null headUrl is rejected. The token is not checked.
		if (null == headUrl){
			return ExecResultCode.PARAM_ERROR;
		}
		try{
			JSONObject json = new JSONObject();
			json.put("headUrl", headUrl);
			json.put("accessToken", accessToken);
			// Unlike the nickname update, a '%' here is encoded only once, so "a%b" goes out as
			// "a%25b".
			String jsonString = URLEncoder.encode(json.toString());
			// This uses the same URL and service name as the nickname update; only the "headUrl"
			// key differs.
			return exec(ConstConfig.getSetAccountAttr(), "service=setAccountAttr&params=" +jsonString);	
		}catch(Exception e){
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}	

	}
	
	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}

}
