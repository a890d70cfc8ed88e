/*
 * Posts content to a server address, either synchronously or asynchronously. If the connection
 * fails, it retries once on the address from getSlaveUrl. Replies are parsed with the subclass's
 * Parser and parseContentBody. execSync returns the parsed object or null, while exec reports
 * through onSuccess, onFail or onFailForAcquireAccountInfo. A non-null httpPost marks a request in
 * progress: exec refuses to start while it is set, and each path clears it when done.
 */
package cn.obvolor.datacenter;

import android.annotation.SuppressLint;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * 
 * 封装http处理的底层类
 */

//查询账号信息加入失败自动连接备用服务器
public class AbstractBusinessDataForAcquireAccountInfo<T> {

	private String tag = AbstractBusinessDataForAcquireAccountInfo.class
			.getName();

	private PostTextHttp httpPost;

	/**
	 * Set when the async fallback is tried and never reset, so an instance tries the slave address
	 * at most once across all exec calls.
	 */
	private boolean bSlaveHttpStatus = false;
	/**
	 * 同步处理
	 * @param content
	 * @return		返回序列化后的结果对象
	 */
	@SuppressLint("NewApi")
	protected T execSync(final String URL, final String content) {
		httpPost = new PostTextHttp();
		httpPost.setURL(URL);
		requestUrl = URL;
		String responseContent = null;
		
		try{
			// Only ConnectException leads to the slave retry; an exception from the retry itself
			// propagates to the caller.
			responseContent = httpPost.postUrlEncodeContentSync(content);
			CustomLog.d(tag, " ResponseContent1 = " + responseContent);
		}catch(ConnectException e){
			String slaveUrl = getSlaveUrl();
			// With no slave address, the connection error is rethrown as a new ConnectException
			// with the same message.
			if (slaveUrl.isEmpty())
	        {
				CustomLog.e(tag, " slaveUrl.isEmpty()");
	            throw new ConnectException(e.getMessage());
	        }else{
	        	CustomLog.w(tag, "connect to slave server");
	    		httpPost.setURL(slaveUrl);
	    		responseContent = httpPost.postUrlEncodeContentSync(content);
	    		CustomLog.d(tag, " ResponseContent2 = " + responseContent);
	        }
		}finally{
			// Cleared in finally, even when an exception propagates, so a later exec is not
			// blocked.
			httpPost = null;
		}
		
		Parser parser = getParser();
		if (parser == null) {
			return null;
		}
		parser.parse(responseContent);
		// A header that is not ok goes to onFailForAcquireAccountInfo with the body text, and null
		// is returned.
		if (!parser.isOk()) {
			onFailForAcquireAccountInfo(parser.getHeaderValue(), parser.getBody().toString());
			return null;
		}
		try {
			return parseContentBody(parser.getBody());
		} catch (InvalidateResponseException e) {
			return null;
		}

	}
	
	private String requestUrl;

	/**
	 * 异步调用
	 * @param URL
	 * @param content
	 * @return	发送结果
	 */
	protected int exec(final String URL, final String content) {
		// A non-null httpPost means a request is still running.
		if (httpPost != null)
			return ExecResultCode.DOING_ERROR;
		requestUrl = URL;
		httpPost = new PostTextHttp() {
			@SuppressLint("NewApi")
			@Override
			protected void onRequestFailed(int statusCode) {
				CustomLog.e(tag, "onRequestFailed. statusCode =" + statusCode+"requestUrl:"+requestUrl);
				httpPost = null;
				
				// Negative status codes count as connection failures; non-negative ones go
				// straight to onFail.
				if(statusCode < 0){
					//连接失败时，尝试一次备用地址
					if(!bSlaveHttpStatus && !getSlaveUrl().isEmpty()){
						// 连接备地址
						CustomLog.w(tag, "connect to slave server" + content);

						bSlaveHttpStatus = true;
						// httpPost must be null before the recursive call, or exec's guard would
						// return DOING_ERROR; the return value of that call is ignored.
						httpPost = null;
						exec(getSlaveUrl(), content);
					}
					else{
						// Example: a negative code after the slave was already tried, or with no
						// slave address, reaches onFailForAcquireAccountInfo(code, null).
						onFailForAcquireAccountInfo(statusCode, null);
					}
				}else{
					onFail(statusCode, "网络不给力,请稍后重试!");
				}
				
			}

			@Override
			protected void onRequestFinished(int statusCode,
					String responseContent) {
				CustomLog.d("onRequestFinished:", responseContent);
				httpPost = null;
				Parser parser = getParser();
				if (parser == null) {
					onFail(
							-131073,
							"服务器数据异常!");
					return;
				}
				parser.parse(responseContent);
				if (parser.isOk()) {
					try {
						onSuccess(parseContentBody(parser.getBody()));
					} catch (InvalidateResponseException e) {
						onFail(
								-131074,
								"服务器数据异常!");
					} catch (ClassCastException e) {
						onFail(
								-131075,
								"服务器数据异常!");
					} catch (NumberFormatException e) {
						onFail(
								-131076,
								"服务器数据异常!");
					}
				} else {
					// Server-side errors carry the header value and body text.
					onFailForAcquireAccountInfo(parser.getHeaderValue(), parser
							.getBody().toString());//放到此处依然属于http response返回的
				}
			}
		};
		httpPost.setURL(URL);
		return httpPost.postUrlEncodeContent(content);
	}

	/**
	 * Returning an empty string disables the fallback in both paths; subclasses override this to
	 * supply a backup address.
	 */
	protected String getSlaveUrl(){
		return "";//由用户选择是否需要扩展
	}
	public void cancel() {
		if (httpPost == null)
			return;
		try{
		httpPost.cancel();
		httpPost = null;
		}catch(Exception e){
			CustomLog.e(tag, "cancel:"+e.toString()+"requestUrl:"+requestUrl);
		}
	}

	/**
	 * 改用具体的类来处理服务器返回的body
	 * 
	 * @param jo
	 * @return
	 * @throws InvalidateResponseException
	 */

	protected T parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		return null;
	}

	protected Parser getParser() {
		return null;
	}

	protected void onSuccess(T result) {
	};

	protected void onFailForAcquireAccountInfo(int statusCode, String statusInfo){};
	
	protected void onFail(int statusCode, String statusInfo){};
	
}
