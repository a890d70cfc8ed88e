/*
 * Changes a user's password, given the new password and an access token. The request carries both
 * values as URL-encoded JSON in the params of a service=changePassword form body, and it also
 * appends the access token as its own accessToken form field. The reply's user object is read into
 * a UserInfo holding app type, nube number, mobile and uid, with UserCenterParse as the parser.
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
 * changepassword
 */
public abstract class ChangePassword extends AbstractBusinessData<UserInfo> {

	private String tag = ChangePassword.class.getName();

    public ChangePassword() {
    }

    /**
     * 修改密码
     * @param newPassword
     * @param accessToken 
     * @return
     */
    public int changePassword(String newPassword, String accessToken) {
        CustomLog.i(tag, "usercenter changePassword");

        // construct json
        JSONObject json = new JSONObject();

        // A JSONException here ends the call with JSON_FORMAT_ERROR before any request is sent.
        try {
            json.put("newPassword", newPassword);
            json.put("accessToken", accessToken);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        // The accessToken form field is appended as is, while its copy inside params is
        // URL-encoded.
        return super.exec(
                ConstConfig.getChangePassword(),
                "service=" + "changePassword" + "&params=" + params + "&accessToken=" + accessToken);
    }

    @Override
    protected UserInfo parseContentBody(JSONObject content)
            throws InvalidateResponseException {
    	UserInfo userinfo = null;
        // Null content is rejected before any field is read.
        if (content == null) {
            CustomLog.e(tag, "usercenter changePassword invalidate reponse");
            throw new InvalidateResponseException();
        }
    
        userinfo = new UserInfo();
        JSONObject userJsonObj = content.optJSONObject("user");     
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
