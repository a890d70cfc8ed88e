/*
 * Fetches an article summary from the medical-center "appGetArticleSummary" endpoint and maps it
 * into a VideoInfo. appGetArticleInfo posts token, articleId and versionNo through the inherited
 * exec. parseContentBody then reads the reply's "data" object, and getParser supplies a new
 * MedicalParser on each call.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.VideoInfo;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetArticleInfo extends MDSAbstractBusinessData<VideoInfo>{

	private String tag = MDSAppGetArticleInfo.class.getName();

	public MDSAppGetArticleInfo()
	{
		super();
	}

	/**
	 * Returns JSON_FORMAT_ERROR without sending if the body cannot be built; otherwise it returns
	 * exec's code.
	 */
	public int appGetArticleInfo(final String token, final String id,final String versionNo) {
		CustomLog.d(tag, "appGetArticleInfo id = "+id);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("articleId", id);
			json.put("versionNo", versionNo);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetArticleSummary", json.toString());
	}

	@Override
	protected VideoInfo parseContentBody(JSONObject jo) throws InvalidateResponseException {
		// A null reply is rejected with InvalidateResponseException rather than producing an empty
		// VideoInfo.
		if (jo == null) {
			CustomLog.e(tag, "appGetArticleInfo jo == null");
			throw new InvalidateResponseException();
		}
		VideoInfo info = new VideoInfo();

		JSONObject json = jo.optJSONObject("data");
		// Without a "data" object, the VideoInfo is returned as constructed. Keys missing inside
		// it become "" through optString or 0 through optInt. Two keys land under other names:
		// "contentId" fills channelId and "activityPicUrl" fills activityPic.
		if (json != null)
		{
			info.webViewUrl = json.optString("webViewUrl");
			info.contentType = json.optInt("contentType");
			info.channelId = json.optString("contentId");
			info.name = json.optString("name");
			info.accessPassword = json.optString("accessPassword");
			info.accessType = json.optInt("accessType");
			info.enrollFlag =  json.optInt("enrollFlag");
			info.activityUrl = json.optString("activityUrl");
			info.activityPic = json.optString("activityPicUrl");
			info.signUpType = json.optString("signUpType");
		}
		return info;
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}




}
