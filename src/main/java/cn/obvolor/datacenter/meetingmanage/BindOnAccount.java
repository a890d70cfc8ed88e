/*
 * Binds an account to a device by its IMEI. It posts service=BindOnAccount with {"imei": ...} as
 * the URL-encoded params value to the bind-on-account URL and returns the inherited exec's result.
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
 * 按imei绑定账号
 */
public abstract class BindOnAccount extends AbstractBusinessData<org.json.JSONObject> {

	private static final String TAG = BindOnAccount.class.getName();

	public int bind(String imei){
		CustomLog.d(TAG, "call bind imei = "+imei);
		// Returns -5 for a null or empty imei and PARAM_ERROR when the bind-on-account URL is
		// unset; no request is sent in either case.
		if(imei == null || imei.equals("")){
			CustomLog.e(TAG, "参数不合法");
			return -5;
		}
		
		if(ConstConfig.getBindOnAccountUrl() == null || ConstConfig.getBindOnAccountUrl().equals("")){
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		try {
			JSONObject json = new JSONObject();
			json.put("imei", imei);
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getBindOnAccountUrl(), "service=BindOnAccount&params="+jsonString);
			
		} catch (Exception e) {
			CustomLog.e(TAG, e.getMessage());
			// Every exception, not only JSON errors, ends here and becomes JSON_FORMAT_ERROR.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}

	
	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		
		// Logs a null body but returns it unchanged rather than throwing.
		if(jo == null){
		    CustomLog.e(TAG, "jo == null");
		}
		return  jo;
	}

}
