/*
 * Sends a form-encoded POST through PostTextHttp and reports the outcome through the overridable
 * onSuccess and onFail hooks. The httpPost field doubles as a busy flag: exec refuses new work
 * while it is set, and each callback or cancel clears it. On a failed request it retries once
 * against slaveUrl. A response is handled by the subclass's Parser and then by parseContentBody.
 * If the slave answered successfully, the master and slave prefixes in ConstConfig are swapped.
 * Subclasses must override getParser, otherwise every response ends in onFail.
 */
package cn.obvolor.datacenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

public class AbstractBusinessDataSingal<T> {
	public String masterIp = ConstConfig.getEnterpriseUserCenterHttpUrlPrefix();
	public String slaveIp = ConstConfig.getSlaveEnterpriseUserCenterHttpUrlPrefix();
	public String slaveUrl = slaveIp + "EnterpriseUserCenter/eucService";
	private PostTextHttp httpPost;
	private String tag = this.getClass().getName();
	private boolean bSlaveHttpStatus = false;
	/**
	 * Returns DOING_ERROR while a previous request is still pending; otherwise it returns whatever
	 * postUrlEncodeContent returns, with the result delivered later through the callbacks.
	 */
	protected int exec(String url, String content) {

		if (httpPost != null) {
			return ExecResultCode.DOING_ERROR;
		}

		httpPost = new PostTextHttp() {
			protected void onRequestFailed(int statusCode) {
				httpPost = null;
				// Only the first failure falls over to the slave; once bSlaveHttpStatus is true, a
				// further failure goes straight to onFail.
				if(!bSlaveHttpStatus){
					if (TextUtils.isEmpty(slaveIp)) {
						CustomLog.d(tag, "从服务器IP为空,onFail");
						onFail(statusCode, "网络不给力,请稍后重试!");
					} else {
						CustomLog.d(tag, "请求从服务器" + ": url = " + slaveUrl);
						CustomLog.w(tag, "connect to slave server");
						bSlaveHttpStatus = true;
						// httpPost must be null before the recursive exec, or its guard would
						// return DOING_ERROR. The retry uses the fixed slaveUrl rather than the
						// url originally passed in.
						httpPost=null;
						exec(slaveUrl, content);
					}
				} else {
					onFail(statusCode, "网络不给力,请稍后重试!");
				}
			}

			protected void onRequestFinished(int statusCode,
					String responseContent) {
				CustomLog.d(tag, "onRequestFinished, statusCode = " + statusCode);
				httpPost = null;
				
				Parser parser = getParser();
				// The base getParser returns null, so an un-overridden subclass always lands here.
				if (parser == null) {
					onFail(-131073, "服务器数据异常!");
					return;
				}

				parser.parse(responseContent);
				if (parser.isOk()) {
					T ob = null;
					try {
						// Each exception kind maps to its own negative code, so the caller can
						// tell which parsing step broke.
						ob = parseContentBody(parser.getHeaderValue(),
								parser.getBody());
					} catch (InvalidateResponseException e) {
						onFail(-131074, "服务器数据异常!");
						return;
					} catch (ClassCastException cce) {
						onFail(-131075, "服务器数据异常!");
						return;
					} catch (NumberFormatException ne) {
						onFail(-131076, "服务器数据异常!");
						return;
					}
					
					// The swap happens only after a slave response parsed successfully, never on
					// failure.
					if(bSlaveHttpStatus){
						CustomLog.d(tag,"从服务器请求成功，交换ConstConfig内的主从服务器");
						switchSlaveUrl();
					}
					onSuccess(ob);
				} else {
					onFail(parser.getHeaderValue(), parser.getHeaderText());
				}
			}

		};

		httpPost.setURL(url);
		return httpPost.postUrlEncodeContent(content);
	}
	
	
	/**
	 * 此功能只能放到成功获取结果函数处。
	 * 放到失败处，将导致不能将已经成功的主、从结果域名交换。
	 * 主、从服务器地址交换方法
	 * 仅当try成功后，执行交换成功的主、从服务器地址
	 */
	protected void switchSlaveUrl() {
		CustomLog.d(tag, "尝试交换主、从服务器地址");
		if (TextUtils.isEmpty(slaveIp)) {
			CustomLog.d(tag, "从服务器IP地址为空，不交换");
		} else {
			String oldSlave = ConstConfig.getSlaveEnterpriseUserCenterHttpUrlPrefix();
			String oldMaster = ConstConfig.getEnterpriseUserCenterHttpUrlPrefix();
			CustomLog.d(tag, "oldSlave: " + oldSlave + " | "
					+ "curSlave: " + slaveIp);
			CustomLog.d(tag, "oldMaster: " + oldMaster + " | "
					+ "curMaster: " + masterIp);
			// Suppose master is A and slave is B. A first instance swaps ConstConfig to master B
			// and slave A. A second instance still holding masterIp A then sees oldSlave equal to
			// A and skips the swap, so the pair is not flipped back.
			if(!oldSlave.equals(masterIp)){
				CustomLog.d(tag, "主、从服务器地址未被其他模块交换，正式交换地址。");
				ConstConfig.setEnterPriseUserCenterWebDomain(slaveIp);
				ConstConfig.setSlaveEnterPriseUserCenterWebDomain(masterIp);
			}
			CustomLog.i(tag, "交换后，ConstConfig.getSlaveBmsWebDomain()="
					+ ConstConfig.slaveEnterPriseUserCenterWebDomain
					+ ",  ConstConfig.getMasterBmsWebDomain()="
					+ ConstConfig.enterPriseUserCenterWebDomain);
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

	/**
	 * Default returns null; subclasses override either this or the two-argument form.
	 */
	protected T parseContentBody(JSONObject jo) throws InvalidateResponseException {
		return null;
	}

	/**
	 * The default ignores headerValue and delegates to the single-argument form.
	 */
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
