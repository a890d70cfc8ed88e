/*
 * Wraps PostTextHttp to post one file as the multipart part named "file", forwarding progress and
 * results to methods that subclasses override. The return value is whatever postMultipartContent
 * returns, which is always 0. Progress calls come from the upload thread, while the result calls
 * come under the shared callback lock.
 */
package cn.obvolor.network.httprequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 文件上传：以multipart方式异步post文件，回调上传进度，
 * 结束时回调OnUploadFinish(HTTP状态码, 应答内容)，无法连接时回调OnUploadFail(负数错误码)
 */
public class HttpUpload {

	public int upload(String url, String filePath) {
		PostTextHttp httpPost = new PostTextHttp() {
			protected void onRequestFinished(int statusCode, String responseContent) {
				OnUploadFinish(statusCode, responseContent);
			}

			protected void onRequestFailed(int statusCode) {
				// Negative values are the connect-failure and timeout codes and go to
				// OnUploadFail. A non-200 HTTP status still counts as finished, but with a null
				// result.
				if (statusCode < 0) {
					OnUploadFail(statusCode);
				} else {
					OnUploadFinish(statusCode, null);
				}
			}
		};
		httpPost.setURL(url);
		Map<String, ContentBody> content = new HashMap<String, ContentBody>();
		content.put("file", new FileBody(new File(filePath)));
		return httpPost.postMultipartContent(content, new PostContentProgress() {
			public void onPostProgress(int uploadedPercent) {
				onUploadProgress(uploadedPercent);
			}
		});
	}

	public void onUploadProgress(int progress) {
	}

	public void OnUploadFail(int error) {
	}

	public void OnUploadFinish(int httpcode, String result) {
	}
}
