/*
 * Runs one HTTP exchange over HttpURLConnection for its subclasses, either on a new thread with
 * callbacks or synchronously with a return value. Both paths go through send(), which sets the
 * timeouts, the method, the entity Content-Type and the mHeaders entries, streams any body, and
 * returns the status or a negative error code. Async callbacks run under one static lock shared by
 * every instance, so no two callbacks in the process overlap. cancel() suppresses any callback
 * that has not yet started.
 */
package cn.obvolor.network.httprequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * PostTextHttp、GetTextHttp共用的请求过程，基于java.net.HttpURLConnection。
 * 异步请求在新线程中执行，结束时回调onRequestFinished(HTTP 200)或onRequestFailed(其他状态码或负数错误码)；
 * 各请求的回调依次执行(如同在主线程上)，同时向两个服务器请求的业务类因此不会同时处理两个应答
 */
abstract class HttpRequest {
	/** 连接超时 */
	static final int HTTP_CONNECT_TIMEOUT = -65540;
	/** 无法连接服务器 */
	static final int HTTP_CONNECT_FAILED = -65537;
	/**
	 * Applied to both the connect timeout and the read timeout, 30 seconds each.
	 */
	private static final int TIMEOUT_MILLIS = 30000;
	/**
	 * Static, so the callbacks of all requests, across all instances, run one at a time.
	 */
	private static final Object CALLBACK_LOCK = new Object();

	/**
	 * Insertion-ordered, so headers are applied in the order they were set; putting the same name
	 * again replaces the earlier value.
	 */
	final Map<String, String> mHeaders = new LinkedHashMap<String, String>();
	private String mUrl;
	/**
	 * Volatile because cancel() runs on a caller thread while the worker thread reads this flag
	 * and writes mConnection.
	 */
	private volatile boolean mCanceled = false;
	private volatile HttpURLConnection mConnection;

	public void setURL(String url) {
		mUrl = url;
	}

	/** 取消请求，之后不再回调 */
	public void cancel() {
		mCanceled = true;
		// Reads the connection into a local once, so the null check and disconnect act on the same
		// object even if the worker replaces it meanwhile.
		HttpURLConnection connection = mConnection;
		if (connection != null) {
			connection.disconnect();
		}
	}

	protected void onRequestFailed(int statusCode) {
	}

	protected void onRequestFinished(int statusCode, String responseContent) {
	}

	int sendAsync(final String method, final HttpEntity entity, final PostContentProgress progress) {
		new Thread() {
			public void run() {
				// A one-element array lets send() hand back the response body alongside the
				// returned status.
				String[] response = new String[1];
				int status = send(method, entity, progress, response);
				// The cancel check sits inside the lock, so a cancel that completes before the
				// lock is taken suppresses the callback, while one made during a running callback
				// does not stop it.
				synchronized (CALLBACK_LOCK) {
					if (mCanceled) {
						return;
					}
					if (status == HttpURLConnection.HTTP_OK) {
						onRequestFinished(status, response[0]);
					} else {
						onRequestFailed(status);
					}
				}
			}
		}.start();
		return 0;
	}

	String sendSync(String method, HttpEntity entity) {
		String[] response = new String[1];
		int status = send(method, entity, null, response);
		if (status != HttpURLConnection.HTTP_OK) {
			throw new ConnectException("请求服务器失败: " + status + " url = " + mUrl);
		}
		return response[0];
	}

	/** 发送请求，返回HTTP状态码，无法连接时返回负数错误码；HTTP 200的应答内容放入response[0] */
	private int send(String method, HttpEntity entity, final PostContentProgress progress, String[] response) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
			// Stored before any network work so that cancel() can disconnect this attempt and make
			// the blocked calls fail.
			mConnection = connection;
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod(method);
			if (entity != null) {
				connection.setDoOutput(true);
				// The entity's Content-Type is set before the mHeaders entries, so a Content-Type
				// put into mHeaders overrides it.
				connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
			}
			for (Map.Entry<String, String> header : mHeaders.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
			if (entity != null) {
				final long total = entity.getContentLength();
				// A negative length means the size is unknown, so the body is sent in the
				// connection's default mode instead of fixed-length streaming.
				if (total >= 0) {
					connection.setFixedLengthStreamingMode(total);
				}
				OutputStream out = connection.getOutputStream();
				// The counting stream is used only when a listener exists and the length is
				// positive, which keeps the percent division below from dividing by zero.
				entity.writeTo(progress == null || total <= 0 ? out : new FilterOutputStream(out) {
					private long sent = 0;
					private int percent = -1;

					public void write(byte[] b, int off, int len) throws IOException {
						super.out.write(b, off, len);
						sent += len;
						// Whole percent, reported only when it changes. For example, 512 of 2048
						// bytes gives 25; after 8 more bytes, 520 gives 25 again, so the listener
						// is not called a second time.
						int now = (int) (sent * 100 / total);
						if (now != percent) {
							percent = now;
							progress.onPostProgress(percent);
						}
					}

					public void write(int b) throws IOException {
						// Single-byte writes go through the array form so that they are counted
						// too.
						write(new byte[] { (byte) b }, 0, 1);
					}
				});
				// Closing the output finishes the body before getResponseCode waits for the reply.
				out.close();
			}
			int status = connection.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				try (InputStream in = connection.getInputStream()) {
					// Only a 200 body is read, and it is decoded as UTF-8 regardless of the
					// response charset; any other status leaves response[0] null.
					response[0] = new String(in.readAllBytes(), "UTF-8");
				}
			}
			return status;
		} catch (SocketTimeoutException e) {
			// Caught before IOException because SocketTimeoutException is a subclass of it, so
			// both connect and read timeouts land here.
			return HTTP_CONNECT_TIMEOUT;
		} catch (IOException e) {
			return HTTP_CONNECT_FAILED;
		}
	}
}
