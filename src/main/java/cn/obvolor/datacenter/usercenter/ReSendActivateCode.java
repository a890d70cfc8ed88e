/*
 * Asks the user center to send an account's activation code again. The four overloads add fields
 * step by step: first account and productId, then productType, then appKey, then dynamicUrl. Each
 * one builds JSON, URL-encodes it into the params of a service=reSendActivateCode form body, and
 * returns the int from the inherited exec. Only the two forms that take appKey rewrite the account
 * through ConstConfig when its flag is set, and UserCenterParse is the parser.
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

/**
 * resend activationcode
 */
public abstract class ReSendActivateCode extends AbstractBusinessData<ResponseEmpty> {

    private String tag = ReSendActivateCode.class.getName();
    
    /**
     * These are values a caller can pass as productType to the three-, four- or five-argument
     * overloads. No overload sends them by itself.
     */
    public static final String ProductType_SPSY = "spsy";
    public static final String ProductType_HVS = "hvs";

    public int reSendActivateCode(String account, String productId) {
        CustomLog.i(tag, "usercenter reSendActivateCode, account:" + account + "productId:"+productId);

        // construct json
        JSONObject json = new JSONObject();

        try {
            // In this form the account is sent exactly as given, with no app-key rewrite.
            json.put("account", account);
            json.put("productId", productId);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        // The single-argument URLEncoder.encode uses the platform default charset.
        String params = URLEncoder.encode(json.toString());

        return super.exec(
                ConstConfig.getReSendActivateCode(),
                "service=" + "reSendActivateCode" + "&params=" + params);
    }

    /**
     * Sends the same request as the two-argument form plus a productType field, such as
     * ProductType_SPSY or ProductType_HVS.
     */
    public int reSendActivateCode(String account, String productId, String productType) {
        CustomLog.i(tag, "usercenter reSendActivateCode, account:" + account + "productId:"+productId);

        // construct json
        JSONObject json = new JSONObject();

        try {
            json.put("account", account);
            json.put("productId", productId);
            json.put("productType", productType);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super.exec(
                ConstConfig.getReSendActivateCode(),
                "service=" + "reSendActivateCode" + "&params=" + params);
    }
    
    public int reSendActivateCode(String account, String productId, String productType,String appKey) {
        CustomLog.i(tag, "usercenter reSendActivateCode, account:" + account + "productId:"+productId);

        // construct json
        JSONObject json = new JSONObject();

        try {
        	// With the ConstConfig flag set, the account is rewritten using the configured app
        	// key, not the appKey argument, which is sent separately below.
        	if (ConstConfig.getNeedtoaddAppkey()) {
        		json.put("account", ConstConfig.getAccount(account, ConstConfig.getAppkey()));
			}
        	else {
				json.put("account", account);
			}
            json.put("productId", productId);
            json.put("productType", productType);
            json.put("appKey", appKey);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super.exec(
                ConstConfig.getReSendActivateCode(),
                "service=" + "reSendActivateCode" + "&params=" + params);
    }
    /**
     * Adds a dynamicUrl field to the four-argument request, and handles the account in the same
     * way.
     */
    public int reSendActivateCode(String account, String productId, String productType,String appKey,String dynamicUrl) {
    	CustomLog.i(tag, "usercenter reSendActivateCode, account:" + account + "productId:"+productId);
    	
    	// construct json
    	JSONObject json = new JSONObject();
    	
    	try {
			if (ConstConfig.getNeedtoaddAppkey()) {
				json.put("account", ConstConfig.getAccount(account, ConstConfig.getAppkey()));
			}
			else {
				json.put("account", account);
			}
    		json.put("productId", productId);
    		json.put("productType", productType);
    		json.put("appKey", appKey);
    		json.put("dynamicUrl", dynamicUrl);
    	} catch (JSONException e) {
    		return ExecResultCode.JSON_FORMAT_ERROR;
    	}
    	
    	String params = URLEncoder.encode(json.toString());
    	
    	return super.exec(
    			ConstConfig.getReSendActivateCode(),
    			"service=" + "reSendActivateCode" + "&params=" + params);
    }
    
    @Override
    protected Parser getParser() {
        return new UserCenterParse();
    }
}
