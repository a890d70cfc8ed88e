package cn.obvolor.datacenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

public class AbstractBusinessDataAuth<T> {
	public String masterIp = ConstConfig.getAuthorizeUrlPrefix();
	public String slaveIp = ConstConfig.getSlaveAuthorizeUrlPrefix();
	public String slaveUrl = slaveIp + "auth";
	private PostTextHttp httpPost;
	private String tag = this.getClass().getName();
	private boolean isReturn = false;
	private boolean bSlaveHttpStatus = false;
	protected T execSync(String url, String content) {

		httpPost = new PostTextHttp();
		httpPost.setURL(url);
		String ResponseContent = null;
		T ret=null;
		try {
		
				ResponseContent = httpPost
						.postUrlEncodeContentSync(content);
			
			CustomLog.d(tag, " ResponseContent length = "
					+ (ResponseContent == null ? 0 : ResponseContent.length()));

			Parser parser = getParser();
			if (parser==null) {
				return null;
			}

			parser.parse(ResponseContent);
			if (ResponseContent!= null) {
				isReturn = true;
				ret=this.parseContentBody(parser.getBody());
				return ret;
			}
			return null;
		
		} catch (ConnectException ce) {
			CustomLog.e(tag, "ConnectException");
			if (bSlaveHttpStatus) {
				throw new ConnectException(ce.getMessage());
			}
			return null;
		}finally {
			// Retry once against the slave server if the master request did not succeed
			if (!bSlaveHttpStatus && isReturn == false) {
				if (TextUtils.isEmpty(slaveIp)) {
					CustomLog.d(tag, "从服务器IP为空,onFail");
					return null;
				} else {
					CustomLog.d(tag, "请求从服务器" + ": url = " + slaveUrl);
					CustomLog.w(tag, "connect to slave server");
					 bSlaveHttpStatus = true;
					httpPost=null;
				return	execSync(slaveUrl, content);
				}
			}
		}
	}

	public void cancel() {
		if (httpPost == null) {
			return;
		}
		try {
			httpPost.cancel();
			httpPost = null;
		} catch (Exception e) {
			CustomLog.e(this.tag, "cancel:" + e.toString());
		}
	}

	protected T parseContentBody(JSONObject jo) {
		return null;
	}

	protected T parseContentBody(int headerValue, JSONObject jo)
			throws InvalidateResponseException {
		return parseContentBody(jo);
	}

	protected Parser getParser() {
		return null;
	}

	protected void onSuccess(T responseContent) {
	}

	protected void onFail(int statusCode, String statusInfo) {
		CustomLog.e(tag, "onFail, statusCode = " + statusCode
				+ " statusInfo = " + statusInfo);
	}
}
