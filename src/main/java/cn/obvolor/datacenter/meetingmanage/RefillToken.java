/*
 * Extends a login token. refill validates the token and the address, posts {"token":...}
 * URL-encoded as service ExtendToken and returns exec's result code. Replies go through
 * MeetingManageParser, and parseContentBody returns the response object itself rather than mapping
 * it to a data class.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONObject;

/*
 * 协议名称：RefillToken
 * 服务名称: ExtendToken
 * 功能描述：刷新token
 */
public abstract class RefillToken 
       extends AbstractBusinessData<JSONObject> {
	private static final String TAG = RefillToken.class.getName();
	
	/**
     * 刷新token
     * 
     * @param token 需要刷新的token，必填
     * @return 请求结果码，参数或配置错误时为负数
     */
	public int refill(String token){
		
		CustomLog.d(TAG,"call refill");
		
		// A null or empty token returns -5 before the address is checked.
		if(null == token || token.equals("")){
			CustomLog.e(TAG, "token不合法");
			return -5;
		}

		if (ConstConfig.getRefillTokenUrl() == null || ConstConfig.getRefillTokenUrl().equals("")) {
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}

		try {
			JSONObject json = new JSONObject();
			
			json.put("token", token);
			
			String jsonString = URLEncoder.encode(json.toString());
			
			return exec(ConstConfig.getRefillTokenUrl(), "service=ExtendToken&params="
					+ jsonString);
		} catch (Exception e) {
			// Any exception thrown in the try block becomes JSON_FORMAT_ERROR.
			CustomLog.e(TAG, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

    @Override
    protected JSONObject parseContentBody(JSONObject jo)
    {
        // A null body is only logged, not rejected, so callers may receive null here.
        if (null == jo) {
        	CustomLog.e(TAG, "jo == null");
        }
        
    	return jo;
    }

}
