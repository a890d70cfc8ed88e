/*
 * Sends a text message. sendSMS requires a non-empty token, phone number and message, posts them
 * as token, phoneNumber and message to the create-meeting address under service SendSMS, and
 * returns exec's result code. MeetingManageParser reads the reply, which is typed as the empty
 * ResponseEmpty.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSMS extends AbstractBusinessDataSub<ResponseEmpty>{
	private String tag = SendSMS.class.getName();
	/**
	 * 发送短信
	 * @param token
	 * 由login返回的token，必填
	 * @param phoneNumber
	 * 接收短信的手机号码，必填
	 * @param msg
	 * 短信内容，必填
	 * @return
	 */
	public int sendSMS(String token, String phoneNumber,String msg){
		CustomLog.i(tag, "Call sendSMS,phoneNumber="+phoneNumber + " msg ="+msg);
		// Any null or empty argument returns -5 before the address is checked.
		if(token==null || token.equals("")
				|| phoneNumber==null || phoneNumber.equals("")
				|| msg==null || msg.equals("")){
			CustomLog.e(tag, "sendSMS ,参数不合法");
			return -5;
		}
		if (ConstConfig.getCreateMeetingUrl() == null || ConstConfig.getCreateMeetingUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("phoneNumber", phoneNumber);
			json.put("message", msg);
			
			String jsonString = URLEncoder.encode(json.toString());
			return exec(ConstConfig.getCreateMeetingUrl(), "service=SendSMS&params="
					+ jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON build failure returns -2 after the stack trace is printed.
			return -2;
		}
	}
	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
