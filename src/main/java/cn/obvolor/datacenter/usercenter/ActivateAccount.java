/*
 * Activates an account with an activation code and a product id, optionally passing an app key.
 * Both overloads build the same JSON fields, URL-encode them into the params of a
 * service=activateAccount form body, and send it through the inherited exec. The reply's user
 * object is read into a UserInfo that holds app type, nube number, mobile and uid, with
 * UserCenterParse as the parser.
 */
package cn.obvolor.datacenter.usercenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.usercenter.data.UserInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

 /**
 * activate account
 */
public abstract class ActivateAccount extends AbstractBusinessData<UserInfo> {

    private String tag = ActivateAccount.class.getName();

    /**
     * Activate account
     */
    public int activateAccount(String account, String activateCode, String productId) {
        CustomLog.i(tag, "usercenter RegisterAccount");

        // construct json
        JSONObject json = new JSONObject();

        try {
        	// When the ConstConfig flag is set, ConstConfig.getAccount rewrites the account with
        	// the configured app key before it is sent. Otherwise the account is sent as given.
        	if (ConstConfig.getNeedtoaddAppkey()) {
        		json.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
			}else {
				json.put("account", account);
			}
            json.put("activateCode", activateCode);
            json.put("productId", productId);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super
                .exec(ConstConfig.getActivateAccount(), "service=" + "activateAccount"
                        + "&params=" + params);
    }
    
    /**
     * Sends the same request as the three-argument form, plus an appKey field. The account rewrite
     * still uses ConstConfig.getAppkey(), not this appKey argument.
     */
    public int activateAccount(String account, String activateCode, String productId,String appKey) {
        CustomLog.i(tag, "usercenter RegisterAccount");

        // construct json
        JSONObject json = new JSONObject();

        try {
        	if (ConstConfig.getNeedtoaddAppkey()) {
        		json.put("account", ConstConfig.getAccount(account,ConstConfig.getAppkey()));
			}else {
				json.put("account", account);
			}
            json.put("activateCode", activateCode);
            json.put("productId", productId);
            json.put("appKey", appKey);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super
                .exec(ConstConfig.getActivateAccount(), "service=" + "activateAccount"
                        + "&params=" + params);
    }

    @Override
    protected UserInfo parseContentBody(JSONObject content)
            throws InvalidateResponseException {
        UserInfo userinfo = null;
        // A null body is reported as InvalidateResponseException before any field is read.
        if (content == null) {
            CustomLog.e(tag, "enterprise login invalidate reponse");
            throw new InvalidateResponseException();
        }
    
        userinfo = new UserInfo();
        JSONObject userJsonObj = content.optJSONObject("user");     
        // optString does not throw when a field is missing, so an absent appType, nubeNumber,
        // mobile or uid still yields a UserInfo.
        userinfo.appType = userJsonObj.optString("appType");
        userinfo.nubeNumber = userJsonObj.optString("nubeNumber");
        userinfo.mobile = userJsonObj.optString("mobile");
        userinfo.uid = userJsonObj.optString("uid");
        return userinfo;

    }

    @Override
    protected Parser getParser() {
        return new UserCenterParse();
    }

}
