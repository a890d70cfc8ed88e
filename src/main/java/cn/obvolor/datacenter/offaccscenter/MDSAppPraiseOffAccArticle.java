/*
 * Sends a praise value for one official-account article to the appPraiseOfficialAccountArticle
 * endpoint and hands back the raw reply. appPraiseOffAccArticle builds the body from token,
 * articleId and praise and runs it through the inherited exec. It returns JSON_FORMAT_ERROR if the
 * body cannot be built.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppPraiseOffAccArticle extends MDSAbstractBusinessData<JSONObject> {

	private String tag = MDSAppPraiseOffAccArticle.class.getName();
	/**
	 * 为公众号的文章点赞 
	 * @param token
	 * @param id
	 * @param praise
	 * @return
	 */
	public int appPraiseOffAccArticle(String token,String id,int praise) {
		CustomLog.d(tag, "appPraiseOffAccArticle "+"token="+token+"id ="+ id+"praise ="+praise);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("articleId", id);
			json.put("praise", praise);
		}catch(JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl() + "appPraiseOfficialAccountArticle",
				json.toString());
	}

	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		
		// No parsing is done: the reply object is returned as is, null included.
		return jo;
		
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
