/*
 * Base for JSON-over-HTTP service calls. A subclass builds a request body, calls execSync, exec
 * (JSON POST), exeg (GET) or exeu (multipart POST), and supplies getParser and parseContentBody to
 * turn the response into a T. The asynchronous paths report through onSuccess or onFail, plus
 * onUploadProgress for exeu; execSync returns T or null instead. httpPost and httpGet double as
 * in-flight markers: while one is non-null, another call of that kind returns DOING_ERROR, and
 * callbacks and cancel reset them to null. execSync neither checks nor keeps that marker; it sets
 * httpPost itself and clears it when done.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.GetTextHttp;
import cn.obvolor.network.httprequest.PostContentProgress;
import cn.obvolor.network.httprequest.PostTextHttp;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.entity.mime.content.ContentBody;
import org.json.JSONObject;

public class MDSAbstractBusinessData<T> {

	/**
	 * Non-null while a POST is pending; exec and exeu refuse to start another until it is cleared.
	 */
	private PostTextHttp httpPost;
	private GetTextHttp httpGet;
	/**
	 * Runtime class name, so log lines name the concrete subclass.
	 */
	private String tag = this.getClass().getName();
	/**
	 * Last URL requested; read only by log messages.
	 */
	private String requestUrl;
	/**
	 * Blocks on the POST and returns the body parsed by the one-argument parseContentBody. Unlike
	 * exec, it never calls parser.isOk(), so the body is parsed whatever the header says. It
	 * returns null when there is no parser or parsing throws InvalidateResponseException.
	 */
	protected T execSync(String url, String requestContent) {
		httpPost = new PostTextHttp();
		httpPost.setURL(url);
		requestUrl=url;
		String responseContent= null;
		try {
			httpPost.setHttpHeader("Content-Type", "application/json");
			try {
				responseContent = httpPost.postCotentSync(requestContent,"UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			CustomLog.d(tag, " ResponseContent = " + responseContent+"requestUrl:"+requestUrl);
			Parser parser = getParser();
			if(parser == null) {
				return null;
			}

			parser.parse(responseContent);

			try {
				return parseContentBody(parser.getBody());
			} catch (InvalidateResponseException e) {
				CustomLog.e(tag, "同步接口parseContentBody异常: " + e.toString()+"requestUrl:"+requestUrl);
				return null;
			}
		} catch (ConnectException e) {
			CustomLog.e(tag, "ConnectException"+"requestUrl:"+requestUrl);
			// Logged with the URL, then rethrown as a new ConnectException carrying only the
			// message.
			throw new ConnectException(e.getMessage());
		} finally {
			// Runs on every exit, including the early returns and the rethrow.
			httpPost = null;
		}
	}
	
	/**
	 * Starts an asynchronous JSON POST and returns the code from postJsonContent. It returns
	 * DOING_ERROR if a POST from this instance is still pending, or -1 after onFail(-131077) if
	 * encoding fails.
	 */
	protected int exec(String url, String requestContent) {
		// only one asynchronous request per instance
		if(httpPost != null) {
			return ExecResultCode.DOING_ERROR;
		}
		requestUrl=url;
		httpPost = new PostTextHttp() {
			
			@Override
			protected void onRequestFailed(int statusCode) {
				// The marker is cleared before onFail, so a handler can start a new request from
				// inside onFail.
				httpPost = null;
				MDSAbstractBusinessData.this.onFail(statusCode, "网络不给力,请稍后重试!");
			}
			
			@Override
			protected void onRequestFinished(int statusCode, String responseContent) {
				CustomLog.d(tag, "onRequestFinished: " + responseContent);
				httpPost = null;
				// A fresh parser is taken for each response.
				Parser parser = getParser();
				if(parser == null) {
					MDSAbstractBusinessData.this.onFail(-131073, "服务器数据异常!");
					return;
				}
				
				parser.parse(responseContent);
				if(parser.isOk()) {
					// Fixed failure codes: -131073 no parser, -131074 InvalidateResponseException,
					// -131075 ClassCastException, -131076 NumberFormatException. Other exceptions
					// propagate out of the callback.
					T ob = null;
					try {
						// The two-argument form lets a subclass see the header value; by default
						// it delegates to the one-argument form.
						ob = parseContentBody(parser.getHeaderValue(),
								parser.getBody());
					} catch (InvalidateResponseException e) {
						MDSAbstractBusinessData.this.onFail(-131074, "服务器数据异常!");
						return;
					} catch (ClassCastException e) {
						MDSAbstractBusinessData.this.onFail(-131075, "服务器数据异常!");
						return;					
					} catch (NumberFormatException e) {
						MDSAbstractBusinessData.this.onFail(-131076, "服务器数据异常!");
						return;					
					}
					// Reached only when parsing returned normally; ob is null if the subclass
					// returns null.
					MDSAbstractBusinessData.this.onSuccess(ob);
				} else {
					// The server's own header value and text become the failure code and message.
					MDSAbstractBusinessData.this.onFail(parser.getHeaderValue(),
							parser.getHeaderText());
				}
			}
		};
		
		httpPost.setURL(url);
		
		
		try {
			return httpPost.postJsonContent(requestContent);
		} catch (UnsupportedEncodingException e) {
			MDSAbstractBusinessData.this.onFail(-131077, "服务器数据异常!");
			return -1;
		}
	}
	
	/**
	 * Same response handling as exec, but as a GET on httpGet. That marker is separate, so one GET
	 * and one POST can be pending at the same time.
	 */
	protected int exeg(String url, String requestContent){
		if(httpGet != null) {
			return ExecResultCode.DOING_ERROR;
		}
		requestUrl=url;
		httpGet = new GetTextHttp(){

			@Override
			protected void onRequestFailed(int statusCode) {
				httpGet = null;
				MDSAbstractBusinessData.this.onFail(statusCode, "网络不给力,请稍后重试!");
				
			}

			@Override
			protected void onRequestFinished(int statusCode,
					String responseContent) {
				CustomLog.d(tag, "onRequestFinished: " + responseContent);
				httpGet = null;
				Parser parser = getParser();
				if(parser == null) {
					MDSAbstractBusinessData.this.onFail(-131073, "服务器数据异常!");
					return;
				}
				
				parser.parse(responseContent);
				if(parser.isOk()) {
					T ob = null;
					try {
						ob = parseContentBody(parser.getHeaderValue(),
								parser.getBody());
					} catch (InvalidateResponseException e) {
						MDSAbstractBusinessData.this.onFail(-131074, "服务器数据异常!");
						return;
					} catch (ClassCastException e) {
						MDSAbstractBusinessData.this.onFail(-131075, "服务器数据异常!");
						return;					
					} catch (NumberFormatException e) {
						MDSAbstractBusinessData.this.onFail(-131076, "服务器数据异常!");
						return;					
					}
					MDSAbstractBusinessData.this.onSuccess(ob);
				} else {
					MDSAbstractBusinessData.this.onFail(parser.getHeaderValue(),
							parser.getHeaderText());
				}
				
			}
			
		};
		
		httpGet.setURL(url);
		return httpGet.get();
		
	}
	
	/**
	 * Cancels both kinds of request. If httpPost.cancel() throws, the exception is only logged and
	 * httpPost is not cleared.
	 */
	public void cancel() {
		if(httpGet != null) {
			httpGet.cancel();
			httpGet = null;
		}
		if(httpPost == null) {
			return;
		}
		
		try {
			httpPost.cancel();
			httpPost = null;
		} catch (Exception e) {
			CustomLog.e(tag, "cancel:" + e.toString()+"requestUrl:"+requestUrl);
		}
	}
	
	/**
	 * Default yields null; subclasses override it to build T from the body.
	 */
	protected T parseContentBody(JSONObject jo) throws InvalidateResponseException {
		return null;
	}
	
	/**
	 * By default headerValue is ignored.
	 */
	protected T parseContentBody(int headerValue,JSONObject jo) throws InvalidateResponseException {
		return parseContentBody(jo);
	}
	
	/**
	 * With the default null parser, exec, exeg and exeu report -131073 and execSync returns null.
	 */
	protected Parser getParser() {
		return null;
	}
	
	protected void onSuccess(T responseContent){
		
	}
	
	/**
	 * Default only logs; subclasses override it to react.
	 */
	protected void onFail(int statusCode, String statusInfo) {
		CustomLog.e(tag, "onFail, statusCode = " + statusCode 
				+ " statusInfo = " + statusInfo+"requestUrl:"+requestUrl);
	}

	/**
	 * Multipart POST that shares the httpPost marker with exec, so it cannot overlap an
	 * asynchronous JSON POST.
	 */
	protected int exeu(String url, Map<String, ContentBody> content) {
		if(httpPost != null) {
			return ExecResultCode.DOING_ERROR;
		}
		requestUrl=url;
		httpPost = new PostTextHttp() {
			
			@Override
			protected void onRequestFailed(int statusCode) {
				httpPost = null;
				MDSAbstractBusinessData.this.onFail(statusCode, "网络不给力,请稍后重试!");				
			}
			
			@Override
			protected void onRequestFinished(int statusCode, String responseContent) {
				CustomLog.d(tag, "onRequestFinished: " + responseContent);
				httpPost = null;
				Parser parser = getParser();
				if(parser == null) {
					MDSAbstractBusinessData.this.onFail(-131073, "服务器数据异常!");
					return;
				}
				
				parser.parse(responseContent);
				if(parser.isOk()) {
					T ob = null;
					try {
						ob = parseContentBody(parser.getHeaderValue(),
								parser.getBody());
					} catch (InvalidateResponseException e) {
						MDSAbstractBusinessData.this.onFail(-131074, "服务器数据异常!");
						return;
					} catch (ClassCastException e) {
						MDSAbstractBusinessData.this.onFail(-131075, "服务器数据异常!");
						return;					
					} catch (NumberFormatException e) {
						MDSAbstractBusinessData.this.onFail(-131076, "服务器数据异常!");
						return;					
					}
					MDSAbstractBusinessData.this.onSuccess(ob);
				} else {
					MDSAbstractBusinessData.this.onFail(parser.getHeaderValue(),
							parser.getHeaderText());
				}
			}
		};
		
		httpPost.setURL(url);
		return httpPost.postMultipartContent(content, new PostContentProgress() {
			
			@Override
			public void onPostProgress(int uploadedPercent) {
				// Forwards the percent exactly as PostContentProgress gives it.
				onUploadProgress(uploadedPercent);
			}
		});
	}
	
	protected void onUploadProgress(int percent) {
		
	}
}
