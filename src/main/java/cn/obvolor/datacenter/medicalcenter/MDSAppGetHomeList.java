/*
 * Requests the medical center home page and turns the JSON reply into one MDSHomeInfo holding
 * three lists: recommended items, official account items and custom sections. Each custom section
 * carries its own article list. getHomeList builds a body holding the token and passes it with the
 * appGetHomeList URL to the inherited exec. parseContentBody is the override that reads the
 * reply's data object, and getParser supplies a new MedicalParser on each call. getHomeList
 * returns nothing, so callers never see exec's result code from it.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 获取健康医疗首页列表信息。
 * 
 */
public abstract class MDSAppGetHomeList extends MDSAbstractBusinessData<MDSHomeInfo> {
	/**
	 * 
	 * 获取健康医疗首页信息。
	 * 
	 * @param token 拿不到可传空。
	 * 
	 */
	public void getHomeList(String token) {
		// ------------------------构造请求body对象----------------
		JSONObject json = new JSONObject();
		try {
			// When token is null, put removes the key instead of storing it, so the body sent is
			// {}.
			json.put("token", token);
		} catch (Exception e) {
		}

		// The endpoint name is appended to the configured base URL with no separator added here.
		exec(ConstConfig.getMedicalCenterUrl() + "appGetHomeList", json.toString());
	}

	@Override
	protected MDSHomeInfo parseContentBody(JSONObject jo) {

		// optJSONObject gives null when data is absent or not an object; then an MDSHomeInfo with
		// nothing added to its lists is returned.
		JSONObject json = jo.optJSONObject("data");
		
		MDSHomeInfo homeInfo = new MDSHomeInfo();

		if (json != null){
			JSONArray RList = json.optJSONArray("homeRecommendList");
			if (RList.length() > 0) {
				for (int i = 0; i < RList.length(); i++) {
					JSONObject RTmp = RList.optJSONObject(i);
					MDSHomelistInfo info = new MDSHomelistInfo();
					// A non-object element still adds an MDSHomelistInfo with default fields, so
					// list positions match the reply's array.
					if (RTmp != null) {
						info.id = RTmp.optString("id");
						info.name = RTmp.optString("name");
						// Missing keys read as empty strings from optString and as 0 from optInt.
						info.articleType = RTmp.optInt("articleType");
						info.showName = RTmp.optString("showName");
						info.showPic = RTmp.optString("showPic");
					}
					homeInfo.homeRecommendList.add(info);
				}
			}

			JSONArray OList = json.optJSONArray("homeOfficialAccountList");

			if (OList.length() > 0) {
				for (int i = 0; i < OList.length(); i++) {
					JSONObject OTmp = OList.optJSONObject(i);
					MDSHomelistInfo info = new MDSHomelistInfo();
					if (OTmp != null) {
						// Official account entries read no articleType, so that field keeps its
						// default.
						info.id = OTmp.optString("id");
						info.name = OTmp.optString("name");
						info.showName = OTmp.optString("showName");
						info.showPic = OTmp.optString("showPic");
					}
					homeInfo.homeOfficialAccountList.add(info);
				}
			}

			JSONArray CList = json.optJSONArray("homeCustomList");

			if (CList.length() > 0) {
				for (int i = 0; i < CList.length(); i++) {
					JSONObject CTmp = CList.optJSONObject(i);
					MDSHomeCustomInfo info = new MDSHomeCustomInfo();
					if (CTmp != null) {
						info.customName = CTmp.optString("customName");
						info.showMode = CTmp.optInt("showMode");
						JSONArray AList = CTmp.optJSONArray("articleList");
						// Articles also read showPicType; for example, an articleList of [{...},
						// 5] gives two articles, the second with default fields.
						if (AList.length() > 0) {
							for (int j = 0; j < AList.length(); j++) {
								JSONObject ATmp = AList.optJSONObject(j);
								MDSHomelistInfo tmpInfo = new MDSHomelistInfo();
								if (ATmp != null) {
									tmpInfo.id = ATmp.optString("id");
									tmpInfo.name = ATmp.optString("name");
									tmpInfo.articleType = ATmp.optInt("articleType");
									tmpInfo.showName = ATmp.optString("showName");
									tmpInfo.showPic = ATmp.optString("showPic");
									tmpInfo.showPicType = ATmp.optInt("showPicType");
								}
								info.articleList.add(tmpInfo);
							}
						}

					}
					// A non-object section is still appended, with no name, default showMode and
					// no articles.
					homeInfo.homeCustomList.add(info);
				}
			}
		}
		return homeInfo;
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
