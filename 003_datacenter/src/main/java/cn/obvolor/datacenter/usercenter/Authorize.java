package cn.obvolor.datacenter.usercenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

public abstract class Authorize extends AbstractBusinessData<Users>{

	private String tag = Authorize.class.getName();
	
	public Authorize()
	{
	
	}
	
	/**
	 * 获取token 同步
	 * @return Users
	 */
	public Users authorizeSync(String user, String password, String imei,String productid,String deviceType)
	{	
		CustomLog.i(tag, "usercenter authorizeSync");
		if ("".equals(imei) || imei == null) {
			
			CustomLog.e(tag, " authorizeSync " + "串号不能为空");
		}
		//构造参数
		JSONObject json = new JSONObject();
		try
		{	
						
			json.put("imei", imei);
			
			if(!TextUtils.isEmpty(user))
			{
				if (ConstConfig.getNeedtoaddAppkey()) {
					json.put("account", ConstConfig.getAccount(user,ConstConfig.getAppkey()));
				}else {
					json.put("account", user);
				}
			}
			if(!TextUtils.isEmpty(password))
			{
				json.put("password", password);
			}
			if(!TextUtils.isEmpty(productid))
			{
				json.put("productId", productid);
			} 
			if(!TextUtils.isEmpty(deviceType))
			{
				json.put("deviceType", deviceType);
			} 			
		}
		
		catch(Exception ex)
		{
			CustomLog.e(tag, "异常： "+ex.getMessage());
			
			return null;
		}
		
		String params = URLEncoder.encode(json.toString());
				
		String url = ConstConfig.getAuthorizeUrl();
		CustomLog.d(tag, "ConstConfig.getAuthorizeUrl() = " + url);
		return super.execSync(url, "service=" + "authorize" + "&params=" + params);
		
	}
	public Users authorizeSync(String user, String password, String imei,String productid,String deviceType,String appkey,String appType)
	{	
		CustomLog.i(tag, "usercenter authorizeSync");
		if ("".equals(imei) || imei == null) {
			
			CustomLog.e(tag, " authorizeSync " + "串号不能为空");
		}
		//构造参数
		JSONObject json = new JSONObject();
		try
		{	
						
			json.put("imei", imei);
			
			if(!TextUtils.isEmpty(user))
			{
				if (!TextUtils.isEmpty(appkey)) {
					json.put("account", user + "|" + appkey);
				}else {
					json.put("account", user);
				}
			}
			if(!TextUtils.isEmpty(password))
			{
				json.put("password", password);
			}
			if(!TextUtils.isEmpty(productid))
			{
				json.put("productId", productid);
			} 
			if(!TextUtils.isEmpty(deviceType))
			{
				json.put("deviceType", deviceType);
			} 
			if(!TextUtils.isEmpty(appkey))
			{
				json.put("appKey", appkey);
			} 
			if(!TextUtils.isEmpty(appType))
			{
				json.put("appType", appType);
			} 
		}
		
		catch(Exception ex)
		{
			CustomLog.e(tag, "异常： "+ex.getMessage());
			
			return null;
		}
		
		String params = URLEncoder.encode(json.toString());
				
		String url = ConstConfig.getAuthorizeUrl();
		CustomLog.d(tag, "ConstConfig.getAuthorizeUrl() = " + url);
		return super.execSync(url, "service=" + "authorize" + "&params=" + params);
		
	}
	@Override
	protected Users parseContentBody(JSONObject content)
			throws InvalidateResponseException {
		Users users = null;
		if(content == null)
		{
			CustomLog.e(tag, "usercenter authorizeSync invalidate reponse");
			throw new InvalidateResponseException();
		}
		CustomLog.d(tag, content.toString());
		users = new Users();
		
		users.status = Integer.parseInt(content.optString("status"));
		users.message = content.optString("message");
		
		if ((content.optString("status")).equals("0")) {
			
			JSONObject user = content.optJSONObject("user");
			
			users.appType = user.optString("appType");
			users.uid = user.optString("uid");
			users.imei = user.optString("imei");
			users.nubeNumber = user.optString("nubeNumber");
			users.mobile = user.optString("mobile");
			users.nickName = user.optString("nickname");
			users.mail = user.optString("mail");
			users.accessToken = user.optString("accessToken");
			if (user.optBoolean("allowedRecommend")) {
				users.allowedRecommend = 	"true";
			}else {
				users.allowedRecommend = 	"false";
			}
			
			users.headUrl = user.optString("headUrl");
			users.productId = user.optString("productId");

			users.blockStrangeCall = user.optString("blockStrangeCall");
			users.prod002 = user.optString("prod002");
			users.deviceType = user.optString("deviceType");
			users.isEnableMeeting = user.optInt("isEnableMeeting");
			users.isEnableQueue = user.optInt("isEnableQueue");
			users.isEnableCharMessage = user.optInt("isEnableCharMessage");
			users.isEnableShortVideo = user.optInt("isEnableShortVideo");
			users.isEnablePicture = user.optInt("isEnablePicture");
			users.isEnableCard = user.optInt("isEnableCard");
			
		} else {
			CustomLog.e(tag, "status不为0");
		}
		return users;
	}

	@Override
	protected Parser getParser() {
		return new UserCenterParse();
	}
	

}
