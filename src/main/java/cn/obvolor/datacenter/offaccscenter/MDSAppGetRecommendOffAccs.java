/*
 * Fetches a page of pinned (recommended) official accounts, each with its article list, and builds
 * a RecommedPageInfo from the reply. appGetRecommedOffAccs sends token, page number and page size
 * to the appGetRecommendOffAccs endpoint through the inherited exec. parseContentBody walks
 * data.officialAccounts and, inside each account, its articles array. A missing data object or
 * accounts array yields an empty page rather than an error, while a malformed account entry raises
 * InvalidateResponseException.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.ArtcleInfo;
import cn.obvolor.datacenter.offaccscenter.data.MDSRecommedOffaccInfo;
import cn.obvolor.datacenter.offaccscenter.data.RecommedPageInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetRecommendOffAccs extends MDSAbstractBusinessData<RecommedPageInfo>{

	private String tag = MDSAppGetRecommendOffAccs.class.getName();
	/**
	 * 获取置顶的（推荐）公众号列表
	 * @param token
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public int appGetRecommedOffAccs(String token,int pageNo,int pageSize) {
		CustomLog.d(tag, "appGetRecommedOffAccs "+"token ="+token+"pageNo ="+pageNo+"pageSize ="+pageSize);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("pageNo", pageNo);
			json.put("pageSize", pageSize);
		}catch(JSONException e) {
			// Returns JSON_FORMAT_ERROR instead of sending a request if the body cannot be built.
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetRecommendOffAccs",
				json.toString());
	}

	@Override
	protected RecommedPageInfo parseContentBody(JSONObject jo) throws InvalidateResponseException {
		
		try {
			if(jo == null) {
				CustomLog.e(tag, "appGetRecommedOffAccs jo == null");
				throw new InvalidateResponseException();
			}
			CustomLog.d(tag, jo.toString());
			RecommedPageInfo recomInfo = new RecommedPageInfo(); 
			// optJSONObject returns null rather than throwing, so a reply without data gives an
			// empty RecommedPageInfo with totalSize left at its default.
			JSONObject json = jo.optJSONObject("data");
			if (json != null){
				JSONArray arr = json.optJSONArray("officialAccounts");
				if (arr != null) {
					// totalSize is read from data, not counted from the array, and it is set only
					// when officialAccounts is present.
					recomInfo.totalSize = json.optInt("totalSize");
					for (int i = 0; i < arr.length(); i++){
						// getJSONObject throws JSONException for a non-object entry, which aborts
						// the whole page through the catch below.
						JSONObject tmpJson = arr.getJSONObject(i);
						MDSRecommedOffaccInfo info = new MDSRecommedOffaccInfo();
						/**
						 * 公众号id
						 */
						info.offaccid = tmpJson.optString("offAccId");
						
						info.logoUrl = tmpJson.optString("logoUrl");
						info.name = tmpJson.optString("name");
						// Only the introduction is URL-decoded; the other account fields are
						// copied as sent.
						info.introduction = URLDecoder.decode(tmpJson.optString("introduction"));
						info.subscribe = tmpJson.optInt("subscribe");
						
						JSONArray articleArr = tmpJson.optJSONArray("articles");
						if (articleArr != null) {
							for (int j = 0; j < articleArr.length(); j++){
								JSONObject articleJson = articleArr.optJSONObject(j);
								ArtcleInfo articleInfo = new ArtcleInfo();
								/**
								 * 文章id
								 */
								articleInfo.articleId = articleJson.optString("articleId");
								/**
								 * 文章标题
								 */
								articleInfo.title = articleJson.optString("name");
								/**
								 * 发布时间
								 */
								articleInfo.publishTime = articleJson.optString("published");
								articleInfo.playCount = articleJson.optInt("playCount");
								
								// isEncipher holds the raw accessType integer and encipherPwd the
								// accessPassword string; they are 0 and empty when absent.
								articleInfo.isEncipher = articleJson.optInt("accessType");
								articleInfo.encipherPwd = articleJson.optString("accessPassword");
								//文章类型
								articleInfo.articleType = articleJson.optInt("articleType");
								articleInfo.previewUrl = articleJson.optString("previewUrl");
								// Articles keep the order of the server's array.
								info.artcleList.add(articleInfo);
							}
						}
						
						recomInfo.recommedList.add(info);
					}
				}
				
			}
			
			
			return recomInfo;
			
		} catch (JSONException e) {
			CustomLog.e(tag, " appGetRecommedOffAccs invalidate reponse");
			throw new InvalidateResponseException();
		}
		
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
