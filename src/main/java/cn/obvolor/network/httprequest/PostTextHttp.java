/*
 * Builds POST bodies as Apache HttpEntity objects and hands them to HttpRequest, which sends them
 * and takes the Content-Type from the entity. Headers set here go into the shared map and apply to
 * every later send made by this instance. The async posts return 0 and report through callbacks,
 * while the Sync variants block on the calling thread and return the body.
 */
package cn.obvolor.network.httprequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;

/**
 * HTTP POST请求：异步方法启动后台线程并返回0，同步方法返回应答内容，没有HTTP 200应答时抛出ConnectException
 */
public class PostTextHttp extends HttpRequest {
	/**
	 * Uses an explicit UTF-8 charset, so form text with non-ASCII characters is encoded as UTF-8
	 * and labelled that way in the Content-Type.
	 */
	private static final ContentType FORM_CONTENT_TYPE = ContentType.create("application/x-www-form-urlencoded", StandardCharsets.UTF_8);

	public void setHttpHeader(String name, String value) {
		mHeaders.put(name, value);
	}

	public void setUserAgent(String userAgent) {
		mHeaders.put("User-Agent", userAgent);
	}

	public int postUrlEncodeContent(String content) {
		return sendAsync("POST", new StringEntity(content, FORM_CONTENT_TYPE), null);
	}

	public int postJsonContent(String content) throws UnsupportedEncodingException {
		return sendAsync("POST", new StringEntity(content, ContentType.APPLICATION_JSON), null);
	}

	/**
	 * This is the only method that passes a progress listener, so only multipart posts report
	 * progress. Parts are added in the map's iteration order.
	 */
	public int postMultipartContent(Map<String, ContentBody> content, PostContentProgress progress) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		for (Map.Entry<String, ContentBody> part : content.entrySet()) {
			builder.addPart(part.getKey(), part.getValue());
		}
		return sendAsync("POST", builder.build(), progress);
	}

	public String postUrlEncodeContentSync(String content) {
		return sendSync("POST", new StringEntity(content, FORM_CONTENT_TYPE));
	}

	public String postCotentSync(String content, String charset) throws UnsupportedEncodingException {
		// The charset name is used both to encode the bytes and to label the text/plain
		// Content-Type; an unknown name throws before any request is sent.
		return sendSync("POST", new ByteArrayEntity(content.getBytes(charset), ContentType.create("text/plain", charset)));
	}
}
