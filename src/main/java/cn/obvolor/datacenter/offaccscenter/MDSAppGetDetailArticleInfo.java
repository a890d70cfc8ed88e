/*
 * Fetches full article details from the medical-center "getArticleInfo" endpoint and maps them
 * into an ArticleDetailInfo. getDetailArticleInfo posts token and id through the inherited exec.
 * parseContentBody reads the scalar fields straight from the reply object and fills three lists
 * from the "schedules", "customizedContents" and "videos" arrays. Unlike the other request classes
 * shown, getParser returns a new OffAccParser.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.offaccscenter.data.ArticleDetailInfo;
import cn.obvolor.datacenter.offaccscenter.data.ArticleDetailInfoCts;
import cn.obvolor.datacenter.offaccscenter.data.ArticleDetailInfoSds;
import cn.obvolor.datacenter.offaccscenter.data.ArticleDetailInfoVideos;
import cn.obvolor.log.CustomLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetDetailArticleInfo extends MDSAbstractBusinessData<ArticleDetailInfo>{

	private String tag = MDSAppGetDetailArticleInfo.class.getName();

	public MDSAppGetDetailArticleInfo()
	{
		super();
	}


	/**
	 * Takes id before token. A put failure is only printed, and the request is still sent with
	 * whatever keys were added by then.
	 */
	public int getDetailArticleInfo(String id,String token)
	{
		CustomLog.d(tag, "MDSAppGetDetailArticleInfo id="+id);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return exec(ConstConfig.getMedicalCenterUrl()+"getArticleInfo", json.toString());
	}

	@Override
	protected ArticleDetailInfo parseContentBody(JSONObject jo)  {

		// Expects a non-null jo, since the first optString call dereferences it; text fields
		// absent from the reply become "" through optString.
		ArticleDetailInfo info = new ArticleDetailInfo();
		ArticleDetailInfoSds sdsinfo = null;
		ArticleDetailInfoCts ctsinfo = null;
		ArticleDetailInfoVideos videoinfo = null;
		// A JSONException from getJSONObject on a non-object element is printed, and the partly
		// filled info is still returned. Lists filled before the failure keep their entries, while
		// the lists after it stay as constructed.
		try
		{
			JSONArray sdsarr;
			JSONArray ctsarr;
			JSONArray videos;

			info.name = jo.optString("name");
			info.introduction = jo.optString("introduction");
			info.label = jo.optString("label");
			info.previewUrl = jo.optString("previewUrl");
			info.accessPassword = jo.optString("accessPassword");
			info.commentType = jo.optString("commentType");
			info.description = jo.optString("description");
			info.creator = jo.optString("creator");
			sdsarr = jo.optJSONArray("schedules");
			ctsarr = jo.optJSONArray("customizedContents");
			videos = jo.optJSONArray("videos");
			// A missing array is skipped, leaving its list as ArticleDetailInfo constructed it;
			// elements are appended in array order.
			if (sdsarr != null)
			{
				for (int i = 0; i < sdsarr.length(); i++)
				{
					JSONObject scsjson = sdsarr.getJSONObject(i);
					sdsinfo = new ArticleDetailInfoSds();
					sdsinfo.showType = scsjson.optString("showType");
					sdsinfo.schedueDate = scsjson.optString("schedueDate");
					sdsinfo.content = scsjson.optString("content");
					info.schedules.add(sdsinfo);
				}
			}

			if (ctsarr != null)
			{
				for (int j = 0; j < ctsarr.length(); j++)
				{
					JSONObject ctsjson = ctsarr.getJSONObject(j);
					ctsinfo = new ArticleDetailInfoCts();
					ctsinfo.title = ctsjson.optString("title");
					ctsinfo.content = ctsjson.optString("content");

					info.customizedContents.add(ctsinfo);
				}

			}
			if (videos != null)
			{
				for (int k = 0; k < videos.length(); k++)
				{
					JSONObject videojson = videos.getJSONObject(k);
					videoinfo = new ArticleDetailInfoVideos();
					videoinfo.fileName = videojson.optString("fileName");
					videoinfo.updated = videojson.optString("updated");
					videoinfo.creator = videojson.optString("creator");
					videoinfo.cotentType = videojson.optString("cotentType");
					videoinfo.sort = videojson.optString("sort");
					videoinfo.introduction = videojson.optString("introduction");

					info.videos.add(videoinfo);
				}
			}
		}catch (JSONException e)
		{
			e.printStackTrace();
		}

		return info;
	}


	@Override
	protected Parser getParser() {
		return new OffAccParser();
	}




}
