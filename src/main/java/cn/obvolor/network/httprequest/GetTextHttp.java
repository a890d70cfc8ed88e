/*
 * Sends a GET with no body through sendAsync, which always returns 0.
 */
package cn.obvolor.network.httprequest;

/**
 * HTTP GET请求：启动后台线程并返回0，结束时回调onRequestFinished或onRequestFailed
 */
public class GetTextHttp extends HttpRequest {

	public int get() {
		return sendAsync("GET", null, null);
	}
}
