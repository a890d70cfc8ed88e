/*
 * Turns HttpUpload callbacks into two subclass outcomes: onSuccess with the response text, or
 * onFail with an error or HTTP code. Upload progress is only logged.
 */
package cn.obvolor.datacenter.uploadimg;

import java.net.HttpURLConnection;

import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.HttpUpload;

public abstract class UpLoadImg extends HttpUpload{

	@Override 
	public void onUploadProgress(int progress) {
		CustomLog.d("onUploadProgress:", "upload progress:" + progress);
	}

	@Override
	public void OnUploadFail(int error) {
			onFail(error);
	}

	/**
	 * Only status 200 counts as success. For example, 404 reaches onFail(404), and the timeout
	 * code is logged before it reaches onFail.
	 */
	@Override 
	public void OnUploadFinish(int httpcode, String result) {
	
		// -65540: connection timed out
		if(httpcode == -65540){
			CustomLog.e("HTTP_CONNECT_TIMEOUT", httpcode+"");
			onFail(httpcode);
		} else if(httpcode == HttpURLConnection.HTTP_OK){
			onSuccess(result);
		} else {
			onFail(httpcode);
		}
	}

	protected abstract void onSuccess(String result);
	protected abstract void onFail(int error);
}
