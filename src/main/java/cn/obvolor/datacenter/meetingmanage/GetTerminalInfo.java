/*
 * Asks the server which video resolution class suits a terminal model and maps the answer onto
 * DeviceResolutionType. getterminalinfo sends the terminal string through the inherited exec under
 * service GetTerminalInf. parseContentBody turns the resolution text into an enum value, with vga
 * as the fallback.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.DeviceResolutionType;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GetTerminalInfo extends  AbstractBusinessDataSub<DeviceResolutionType> {
	private String tag = GetTerminalInfo.class.getName();
	/**
	 *功    能：获取终端信息
	 * HTTP请求方式：POST
	 * 请求参数:
	 *terminal	：终端信息，型号。如：AMAZON KFTT
	 *返回结果：
	 * =>resolution	：返回终端分辨率。如：qvga、vga、720p（hdpi）
	 *         1080p（xhdpi），其他情况默认vga
	 *{
	 *   "result": {
	 *      "rc": 0,
	 *      "rd": ""
	 *   },
	 *   "response": {
	 *       "resolution": "720p"
	 *   }
	 *}
	 * */
	public  int getterminalinfo(String terminal){
		CustomLog.i(tag, "terminal: "+ terminal);
		String url= ConstConfig.getGetTerminalInfoUrl();
		if(url == null || url.equals("")){
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		JSONObject json = new JSONObject();
		try {
			// terminal is not validated; a null value drops the key from the request.
			json.put("terminal", terminal);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		String params = URLEncoder.encode(json.toString());

		return exec(ConstConfig.getGetTerminalInfoUrl(),"service=GetTerminalInf" + "&params="
				+ params);
	}

	@Override
	protected DeviceResolutionType parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		DeviceResolutionType rType = DeviceResolutionType.vga;
		try{
		    if (jo == null) {
		    	CustomLog.e(tag, "GetTerminalInfo JSONObject == null");
		    	throw new InvalidateResponseException();
		     }

		    // The comparisons ignore case: "720P" and "720p" both map to hdpi, and "1080p" maps to
		    // xhdpi.
		    if(jo.getString("resolution").equalsIgnoreCase("qvga")){
		    	return DeviceResolutionType.qvga;
		    }else if(jo.getString("resolution").equalsIgnoreCase("vga")){
		    	return DeviceResolutionType.vga;
		    }
		    else if(jo.getString("resolution").equalsIgnoreCase("720p")){
	           return DeviceResolutionType.hdpi;
		   }
		   else if(jo.getString("resolution").equalsIgnoreCase("1080p")){
	           return DeviceResolutionType.xhdpi;
		   }

	   }catch(JSONException e){
		    // A missing resolution key makes getString throw, so it is reported as an invalid
		    // response rather than falling back to vga.
		    CustomLog.e(tag, "GetTerminalInfo invalidate reponse");
		    throw new InvalidateResponseException();
	   }
	   
	   // Any other resolution text, for example "480p", ends up here and yields vga.
	   CustomLog.e(tag, "GetTerminalInfo失败，默认返回vga类型");

	   return rType;
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
