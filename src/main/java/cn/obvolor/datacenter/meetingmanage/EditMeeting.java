/*
 * Edits a meeting's contact on the server. editMeeting checks the token and the edit address,
 * sends token, meetingId and userContact as the URL-encoded params of the EditMeeting service, and
 * returns the inherited exec's code. Replies are read with EditMeetingParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EditMeeting extends
		AbstractBusinessData<ResponseEmpty> {

	@Override
	protected Parser getParser() {
		return new EditMeetingParser();
	}
	private String tag=EditMeeting.class.getName();
	public int editMeeting(String token, int meetingId, String contact){
		CustomLog.i(tag, " editMeeting, meetingId:"+meetingId+"userContact:"+contact+"token"+token);
		// A missing token returns -5 before the address is checked, as in the other meeting
		// requests.
		if (token==null||token.equals("")) {
			CustomLog.e(tag, "参数token为空");
			return -5;

		}
		if (ConstConfig.getEditMeetingUrl()==null||ConstConfig.getEditMeetingUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;

		}
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("token", token);
			// meetingId goes out as a JSON number, and the contact goes under the key userContact.
			jsonObject.put("meetingId", meetingId);
			jsonObject.put("userContact", contact);
			String jsonString=URLEncoder.encode(jsonObject.toString());
			return exec(ConstConfig.getEditMeetingUrl(), "service=EditMeeting&params=" + jsonString);
		} catch (JSONException e) {
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;

		}
		
	}

}
