/*
 * Sends one text POST to a business server and turns the reply into a typed result T through
 * subclass hooks. execSync blocks and returns the parsed value. exec starts a request whose
 * callbacks parse the reply and end in onSuccess or onFail. Both paths feed the raw reply to the
 * Parser from getParser and hand its body to parseContentBody, so with the default null parser no
 * reply ever yields a result. While httpPost is set a request is in flight and exec refuses to
 * start another.
 */
package cn.obvolor.datacenter;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * 业务数据类的业务逻辑抽象基类，完成了http请求，解析json数据包的通用操作
 * 
 * 请求方法：exec 异步，execSync同步
 * 子类通过getParser、parseContentBody解析数据，
 * 异步请求完成后回调onSuccess、onFail
 */
public class AbstractBusinessData<T>
{
	private PostTextHttp httpPost;
	/**
	 * The logging tag uses the runtime subclass name, so each subclass logs under its own name.
	 */
	private String tag = this.getClass().getName();
	private String requestUrl;
	
	/**
	 * 同步post的业务数据请求，连接异常时请求会被终止并抛出ConnectException
	 * @param serverUrl 服务器的完整url
	 * @param content post的内容数据
	 * @return 返回服务器数据
	 */
	protected T execSync(String serverUrl, String content)
	{
		httpPost = new PostTextHttp();
		httpPost.setURL(serverUrl);
		requestUrl = serverUrl;
		String ResponseContent = null;
		try{
			ResponseContent = httpPost.postUrlEncodeContentSync(content);
			CustomLog.d(tag, " ResponseContent = " + ResponseContent);
			// Only the one-argument parseContentBody is called here and parser.isOk is not
			// checked, so an override of the two-argument form has no effect on sync results.
			Parser parser = getParser();
			if(parser == null)
				return null;
			parser.parse(ResponseContent);
			try{
				return parseContentBody(parser.getBody());
			}
			catch(InvalidateResponseException e){
				CustomLog.e(tag, "同步接口parseContentBody异常: " + e.toString()+"requestUrl:"+requestUrl);
				return null;
			}
		}catch(ConnectException e){
			CustomLog.e(tag, "ConnectException");
			throw new ConnectException(e.getMessage());
		}finally{
			// Cleared in every outcome, including a thrown ConnectException, so a later exec is
			// not refused as busy.
			httpPost = null;
		}
	}
	
	/**
	 * 异步post的业务数据请求
	 * 
	 * @param serverUrl 服务器的完整url
	 * @param content post的内容数据
	 * @return -1:	请求正在进行，否则为发起请求的返回值
	 */
	protected int exec(String serverUrl, String content)
	{
		if(null != httpPost)
			return ExecResultCode.DOING_ERROR;
		
		requestUrl = serverUrl;
		httpPost = new PostTextHttp() {
					/**
					 * 当网络请求失败时调用
					 * @param status 错误码：请参考HTTP错误码定义
					 */
					protected void onRequestFailed(int status) {
						// Cleared before onFail so the callback can start another exec without
						// getting DOING_ERROR.
						httpPost = null;
						onFail(status , "网络不给力,请稍后重试!");
					}
					/**
					 * 网络请求结束时调用
					 * @param status http状态
					 * @param result 服务器数据
					 */
					protected void onRequestFinished(int status, String result) {
						CustomLog.d(tag, "onRequestFinished: " + result);
						httpPost = null;
						Parser parser = getParser();
						if(null == parser){
							// These error codes tell failures apart: -131073 means no parser,
							// -131074 an InvalidateResponseException, -131075 a ClassCastException
							// and -131076 a NumberFormatException while parsing.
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
					
		};
		
		httpPost.setURL(serverUrl);
		return httpPost.postUrlEncodeContent(content);
	}
	
	public void cancel(){
		if(null == httpPost)
			return ;
		
		try{
			httpPost.cancel();
			httpPost = null;
		}catch(Exception e){
			CustomLog.e(tag, "cancel:"+e.toString()+"requestUrl:"+requestUrl);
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
		return ;
	}

	
	protected void onFail(int nErrorCode, String text){
		// Failures for URLs containing "submitlog" are not logged, though subclasses overriding
		// onFail still receive them.
		if(!requestUrl.contains("submitlog"))
		{
			CustomLog.e(tag, "onFail, statusCode = " + nErrorCode + " statusInfo = " + text+"requestUrl:"+requestUrl);
		}
	}
	
}
