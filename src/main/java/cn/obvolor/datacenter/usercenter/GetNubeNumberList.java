/*
 * Asks the user center for one or more nube numbers for a device, and returns the first number and
 * a transaction id as a NubeNumberInfo. The two-argument form sends only appType, imei and a fixed
 * user type. The other overloads fill in a count of 1 or the app key literal shown, then pass on
 * to the five-argument form, which checks the count before sending. Each form builds JSON,
 * URL-encodes it into the params of a service=getNubeNumberList form body, and returns the int
 * from the inherited exec.
 */
package cn.obvolor.datacenter.usercenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.usercenter.data.NubeNumberInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取NubeNUmber和token
 */
public abstract class GetNubeNumberList extends AbstractBusinessData<NubeNumberInfo> {

	private String tag = GetNubeNumberList.class.getName();
	public static final int USERTYPE_OUTER = 1;//外部普通用户
	public static final int USERTYPE_INNER = 2;//内部用户
	public static final int USERTYPE_PUBLIC = 3;//办公电话公众号用户
	public static final int USERTYPE_PROFESSIONAL = 4;//专业会议应用用户
	public static final int USERTYPE_THIRDPARTY = 5;//第三方会议系统用户
	public static final int USERTYPE_JIHUIYI = 6;//基会议客户端用户
	public static final int USERTYPE_UNKNOWN = 7;//未知用户来源
    public GetNubeNumberList() {
    }

    /**
     * 获取nubeNumber和token
     * @param imei
     * @param appType 
     * @return
     */
    public int getNubeNumberList(String imei, String appType) {
        CustomLog.i(tag, "usercenter getNubeNumberList, imei:" + imei);

        // construct json
        JSONObject json = new JSONObject();

        try {
            json.put("appType", appType);
            json.put("imei", imei);
            // This form always reports the user as USERTYPE_JIHUIYI (6), and it sends no num or
            // appKey.
            json.put("userType", USERTYPE_JIHUIYI);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super.exec(
                ConstConfig.getGetNubeNumberList(),
                "service=" + "getNubeNumberList" + "&params=" + params);
    }
    
    public int getNubeNumberList(String imei, String appType,String appKey,int userType) {
    	CustomLog.i(tag, "usercenter getNubeNumberList, imei:" + imei);
    	
    	// Requests a single number, which the count check in the five-argument form lets through
    	// unchanged.
    	int num = 1;
    	
    	return getNubeNumberList(imei, appType, appKey,num,userType);
    }
    
    public int getNubeNumberList(String imei, String appType,int num,int userType) {
    	CustomLog.i(tag, "usercenter getNubeNumberList, imei:" + imei);
    	// Fills appKey with the literal shown, then passes on to the five-argument form with the
    	// caller's count and user type.
    	String appKey = "";
    	return getNubeNumberList(imei, appType, appKey,num,userType);
    }
    
    public int getNubeNumberList(String imei, String appType,String appKey,int num,int userType) {
        CustomLog.i(tag, "usercenter getNubeNumberList, imei:" + imei);
        // A num below 1 is refused with -5 and no request is sent, while a num above 10 is capped.
        // For example, num=0 returns -5, num=25 sends 10, and num=3 is sent as 3.
        if (num < 1) {
        	CustomLog.e(tag, "num不能小于1");
				return -5;
		}else if (num > 10) {
				CustomLog.e(tag, "num大于10时,取num等于10");
			num = 10;
		}
        // construct json
        JSONObject json = new JSONObject();

        try {
            json.put("appType", appType);
            json.put("imei", imei);
            json.put("appKey", appKey);
            json.put("num", num);
            json.put("userType", userType);
        } catch (JSONException e) {
            return ExecResultCode.JSON_FORMAT_ERROR;
        }

        String params = URLEncoder.encode(json.toString());

        return super.exec(
                ConstConfig.getGetNubeNumberList(),
                "service=" + "getNubeNumberList" + "&params=" + params);
    }
    
    @Override
    protected NubeNumberInfo parseContentBody(JSONObject content)
            throws InvalidateResponseException {
    	
    	try {
    		
			if (content == null) {
				CustomLog.e(tag, "enterprise login invalidate reponse");
				throw new InvalidateResponseException();
			}
			CustomLog.d(tag, content.toString());
			NubeNumberInfo nubenumberinfo = new NubeNumberInfo();
			
			JSONObject nubenumberinfoJsonObj  = content.optJSONObject("nubeNumberInfo");		
			// The reply's transId field is stored as the token.
			nubenumberinfo.token = nubenumberinfoJsonObj .optString("transId");
			
			// getJSONArray throws if nubeNumberlist is missing, and getString(0) throws on an
			// empty list. Both cases land in the catch and become InvalidateResponseException.
			// Only the first number is kept, even when num asked for more.
			JSONArray ja = nubenumberinfoJsonObj.getJSONArray("nubeNumberlist");
			nubenumberinfo.nubeNumber = ja.getString(0);
			return nubenumberinfo;
    	} catch (JSONException ex) {

			CustomLog.e(tag, "usercenter getNubeNumberList invalidate reponse");
			throw new InvalidateResponseException();
		}

    }

    @Override
    protected Parser getParser() {
        return new UserCenterParse();
    }
}
