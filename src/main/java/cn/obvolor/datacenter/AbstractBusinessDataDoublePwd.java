/*
 * Sends the same content to two server addresses at once and delivers at most one parsed result
 * through onSuccess. Each request's callbacks record their own server status in shared fields and
 * read the other server's status. A failure is reported only after both have failed. A success is
 * parsed unless the other server has already succeeded, so the later success is dropped.
 * ProcessSuccess parses the reply with the subclass's Parser and parseContentBody, then uses the
 * body's hasMeetingPwd flag and both servers' states to decide whether to deliver it.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 包含双地址密码处理的http处理类
 * 如果没有密码，返回成功，并取第一个返回的结果对象。
 * 如果有密码，先返回的优先使用。
 */

public class AbstractBusinessDataDoublePwd<T> {

	private String tag = getClass().getName();
	private String FirstServerUrl;
	private String SecondServerUrl;
	private PostTextHttp FirstHttpPost;
	private PostTextHttp SecondHttpPost;
	/**
	 * Each request's status is written by its own callbacks and read by the other request's
	 * callbacks to decide which one reports.
	 */
	private ServerStaus FirstServerStatus = ServerStaus.STATUS_NONE;
	private ServerStaus SecondServerStatus = ServerStaus.STATUS_NONE;
	/**
	 * Set by the base onSuccess; once true, ProcessSuccess still parses later replies but delivers
	 * nothing more.
	 */
	private boolean HasOnSuccess = false;
	
	private enum PwdStatus{
		STATUS_NONE,	// 未处理状态
		STATUS_SUCCESS, // 含有密码
		STATUS_FAILED 	// 没有密码
	}
	
	/**
	 * Password flag from each server's reply; it stays NONE until that reply reaches the
	 * hasMeetingPwd check.
	 */
	private PwdStatus firstPwd = PwdStatus.STATUS_NONE;
	private PwdStatus secondPwd = PwdStatus.STATUS_NONE;
	
	private enum ServerStaus{
		STATUS_NONE,	// 未处理状态
		STATUS_SUCCESS, // 请求成功
		STATUS_FAILED 	// 请求失败
	}

	/**
	 * 
	 * @param FirstServerUrl		第一个地址，建议使用主地址
	 * @param SecondServerUrl		第二个地址，建议使用备地址
	 * @param content
	 * @return						返回0表示至少有一个请求发送正常，-1000表示请求均未能发送出去
	 */
	public int exec(String FirstServerUrl , String SecondServerUrl ,String content){
		this.FirstServerUrl = FirstServerUrl;
		this.SecondServerUrl = SecondServerUrl;
		// requestUrl is only used in onFail's log text, so failures from either server log the
		// first address.
		requestUrl = FirstServerUrl;
		int FirstServerReturn = FirstServerExec(this.FirstServerUrl, content);
		int SecondServerReturn = SecondServerExec(this.SecondServerUrl, content);
		// Example: if the first post returns a negative code and the second returns 0, exec
		// returns 0 and the caller waits for the callbacks.
		if(FirstServerReturn< 0 && SecondServerReturn< 0){
			return -1000;
		}else{
			return 0;
		}
	}

	protected int FirstServerExec(final String URL, final String content) {
		// A post already created for this server blocks a second send until cancel clears it.
		if (FirstHttpPost != null)
			return ExecResultCode.DOING_ERROR;
		
		FirstHttpPost = new PostTextHttp() {
			@Override
			protected void onRequestFailed(int statusCode) {
				FirstServerStatus = ServerStaus.STATUS_FAILED;
				// Failing first only records the status; whichever callback finds both servers
				// failed calls ProcessFail.
				if (SecondServerStatus == ServerStaus.STATUS_NONE) {
					// 等第二次访问的结果
					return;
				} else if (SecondServerStatus == ServerStaus.STATUS_SUCCESS) {
					//已经取得SecondServerUrl成功，不再处理
					return;
				} else if (SecondServerStatus == ServerStaus.STATUS_FAILED) {
					//两次都请求失败，错误返回
					ProcessFail(statusCode);
				}
			}

			@Override
			protected void onRequestFinished(int statusCode, String responseContent) {
				
				CustomLog.d(tag, "onRequestFinished1: " + responseContent);
				FirstServerStatus = ServerStaus.STATUS_SUCCESS;
				// With the other server still pending or failed, this reply is parsed; if the
				// other already succeeded, it is ignored.
				if (SecondServerStatus == ServerStaus.STATUS_NONE) {
					CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS "
							+ " & SecondServerStatus == ServerStaus.STATUS_NONE");
					ProcessSuccess(responseContent,1);
				} else if (SecondServerStatus == ServerStaus.STATUS_SUCCESS) {
					CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS "
							+ " & SecondServerStatus == ServerStaus.STATUS_SUCCESS");
					//已经取得SecondServerUrl成功，不再处理
					return;
				} else if (SecondServerStatus == ServerStaus.STATUS_FAILED) {
					CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS "
							+ " & SecondServerStatus == ServerStaus.STATUS_FAILED");
					ProcessSuccess(responseContent,1);
				}
			}
		};
		// Posts to the address stored by exec.
		FirstHttpPost.setURL(FirstServerUrl);
		return FirstHttpPost.postUrlEncodeContent(content);
	}

	protected int SecondServerExec(final String URL, final String content) {
		if (SecondHttpPost != null)
			return ExecResultCode.DOING_ERROR;
		
		SecondHttpPost = new PostTextHttp() {

			@Override
			protected void onRequestFailed(int statusCode) {
				SecondServerStatus = ServerStaus.STATUS_FAILED;
				if (FirstServerStatus == ServerStaus.STATUS_NONE) {
					// 等第一次访问的结果
					return;
				} else if (FirstServerStatus == ServerStaus.STATUS_SUCCESS) {
					//已经取得FirstServerUrl成功，不再处理
					return;
				} else if (FirstServerStatus == ServerStaus.STATUS_FAILED) {
					// 两次都请求失败，错误返回
					ProcessFail(statusCode);
				}
			}

			@Override
			protected void onRequestFinished(int statusCode, String responseContent) {
				CustomLog.d(tag, "onRequestFinished2: " + responseContent);
				SecondServerStatus = ServerStaus.STATUS_SUCCESS;				
				
				if (FirstServerStatus == ServerStaus.STATUS_NONE) {
					CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS "
							+ "& FirstServerStatus == ServerStaus.STATUS_NONE");
					ProcessSuccess(responseContent,2);
				} else if (FirstServerStatus == ServerStaus.STATUS_SUCCESS) {
					CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS "
							+ "& FirstServerStatus == ServerStaus.STATUS_SUCCESS");
					//已经取得FirstServerUrl成功，不再处理
					return;
				} else if (FirstServerStatus == ServerStaus.STATUS_FAILED) {
					CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS "
							+ "& FirstServerStatus == ServerStaus.STATUS_FAILED");
					ProcessSuccess(responseContent, 2);
				}
			}
		};
		SecondHttpPost.setURL(SecondServerUrl);
		return SecondHttpPost.postUrlEncodeContent(content);
	}

	public void cancel() {
		// Setting a post to null after cancelling lets the matching Exec method send again; the
		// status and password fields keep their values.
		if (FirstHttpPost == null)
			return;
		try{
			FirstHttpPost.cancel();
			FirstHttpPost = null;
		}catch(Exception e){
			CustomLog.e(tag,"first cancel:"+e.toString());
		}
		
		if (SecondHttpPost == null)
			return;
		try{
			SecondHttpPost.cancel();
			SecondHttpPost = null;
		}catch(Exception e){
			CustomLog.e(tag,"second cancel:"+e.toString());
		}

	}

	/**
	 * The base returns null, which ProcessSuccess would pass to onSuccess as the result unless a
	 * subclass overrides one of these methods.
	 */
	protected T parseContentBody(JSONObject jo)throws InvalidateResponseException  {
		return null;
	}

	protected T parseContentBody(int headerValue,JSONObject jo ) throws InvalidateResponseException {
		return parseContentBody(jo);
	}	
	/**
	 * A null parser makes ProcessSuccess report -131073 instead of parsing.
	 */
	protected Parser getParser() {
		return null;
	}

	/**
	 * 发送数据成功回调（改写使用）
	 * @param result
	 */
	protected void onSuccess(T result) {
		// An override of onSuccess must call this to set HasOnSuccess, or later replies can be
		// delivered again.
		HasOnSuccess = true;
		CustomLog.d(tag, "onSuccess");
		return;
	};

	/**
	 * 请求失败时调用（改写使用）
	 * @param headerValue
	 * @param headerText
	 */
	protected void onFail(int headerValue, String headerText) {
		CustomLog.e(tag, "onFail, statusCode = " + headerValue + " statusInfo = "
				+ headerText+"requestUrl:"+requestUrl);
	}

	 private String requestUrl;

	/**
	 * value is 1 for the first server's reply and 2 for the second; it selects which password flag
	 * is set and which server's state is checked.
	 */
	protected void ProcessSuccess(String responseContent,int value) {
		Parser parser = getParser();
		if (parser == null) {
			onFail(-131073,
					"服务器数据异常!");
			return;
		}

		parser.parse(responseContent);

		if (parser.isOk()) {
			
			
			T ob = null;
		    try {
		    	// Each parse failure maps to its own code from -131074 to -131076, reported
		    	// through onFail without delivering anything.
		    	ob = parseContentBody(parser.getHeaderValue(),parser.getBody());
		    } catch (InvalidateResponseException e) {
		    	onFail(-131074,
						"服务器数据异常!");
		    	return;
		    } catch (ClassCastException e) {
		    	onFail(-131075,
						"服务器数据异常!");
		    	return;
		    } catch (NumberFormatException e) {
		    	onFail(-131076,
						"服务器数据异常!");
		    	return;
		    }
		    
		    // Checked after parsing, so a reply that fails to parse is still reported through
		    // onFail even after a delivery.
		    if(HasOnSuccess){
		    	return;
		    }
		    
		    try{
			    // getInt throws JSONException when the key is missing or not numeric; the stack
			    // trace is printed and nothing is delivered or reported.
			    if(parser.getBody().getInt("hasMeetingPwd") == 1){
			    	if(value == 1){
			    		firstPwd = PwdStatus.STATUS_SUCCESS;
			    	}else if(value == 2){
			    		secondPwd = PwdStatus.STATUS_SUCCESS;
			    	}
			    }else{
			    	if(value == 1){
			    		firstPwd = PwdStatus.STATUS_FAILED;
			    	}else if(value == 2){
			    		secondPwd = PwdStatus.STATUS_FAILED;
			    	}
			    }
			    
			    //1表示第一个地址返回的结果，2表示第二个地址返回的结果
			    if(value == 1){
			    	// 找到密码，返回第一个地址的信息
					if (firstPwd == PwdStatus.STATUS_SUCCESS) {
						onSuccess(ob);
					}
					// 密码均没有找到
					else if (firstPwd == PwdStatus.STATUS_FAILED && secondPwd == PwdStatus.STATUS_NONE && 
							(SecondServerStatus == ServerStaus.STATUS_NONE || SecondServerStatus == ServerStaus.STATUS_FAILED )) {
						// 处理第一个地址成功返回
						onSuccess(ob);
					} 
			    }else if(value == 2){
			    	// 找到密码，返回第二个地址的信息
					if (secondPwd == PwdStatus.STATUS_SUCCESS) {
						onSuccess(ob);
					}
					//密码均没有找到
					else if (secondPwd == PwdStatus.STATUS_FAILED && firstPwd == PwdStatus.STATUS_NONE && 
							(FirstServerStatus == ServerStaus.STATUS_NONE || FirstServerStatus == ServerStaus.STATUS_FAILED)) {
						//第一个地址尚未返回或已经返回失败
						onSuccess(ob);
					} 
			    }
		    }catch(JSONException e){
		    	e.printStackTrace();
		    }
		} else {
			// A header that is not ok is reported with the parser's own code and text.
			onFail(parser.getHeaderValue(), parser.getHeaderText());
		}
	}

	protected void ProcessFail(int statusCode) {
		// The status code is that of whichever request failed second.
		onFail(statusCode, "网络不给力,请稍后重试!");
	}
}
