/*
 * Requests a still frame from a video through the CDN video service. getVieoImage posts token,
 * fileurl, second, width and height as JSON via exec, and the reply's outputurl reaches onSuccess
 * as a String.
 */
package cn.obvolor.datacenter.cdnuploadimg;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import org.json.JSONException;
import org.json.JSONObject;

/** 视频截图**/
public class CdnGetVideoImage extends MDSAbstractBusinessData<String>{

	public void getVieoImage(String token, String fileurl,int second,int width,int height){
		
		JSONObject json = new JSONObject();
		try{
			json.put("token", token);
			json.put("fileurl", fileurl);
			json.put("second", second);
			json.put("width", width);
			json.put("height", height);
		}catch (JSONException e) {
		}
		// The int from exec, such as DOING_ERROR while a request is pending, is dropped, so the
		// outcome only shows through onSuccess or onFail.
		exec(ConstConfig.getCdnVideoUrl(),json.toString());
	}
	
	@Override
	protected String parseContentBody(JSONObject jo) {
		// Stays empty when the body is null or has no outputurl.
		String outputurl="";
		if(jo!=null){
			outputurl=jo.optString("outputurl");
		}
		return outputurl;
	}
	
	
	@Override
	protected Parser getParser() {
		return new CdnUploadParser();
	}
	
}
