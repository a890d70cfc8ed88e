/*
 * Requests the detail of one official account from the medical-center service and turns the reply
 * into an OffAccdetailInfo. appGetOffAccInfo posts the token and account id to the
 * appGetOffAccInfo endpoint through the inherited exec. parseContentBody then reads the reply's
 * data object, and getParser supplies a MedicalParser. The class is abstract, so callers work
 * through a subclass.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.OffAccdetailInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetOffAccInfo  extends MDSAbstractBusinessData<OffAccdetailInfo> {
	private String tag = MDSAppGetOffAccInfo.class.getName();
	
	public int appGetOffAccInfo(String token,String offaccid) {
		CustomLog.d(tag, "MDSAppGetOffAccInfo "+"token="+token+"offaccid = "+offaccid);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("officialAccountId", offaccid);
		}catch(Exception e) {
			// If filling the request body fails, the call ends with JSON_FORMAT_ERROR and no
			// request is sent.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetOffAccInfo",
				json.toString());
	}

	@Override
	protected OffAccdetailInfo parseContentBody(JSONObject jo) throws InvalidateResponseException {
		try {
			if(jo == null) {
				CustomLog.e(tag, "MDSAppGetOffAccInfo invalidate reponse");
				throw new InvalidateResponseException();
			}
			// getJSONObject throws when data is missing or not an object, and the catch below
			// turns that into InvalidateResponseException.
			JSONObject json = jo.getJSONObject("data");
			OffAccdetailInfo info = new OffAccdetailInfo();
			if (json != null){
				info.id = json.optString("id");
				info.name = json.optString("name");
				info.logoUrl = json.optString("logoUrl");
				// Text fields such as this one are URL-decoded, so '+' becomes a space and %XX
				// sequences become characters; ids, phone numbers and URLs are taken as sent.
				info.functionIntroduction = URLDecoder.decode(json.optString("introduction"));
				info.serviceTel = json.optString("customerPhone");
				info.businessScope = URLDecoder.decode(json.optString("scope"));
				info.enterpriseIntroduction = URLDecoder.decode(json.optString("entIntroduction"));
				info.themeBackgroundUrl = json.optString("themeBackgroundUrl");
				info.introduction = URLDecoder.decode(json.optString("homeIntroduction"));
				info.subscribeNumber = json.optString("subscribeNumber");
/*				是否订阅*/
				info.isSubscribe = json.optInt("isSubscribe");
				info.entName = json.optString("entName");
				info.articleIntro = URLDecoder.decode(json.optString("articleIntro"));
				info.articlePreviewUrl = json.optString("articlePreviewUrl");
			}
			return info;
			
		} catch (JSONException e) {
			CustomLog.e(tag, "MDSAppGetOffAccInfo invalidate reponse");
			throw new InvalidateResponseException();
		}
		
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
