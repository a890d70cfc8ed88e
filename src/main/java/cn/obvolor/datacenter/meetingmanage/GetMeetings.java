/*
 * Retrieves the meeting list for a token and a participant contact, and returns the response
 * object flattened into a Map. getMeetings checks the token and URL, then sends service
 * GetMeetings with token and userContact through the inherited exec. parseContentBody copies every
 * top-level key of the response body with its raw value, so nested JSON stays a JSONObject or
 * JSONArray. getParser supplies MeetingManageParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GetMeetings extends AbstractBusinessData<Map<String,Object>> {
	private String TAG = GetMeetings.class.getName();
	
	public GetMeetings(){

	}
	
	/**
	 * 功    能：获取会议列表
	 * HTTP请求方式：POST
	 * 请求参数：token  ：标识
	 *         userContact ：参会人电话及IPVT号
	 * 返回结果：
				 rc	；接口本身的返回码。
				 rd	;描述。如果有错误，是错误描述
				 response中的各字段按键名放入Map返回
	 * */
	//获取会议室记录
	public int getMeetings(String token,String userContact){ 
		CustomLog.d(TAG,"call getMeetings . userContact = " + userContact);
	    if(token == null || token.equals("")){
	    	CustomLog.e(TAG, "token不合法");
	    	return -5;
	    }
	    String url=ConstConfig.getGetMeetingsUrl();
	    if(url == null || url.equals("")){
	    	CustomLog.e(TAG, "请求服务器地址为空");
	    	return ExecResultCode.PARAM_ERROR;
	    }	
		try {  
			JSONObject json = new JSONObject();			
			json.put("token", token);
			// userContact is not validated; a null value leaves the key out of the request.
			json.put("userContact", userContact);
			String params=null;
			CustomLog.d(TAG, "getMeetings success");
			params=URLEncoder.encode(json.toString());
			return exec(ConstConfig.getGetMeetingsUrl(),
					"service=GetMeetings&params="+params);
		} catch (Exception e) {
			CustomLog.e(TAG, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
      
	
    @Override
    protected Map<String, Object> parseContentBody(JSONObject bodyObject) throws InvalidateResponseException {
    	Iterator<String> keys = bodyObject.keys();
    	Map<String, Object> map=null;
    	// With no keys the map stays null, so an empty response body yields null rather than an
    	// empty map.
    	if (keys != null && keys.hasNext()) {
    		map=new HashMap<String,Object>();
			 String keyname=null;
			 try {		 
				 do {
					keyname = keys.next();
					map.put(keyname, bodyObject.get(keyname));
					CustomLog.e("key",keyname);
					 CustomLog.e("bodyObject",bodyObject.get(keyname).toString());
				 } while(keys.hasNext());

			 } catch (JSONException e) {
				 CustomLog.e(TAG, e.getMessage());
			 }
			         
		}
		CustomLog.e(TAG,"map: "+map);

		return map;

	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
	

}
