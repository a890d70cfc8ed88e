/*
 * Stores a user's feedback text. StoreFeedbackText wraps the text in a JSON object under
 * feedbackText, URL-encodes it and posts it as the StoreFeedbackText service to the suggestion
 * address from ConstConfig. It returns the inherited exec's code.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FeedBack extends AbstractBusinessDataSub<ResponseEmpty> {

	private String tag = FeedBack.class.getName();
	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
	
	public int StoreFeedbackText(String feedbackText){
		
		CustomLog.i(tag, "StoreFeedbackText, feedbackText:"+feedbackText);
		if (ConstConfig.getSuggestionUrl() == null
				|| ConstConfig.getSuggestionUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		JSONObject jsonObject = new JSONObject();
		// A JSONException here returns JSON_FORMAT_ERROR without logging. Anything thrown by the
		// encoding or exec below is not caught in this method.
		try {
			jsonObject.put("feedbackText", feedbackText);
		} catch (JSONException e) {

			return ExecResultCode.JSON_FORMAT_ERROR;

		}
		String jsonString = URLEncoder.encode(jsonObject.toString());

		return exec(ConstConfig.getSuggestionUrl(), "service=StoreFeedbackText&params="
				+ jsonString);
	}
}
