/*
 * Fetches the server's current date-time string. getTime posts service GetTimeNow with an empty
 * JSON object as params through the inherited exec. parseContentBody returns the response's
 * datetime value unchanged, and getParser supplies MeetingManageParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public  abstract class GetTimeNow extends AbstractBusinessData<String>{
	private static final String TAG = GetTimeNow.class.getName();
	
	public GetTimeNow(){
	
	}
	//接口名：获取系统当前时间
	/**
	     * 功    能：获取系统当前时间
	     * HTTP请求方式：POST
	     * 请求参数：无
	     * 返回结果：
       	   {
			    "response": {
			        "datetime": "2013-10-21 09:56:36"
			    }
			}

	     * 
	     * */
	public int getTime(){
		CustomLog.d(TAG, "Call GetTimeNow ");
	    String url=ConstConfig.getGetTimeNowUrl();
		if(url == null || url.equals("")){
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}		
		try {  
			JSONObject json = new JSONObject();			
			// The empty object is still encoded, so params carries the encoded form of {} rather
			// than being left out.
			String params = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getGetTimeNowUrl(),
					"service=GetTimeNow&params="+params);
		} catch (Exception e) {
			CustomLog.e(TAG, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
	
	@Override
	protected String parseContentBody(JSONObject jo)throws InvalidateResponseException {
		String return_result=null;
		try{
			if(jo==null){
				CustomLog.e(TAG, "GetTimeNow JSONObject == null");
				throw new InvalidateResponseException();
			}
			// getString throws when datetime is missing, which is reported as an invalid response;
			// the returned text is not parsed into a date.
			return_result=jo.getString("datetime");	
		}catch(JSONException e){
			CustomLog.e(TAG, "GetTimeNow JSONException");
			throw new InvalidateResponseException();			
		}
		return return_result;
	}

	@Override
	protected Parser getParser() {
		return  new MeetingManageParser();
	
	}
	
}
