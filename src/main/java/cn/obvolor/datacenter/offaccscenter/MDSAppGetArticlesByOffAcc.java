/*
 * Fetches one page of articles for a single official account and builds an MDSFocusPageInfo from
 * them. appGetArticlesByOffAcc posts token, officialAccountId, pageNo and pageSize to
 * "appGetArticlesByOffAcc" through the inherited exec. parseContentBody turns the reply's
 * data.articles array into MDSfocusOffAccArtcleInfo entries, and getParser gives a new
 * MedicalParser per call.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.MDSFocusPageInfo;
import cn.obvolor.datacenter.offaccscenter.data.MDSfocusOffAccArtcleInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetArticlesByOffAcc extends MDSAbstractBusinessData<MDSFocusPageInfo>{

	private String tag = MDSAppGetFocusOffAccArticles.class.getName();

	public MDSAppGetArticlesByOffAcc()
	{
		super();
	}

	/**
	 * For example, pageNo 2 and pageSize 10 send
	 * {"token":token,"officialAccountId":id,"pageNo":2,"pageSize":10}. A JSONException while
	 * building returns JSON_FORMAT_ERROR without calling exec.
	 */
	public int appGetArticlesByOffAcc(final String token, final String id,final int pageNo,final int pageSize) {
		CustomLog.d(tag, "AppGetArticlesByOffAcc pageNo ="+pageNo+"pageSize ="+pageSize);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("officialAccountId", id);
			json.put("pageNo", pageNo);
			json.put("pageSize", pageSize);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetArticlesByOffAcc", json.toString());
	}

	@Override
	protected MDSFocusPageInfo parseContentBody(JSONObject jo) throws InvalidateResponseException {
		try
		{
			// A null reply and any JSONException below both end in InvalidateResponseException, so
			// callers never receive a partly filled page from this path.
			if (jo == null)
			{
				CustomLog.e(tag, "AppGetArticlesByOffAcc jo == null");
				throw new InvalidateResponseException();
			}
			CustomLog.d(tag, jo.toString());
			MDSFocusPageInfo info = new MDSFocusPageInfo();
			JSONObject json = jo.optJSONObject("data");
			if (json != null)
			{

				JSONArray arr = json.optJSONArray("articles");
				MDSfocusOffAccArtcleInfo tmpinfo = null;
				// totalSize is read only when an articles array exists, so a reply with totalSize
				// but no array leaves it at its default.
				if (arr != null)
				{
					info.totalSize = json.optInt("totalSize");
					for (int i = 0; i < arr.length(); i++)
					{

						// getJSONObject throws JSONException if an element is not an object, which
						// abandons the whole page through the catch below.
						JSONObject tmp = arr.getJSONObject(i);

						tmpinfo = new MDSfocusOffAccArtcleInfo();
						tmpinfo.offaccId = tmp.optString("id");
						tmpinfo.offaccLoginUrl = tmp.optString("logoUrl");
						tmpinfo.offaccName = tmp.optString("officialAccountName");
						tmpinfo.articleId = tmp.optString("articleId");
						tmpinfo.articleTitle = tmp.optString("name");
						tmpinfo.showImgUrl = tmp.optString("previewUrl");
						tmpinfo.commentNumber = tmp.optInt("commentNumber");
						// URLDecoder.decode turns %XX escapes and '+' into characters, so
						// "a%20b+c" becomes "a b c". A malformed escape raises
						// IllegalArgumentException, which the JSONException catch does not handle.
						tmpinfo.instroduction = URLDecoder.decode(tmp.optString("description"));
						tmpinfo.praiseNumber = tmp.optInt("praiseNumber");
						tmpinfo.publishTime = tmp.optString("publishTime");
						tmpinfo.isEncipher = tmp.optInt("accessType");
						tmpinfo.encipherPwd = tmp.optString("accessPassword");
						tmpinfo.playCount = tmp.optInt("playCount");
						tmpinfo.articleType = tmp.optInt("articleType");
						info.focusList.add(tmpinfo);

					}
				}
			}
			return info;
		}
		catch (JSONException e)
		{
			CustomLog.e(tag, " AppGetArticlesByOffAcc invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}




}
