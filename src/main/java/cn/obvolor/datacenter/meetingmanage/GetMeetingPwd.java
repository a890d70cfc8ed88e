/*
 * Requests a meeting's password from the meeting-management service and turns the reply into a
 * GetMeetingPwdInfo. getMeetingPwd checks the token and the primary URL, then packs token and
 * meetingId into a JSON object. It URL-encodes that object as the params value and hands both a
 * primary and a secondary URL to the inherited exec. getParser supplies a MeetingManageParser, and
 * parseContentBody builds the result from the response object.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataDouble;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.GetMeetingPwdInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMeetingPwd extends AbstractBusinessDataDouble<GetMeetingPwdInfo> {
	/**
	 * TAG is built from the runtime class name, so a subclass logs under its own name.
	 */
	protected final String TAG = this.getClass().getName();

	public GetMeetingPwd(){
	}

	/**
	 * 功    能：获取会议密码
	 * HTTP请求方式：POST
	 * 请求参数:
	 *    token  		：用户登录凭证
	 *    meetingId 	: 会议号
	 * 返回结果：
	 * rc			：返回码，0代表成功。非0代表失败
	 * rd	        ：描述。如果有错误，是错误描述
	 * response
	 * =>meetingPwd	：会议密码
	 * {
	 *   "result": {
	 *      "rc": 0,
	 *      "rd": ""
	 *   },
	 *   "response": {
	 *       "meetingPwd": "123456"
	 *   }
	 * }
	 * @param 		token		: 用户登录凭证
	 * @param 		meetingId 	: 会议Id	 
	 * */
	public int getMeetingPwd(String token,int meetingId){
		CustomLog.i(TAG, "meetingId="+meetingId);
		// A null or empty token is rejected with -5 before any request is built.
		if(token == null || token.equals("")){
			CustomLog.e(TAG, "参数token为空");
			return -5;
		}

		if(String.valueOf(meetingId) == null || String.valueOf(meetingId).equals("")){
			CustomLog.e(TAG, "参数meetingId为空");
			return -5;
		}
		
		String FirstRequestUrl = ConstConfig.getGetMeetingPwdUrl();
		if(FirstRequestUrl == null || FirstRequestUrl.equals("")){
			CustomLog.e(TAG, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		// Only the primary URL is checked; the secondary URL goes to exec exactly as returned,
		// even when it is null or empty.
		String SecondRequestUrl = ConstConfig.getSlaveGetMeetingPwdUrl();
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("meetingId", meetingId);
			String params = URLEncoder.encode(json.toString());
			return exec(FirstRequestUrl,
						SecondRequestUrl,
					    "service=GetMeetingPwd&params="+params
					);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}
	
	@Override
	protected GetMeetingPwdInfo parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		if(jo == null){
	    	CustomLog.e(TAG, "GETMEETINGPWD JSONObject == null");
	    	throw new InvalidateResponseException();
	    }
		GetMeetingPwdInfo Info = new GetMeetingPwdInfo();
		// optString gives an empty string rather than an exception when meetingPwd is absent from
		// the response.
		Info.meetingPwd = jo.optString("meetingPwd");
		return Info;
	}

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}
}
