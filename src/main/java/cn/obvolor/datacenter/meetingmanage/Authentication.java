/*
 * Requests a login token for a phone id. It posts service=Login with a JSON params value to the
 * create-meeting URL through the inherited exec, and MeetingManageParser reads the reply.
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
 * 获取token
 */
public abstract class Authentication extends AbstractBusinessData<org.json.JSONObject> {

	private static final String TAG = Authentication.class.getName();

	public int authenticate(String phoneId){
		CustomLog.d(TAG, "call authenticate. phoneId = "+phoneId);
		// Returns -5 for a null or empty phoneId, and PARAM_ERROR when no create-meeting URL is
		// configured, before any request is built.
		if(phoneId == null || phoneId.equals("")){
			CustomLog.e(TAG, "参数phoneId为空");
			return -5;
		}
		
		if(ConstConfig.getCreateMeetingUrl() == null || ConstConfig.getCreateMeetingUrl().equals("")){
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		try {
			JSONObject json = new JSONObject();
		  	json.put("phoneId", phoneId);
			// The single-argument URLEncoder.encode uses the platform default charset; phoneId 123
			// gives params=%7B%22phoneId%22%3A%22123%22%7D.
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getCreateMeetingUrl(), 
					"service=Login&params="+jsonString);
			
		} catch (Exception e) {
			CustomLog.e(TAG, e.getMessage());
			// Any exception during building or exec is reported as JSON_FORMAT_ERROR.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
	
	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		// A null body is logged but still returned as null.
		if(jo == null){
		    CustomLog.e(TAG, "jo == null");
		}
		return  jo;
	}

}
