/*
 * Unchecked exception, so synchronous callers need not declare it; it carries only a message.
 */
package cn.obvolor.network.httprequest;

/**
 * 同步请求没有得到服务器的HTTP 200应答时抛出
 */
public class ConnectException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectException(String message) {
		super(message);
	}
}
