/*
 * Sends user-center account registrations. Each registerAccount overload packs its arguments into
 * a JSON object, URL-encodes that JSON text and wraps it as
 * "service=registerAccount&params=<encoded>". It hands this string to the inherited exec together
 * with the address from ConstConfig.getRegisterAccount(). The overloads differ only in how many
 * trailing fields (productType, appKey, dynamicUrl) they add. The int result is whatever exec
 * returns, or JSON_FORMAT_ERROR if building the JSON throws.
 */
package cn.obvolor.datacenter.usercenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RegisterAccount extends AbstractBusinessData<ResponseEmpty>
{
    /**
     * Log tag holding the fully qualified class name, used by every overload's entry log.
     */
    private String tag = RegisterAccount.class.getName();
    public static final String ProductType_SPSY = "spsy";
    public static final String ProductType_HVS = "hvs";
    
    
    
    /**
     * Base overload: sends appType, account, password, nubeNumber, imei, productId and deviceType.
     */
    public int registerAccount(String appType, String account, String password, String nubeNumber, String imei, String productId, String deviceType)
    {   		
        // Only imei and deviceType go into the log line; the other arguments are not logged.
        CustomLog.i(tag, "usercenter RegisterAccount, imei:" + imei + " deviceType: "+ deviceType);
        
        JSONObject params = new JSONObject();
        try
        {
        	params.put("appType", appType);
        	// When the ConstConfig flag is set, the account sent is
        	// ConstConfig.getAccount(account, ConstConfig.getAppkey()), built with the configured
        	// appkey. All four overloads use this configured appkey, including those that also
        	// take an appKey argument.
        	if(ConstConfig.getNeedtoaddAppkey()){
        		 params.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
        	}else{
        		params.put("account", account);
        	} 
        	params.put("password", password);
        	params.put("nubeNumber", nubeNumber);
            params.put("imei", imei);
            params.put("productId", productId);
            params.put("deviceType", deviceType);
        }
        catch (JSONException e)
        {
            // org.json put drops a key whose value is null instead of throwing, so a null argument
            // just leaves that field out of the request. This branch is reached only if put itself
            // throws.
            return ExecResultCode.JSON_FORMAT_ERROR;
        }
        
        // Encoding keeps the JSON's own characters from breaking the form fields. For example,
        // {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D. The one-argument encode uses the platform
        // default charset.
        String enParams = URLEncoder.encode(params.toString());
        StringBuilder strBuilder = new StringBuilder("service=")
                .append("registerAccount").append("&")
                .append("params").append("=").append(enParams);
        
        // The whole body goes through exec, and its result code is returned unchanged.
        return exec(ConstConfig.getRegisterAccount(), strBuilder.toString());
    }
    
    /**
     * Same request as the base overload, plus a productType field.
     */
    public int registerAccount(String appType, String account, String password, String nubeNumber, String imei, String productId, String deviceType,String productType)
    {   		
        CustomLog.i(tag, "usercenter RegisterAccount, imei:" + imei + " deviceType: "+ deviceType);
        
        JSONObject params = new JSONObject();
        try
        {
        	params.put("appType", appType);
        	if(ConstConfig.getNeedtoaddAppkey()){
       		 params.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
        	}else{
        		params.put("account", account);
        	}
        	params.put("password", password);
        	params.put("nubeNumber", nubeNumber);
            params.put("imei", imei);
            params.put("productId", productId);
            params.put("deviceType", deviceType);
            params.put("productType", productType);
        }
        catch (JSONException e)
        {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }
        
        String enParams = URLEncoder.encode(params.toString());
        StringBuilder strBuilder = new StringBuilder("service=")
                .append("registerAccount").append("&")
                .append("params").append("=").append(enParams);
        
        return exec(ConstConfig.getRegisterAccount(), strBuilder.toString());
    }

	/**
	 * Adds appKey as its own JSON field. The account suffix, when the flag is set, still comes
	 * from ConstConfig, not from this argument.
	 */
	public int registerAccount(String appType, String account,
			String password, String nubeNumber, String imei, String productId,
			String deviceType, String productType,String appKey) {
        CustomLog.i(tag, "usercenter RegisterAccount, imei:" + imei + " deviceType: "+ deviceType);
        
        JSONObject params = new JSONObject();
        try
        {
        	params.put("appType", appType);
        	if(ConstConfig.getNeedtoaddAppkey()){
			 params.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
        	}else{
        		params.put("account", account);
        	}
        	params.put("password", password);
        	params.put("nubeNumber", nubeNumber);
            params.put("imei", imei);
            params.put("productId", productId);
            params.put("deviceType", deviceType);
            params.put("productType", productType);
            params.put("appKey", appKey);
        }
        catch (JSONException e)
        {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }
        
        String enParams = URLEncoder.encode(params.toString());
        StringBuilder strBuilder = new StringBuilder("service=")
                .append("registerAccount").append("&")
                .append("params").append("=").append(enParams);
        
        return exec(ConstConfig.getRegisterAccount(), strBuilder.toString());
	}


	/**
	 * Widest overload: adds dynamicUrl after appKey. Everything else matches the overload above.
	 */
	public int registerAccount(String appType, String account,
			String password, String nubeNumber, String imei, String productId,
			String deviceType, String productType, String appKey,String dynamicUrl) {
        CustomLog.i(tag, "usercenter RegisterAccount, imei:" + imei + " deviceType: "+ deviceType);
        
        JSONObject params = new JSONObject();
        try
        {
        	params.put("appType", appType);
        	if(ConstConfig.getNeedtoaddAppkey()){
			 params.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
        	}else{
        		params.put("account", account);
        	}
			params.put("password", password);
			params.put("nubeNumber", nubeNumber);
            params.put("imei", imei);
            params.put("productId", productId);
            params.put("deviceType", deviceType);
            params.put("productType", productType);
            params.put("appKey", appKey);
            params.put("dynamicUrl", dynamicUrl);
        }
        catch (JSONException e)
        {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }
        
        String enParams = URLEncoder.encode(params.toString());
        StringBuilder strBuilder = new StringBuilder("service=")
                .append("registerAccount").append("&")
                .append("params").append("=").append(enParams);
        
        return exec(ConstConfig.getRegisterAccount(), strBuilder.toString());
	}
	
	/**
	 * Joins account and appkey with "|", so ("alice", "k1") gives "alice|k1". String.valueOf turns
	 * a null account into "null" rather than throwing.
	 */
	private String getAccount(String account,String appkey){
        StringBuilder strBuilder = new StringBuilder(String.valueOf(account))
        .append("|").append(appkey);
		return strBuilder.toString();
				
	}
    
    
    /**
     * Returns a fresh UserCenterParse on every call, so no parser state is carried between
     * requests.
     */
    @Override
    protected Parser getParser()
    {
        return new UserCenterParse();
    }
    
}
