/*
 * Sends the same POST body to two servers at once, delivers the first successful reply to
 * onSuccess, and reports onFail only when both fail. Each request's callbacks mark its own
 * ServerStaus and read the other's. A success is processed unless the other server already
 * succeeded. A failure is reported only once the other server has failed too. Replies are not
 * stored, since a success is acted on as soon as it arrives. Parsing goes through ProcessSuccess
 * with getParser and parseContentBody, as in the single-server class.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * 使用该抽象类的功能：同时向两个不同的服务器发送同一个请求，如果都成功，以最先返回请求的服务器的响应为准，
 * 如果两个都失败了，就返回失败
 */
public class AbstractBusinessDataDouble<T>
{
	/**
	 * STATUS_NONE means that server has not answered yet; each server's callbacks read the other's
	 * status to decide whether to act.
	 */
	private enum ServerStaus {STATUS_NONE,STATUS_SUCCESS,STATUS_FAILED};
	private PostTextHttp FirstHttpPost;
	private PostTextHttp SecondHttpPost;
	private String tag = this.getClass().getName();
	private String FirstServerUrl;
	private String SecondServerUrl;
	private String requestUrl;
	
	
	
	/**
	 * These statuses are never reset, so reusing an instance compares against the previous round's
	 * outcome.
	 */
	private ServerStaus FirstServerStatus = ServerStaus.STATUS_NONE;
	private ServerStaus SecondServerStatus = ServerStaus.STATUS_NONE;
	
	
	public int exec(String FirstUrl, String SecondUrl, String content)//同时启动两个异步网络请求
	{
		
		FirstServerUrl = FirstUrl;
		SecondServerUrl = SecondUrl;
		requestUrl = FirstUrl;
		int FirstServerReturn =FirstServerExec(FirstServerUrl, content);
		int SecondServerReturn =SecondServerExec(SecondServerUrl, content);
		// Returns -1000 only if both launches returned a negative value; 0 means at least one
		// request is pending.
		if(FirstServerReturn<0 && SecondServerReturn< 0)
		{
			return -1000;
		}
			
		return 0;
	}
	
	
	protected int FirstServerExec(String serverUrl, String content)
	{
		// The callbacks never clear FirstHttpPost; only cancel does, so repeated calls on one
		// instance get DOING_ERROR here.
		if(null != FirstHttpPost)
			return ExecResultCode.DOING_ERROR;
		
		FirstHttpPost = new PostTextHttp() {
					/**
					 * 当网络请求失败时调用
					 * @param status 错误码：请参考HTTP错误码定义
					 */
					protected void onRequestFailed(int status) {
						FirstServerStatus=ServerStaus.STATUS_FAILED;
						// The second server has not answered, so this waits, since that server may
						// still succeed.
						if(SecondServerStatus == ServerStaus.STATUS_NONE)
						{
							return;
						}
						else if(SecondServerStatus == ServerStaus.STATUS_SUCCESS)
						{
							// The second server's reply was already delivered, so this failure is
							// dropped.
							return;
						}
						else if(SecondServerStatus == ServerStaus.STATUS_FAILED)
						{
							// Both have failed; onFail receives the status of this failure, which
							// is the later one.
							ProcessFail(status);
						}						
					}
					/**
					 * 网络请求结束时调用
					 * @param status http状态
					 * @param result 服务器数据
					 */
					protected void onRequestFinished(int status, String result) {
						CustomLog.d(tag, "onRequestFinished1: " + result);
						FirstServerStatus = ServerStaus.STATUS_SUCCESS;
						if(SecondServerStatus == ServerStaus.STATUS_NONE)
						{
							CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_NONE");
							// This is the first answer to arrive, so it is processed at once and
							// the other server's later success will be ignored.
							ProcessSuccess(result);
						}
						else if(SecondServerStatus == ServerStaus.STATUS_SUCCESS)
						{
							CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_SUCCESS");
							// The second server's reply was processed when it arrived, so this one
							// is discarded.
							return;
						}
						else if(SecondServerStatus == ServerStaus.STATUS_FAILED)
						{
							CustomLog.d(tag, "FirstServerStatus == ServerStaus.STATUS_SUCCESS  & SecondServerStatus == ServerStaus.STATUS_FAILED");
							// The second server failed earlier, so this reply is the only one to
							// use.
							ProcessSuccess(result);
						}
						return ;
					}					
		};
		
		FirstHttpPost.setURL(FirstServerUrl);
		return FirstHttpPost.postUrlEncodeContent(content);
	}

	protected int SecondServerExec(String serverUrl, String content)
	{
		if(null != SecondHttpPost)
			return ExecResultCode.DOING_ERROR;
		
		
		SecondHttpPost = new PostTextHttp() {
					/**
					 * 当网络请求失败时调用
					 * @param status 错误码：请参考HTTP错误码定义
					 */
					protected void onRequestFailed(int status) {
						SecondServerStatus=ServerStaus.STATUS_FAILED;
						if(FirstServerStatus == ServerStaus.STATUS_NONE)
						{
							return;
						}
						else if(FirstServerStatus == ServerStaus.STATUS_SUCCESS)
						{
							return;
						}
						else if(FirstServerStatus == ServerStaus.STATUS_FAILED)
						{
							ProcessFail(status);
						}
					}
					/**
					 * 网络请求结束时调用
					 * @param status http状态
					 * @param result 服务器数据
					 */
					protected void onRequestFinished(int status, String result) {
						CustomLog.d(tag, "onRequestFinished2: " + result);
						SecondServerStatus = ServerStaus.STATUS_SUCCESS;
						if(FirstServerStatus == ServerStaus.STATUS_NONE)
						{
							CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_NONE");
							// Mirrors the first server's logic: whichever success is recorded
							// first is the one delivered.
							ProcessSuccess(result);
						}
						else if(FirstServerStatus == ServerStaus.STATUS_SUCCESS)
						{
							CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_SUCCESS");
							return;
						}
						else if(FirstServerStatus == ServerStaus.STATUS_FAILED)
						{
							CustomLog.d(tag, "SecondServerStatus == ServerStaus.STATUS_SUCCESS & FirstServerStatus == ServerStaus.STATUS_FAILED");
							ProcessSuccess(result);
						}
					}					
		};
		
		SecondHttpPost.setURL(SecondServerUrl);
		return SecondHttpPost.postUrlEncodeContent(content);
	}

	
	public void cancel(){
		// Returns before checking SecondHttpPost when FirstHttpPost is null, so the second request
		// is cancelled only if the first handle is set.
		if(null == FirstHttpPost)
			return ;
		
		try{
			FirstHttpPost.cancel();
			FirstHttpPost = null;
		}catch(Exception e){
			CustomLog.e(tag, "first cancel:"+e.toString());
		}
		
		if(null == SecondHttpPost)
			return ;
		
		try{
			SecondHttpPost.cancel();
			SecondHttpPost = null;
		}catch(Exception e){
			CustomLog.e(tag, "second cancel:"+e.toString());
		}
	}
	
	//所有业务数据包Json中除"http"之外的内容，即"body"以下的部分(默认方式)
	protected T parseContentBody(JSONObject innerBody) throws InvalidateResponseException
	{
		return null;
	}
	
	/**
	 * (扩展方式)
	 * @param headerCode 有效：业务addition字段的错误码
	 * @param body		 所有业务数据包Json中除"http"之外的内容，
	 * 					 即"body"以下的部分
	 */
	protected T parseContentBody(int headerCode, JSONObject body) throws InvalidateResponseException
	{
		return parseContentBody(body);
	}
	
	//获取parser对象
	protected Parser getParser(){
		return null;
	}
	
	//成功时的回调接口
	protected void onSuccess(T result){
		CustomLog.d(tag, "onSuccess");
		return ;
	}

	
	protected void onFail(int nErrorCode, String text){
		CustomLog.e(tag, "onFail, statusCode = " + nErrorCode + " statusInfo = " + text+"requestUrl:"+requestUrl);
	}
	
	/**
	 * Unlike the combined variant, this logs nothing about the reply. Error codes -131073 to
	 * -131076 mean no parser, InvalidateResponseException, ClassCastException and
	 * NumberFormatException respectively.
	 */
	protected void ProcessSuccess(String result){
		Parser parser = getParser();
		if(null == parser){
			onFail(-131073, "服务器数据异常!");
			return;
		}
		parser.parse(result);
		if( parser.isOk() ){
			Object ob = null;
			try{
				ob = parseContentBody(parser.getHeaderValue(), parser.getBody());
			}
			catch(InvalidateResponseException e){
				onFail(-131074, "服务器数据异常!");
				return ;
			}
			catch(ClassCastException e){	//处理强制类型转换异常
				onFail(-131075, "服务器数据异常!");
				return;
			}
			catch (NumberFormatException e) { //处理数字转换异常
				onFail(-131076, "服务器数据异常!");
				return;
			}
			
			onSuccess((T)ob);
		}
		else
			onFail(parser.getHeaderValue(), parser.getHeaderText());
	}
	
	protected void ProcessFail(int status)
	{
		onFail(status , "网络不给力,请稍后重试!");
	}
	
}
