/*
 * Base class for authenticated requests: execSync posts form content to a URL with a fresh
 * PostTextHttp, passes the response text to the subclass's Parser, and hands the parsed body to
 * parseContentBody for a typed result. If the first attempt produces no result, the finally block
 * retries once against slaveUrl, and bSlaveHttpStatus marks that the second attempt is under way
 * so no further retry happens. httpPost is shared with cancel, which aborts whichever request is
 * currently held. Subclasses override getParser and parseContentBody; the defaults return null.
 */
package cn.obvolor.datacenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

/**
 * 
 * 需要权限认证的业务类的抽象类 
 *
 * @param <T>
 */
public class AbstractBusinessDataAuth <T> {

	/**
	 * Master server prefix from ConstConfig, read once when the object is created.
	 */
	public String masterIp = ConstConfig.getAuthorizeUrlPrefix();
	
	public String slaveIp = ConstConfig.getSlaveAuthorizeUrlPrefix();
	
	/**
	 * Built from slaveIp at construction, so assigning slaveIp later does not change this fallback
	 * endpoint.
	 */
	public String slaveUrl = slaveIp + "auth";
	
	/**
	 * Connection currently in use; replaced on each execSync call and cleared by cancel or before
	 * the slave retry.
	 */
	private PostTextHttp httpPost;
	
	private String tag = this.getClass().getName();
	
	/**
	 * Set once a response reaches parseContentBody; the finally block reads it to decide whether
	 * to fall back to the slave.
	 */
	private boolean isReturn = false;
	
	/**
	 * 
	 * 标识是否为第二次链接服务器(第一次链接是主服务器，第二次是从服务器) 
	 */
	private boolean bSlaveHttpStatus = false;
	
	public AbstractBusinessDataAuth() {
		super();
	}
	
	/**
	 * 
	 * 同步请求，主服务器失败时改连从服务器
	 * @param url
	 * @param content
	 * @return T
	 */
    protected T execSync(String url, String content){
    	// A new connection per call, so cancel reaches only the most recent one.
    	httpPost = new PostTextHttp();
    	
        httpPost.setURL(url);
        String reponseContent = null;
        try {
        	reponseContent = httpPost.postUrlEncodeContentSync(content);
            CustomLog.d(tag, " ResponseContent = " + reponseContent);
            
            Parser parser = getParser();
            // With no parser this returns null, but isReturn stays false, so on the first attempt
            // the finally block still retries against the slave.
            if(parser == null) return null;
            
            parser.parse(reponseContent);
            
            if(reponseContent == null){
            	return null;
            }

            // Marked before parseContentBody runs, so the finally block skips the slave retry even
            // if body parsing throws.
            isReturn = true;
            //调用子类实现的方法分析json结构
            return parseContentBody(parser.getBody());
        } catch (ConnectException e) {
            CustomLog.e(tag, "ConnectException");
            // Only a failure on the slave attempt is rethrown; a master failure is absorbed so the
            // finally block can retry.
            if(bSlaveHttpStatus){
            	throw new ConnectException(e.getMessage());
            }
        } finally {
            // 尚未连接从服务器且主服务器未返回结果时，改连从服务器
            if(!bSlaveHttpStatus){

                // Example: the master throws ConnectException, isReturn and bSlaveHttpStatus are
                // both false, so the same content is sent once to slaveUrl and that call's result
                // is returned.
                if(!isReturn) {
                   
                    if (TextUtils.isEmpty(slaveIp)){
                    	CustomLog.d(tag, "从服务器IP为空,onFail");
                        return null;
                    }
                    
                    CustomLog.d(tag, "请求从服务器: url = " + slaveUrl);

                    CustomLog.w(tag, "connect to slave server: " + content);
                    // Set before recursing so the nested call rethrows on failure instead of
                    // retrying again.
                    bSlaveHttpStatus = true;
                    httpPost = null;
                    return execSync(slaveUrl, content);
                }
            }
        }
        return null;
    }
    
	/**
	 * 取消请求
	 */
	public  void cancel(){
		// No request started, or it was already cancelled: nothing to abort.
		if(null == httpPost){
			return;
		}
		try {
			httpPost.cancel();
			httpPost = null;
		} catch (Exception e) {
			CustomLog.e(tag,"cancel:" + e.toString());
		}
	}
	
	/**
	 * 
	 * 子类实现分析json返回内容 
	 * @param jo
	 * @return T
	 */
	protected T parseContentBody(JSONObject jo) {
		return null;
	}
	
	
	/**
	 * 
	 * 子类实现分析json返回内容 
	 * @param response
	 * @param jo  不包含协议头
	 * @return T
	 */
	protected T parseContentBody(int response, JSONObject jo) throws InvalidateResponseException{
		// Default ignores the response code and delegates to the one-argument variant.
		return parseContentBody(jo);
	}

	/**
	 * 
	 * 子类提供响应解析器 
	 * @return Parser
	 */
	protected Parser getParser() {
		return null;
	}
	
    /**
     * 
     * 成功回调 
     * @param response
     */
	protected void onSuccess(T response) {
    }

	/**
	 * 
	 * 失败回调 
	 * @param statusCode
	 * @param statusInfo
	 */
	protected void onFail(int statusCode, String statusInfo) {
		CustomLog.e(tag, "onFail, statusCode = " + statusCode + " statusInfo = " + statusInfo);
	}
}
