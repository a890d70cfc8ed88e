/*
 * Asks the medical-center service for the playback details of a piece of content and returns them
 * as a PlayerInfo. appGetVideoInfo posts token, content id and content type to the
 * appGetContentInfo endpoint through the inherited exec. parseContentBody reads url, poster and
 * previewType from the reply's data object.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.PlayerInfo;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetVideoInfo  extends MDSAbstractBusinessData<PlayerInfo> {
	private String tag = MDSAppGetVideoInfo.class.getName();
	
	public int appGetVideoInfo(String token,String contentId,int contentType) {
		CustomLog.d(tag, "appGetVideoInfo "+"token="+token+"urlId = "+ contentId + "contentType ="+contentType);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("contentId", contentId);
			json.put("contentType", contentType);
		}catch(Exception e) {
			// If the body cannot be built, the call returns JSON_FORMAT_ERROR without sending a
			// request.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetContentInfo",
				json.toString());
	}

	@Override
	protected PlayerInfo parseContentBody(JSONObject jo) throws InvalidateResponseException {
		try {
			if(jo == null) {
				CustomLog.e(tag, "appGetVideoInfo invalidate reponse");
				throw new InvalidateResponseException();
			}
			// A missing or non-object data throws JSONException, which the catch reports as
			// InvalidateResponseException.
			JSONObject json = jo.getJSONObject("data");
			PlayerInfo info = new PlayerInfo();
			if (json != null){
				info.url = json.optString("url");
				info.poster = json.optString("poster");
				// previewType falls back to 0 and the strings to empty when absent.
				info.previewType = json.optInt("previewType");
			}
			return info;
			
		} catch (JSONException e) {
			CustomLog.e(tag, "appGetVideoInfo invalidate reponse");
			throw new InvalidateResponseException();
		}
		
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
