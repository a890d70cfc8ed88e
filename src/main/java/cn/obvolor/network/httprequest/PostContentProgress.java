/*
 * Called on the sending thread, outside the callback lock, once per change in the whole percent
 * sent.
 */
package cn.obvolor.network.httprequest;

/**
 * post内容的上传进度回调
 */
public interface PostContentProgress {

	void onPostProgress(int uploadedPercent);
}
