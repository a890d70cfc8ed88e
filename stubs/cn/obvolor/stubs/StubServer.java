package cn.obvolor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's back-end servers (user center, meeting management, enterprise center,
 * medical/HPU center, ...), not a server: it only lets the library's own code run in tests and the example.
 * Bound to 127.0.0.1 on a free port. The caller tells it, per request key, the JSON body or the HTTP
 * status to answer; the key is the request's "service" parameter (query or url-encoded body) where it
 * has one, else its path without the leading "/". It keeps the last request per key and answers 404
 * for a key it was not told.
 */
public class StubServer {

	/** One request as the stand-in received it. */
	public static class Request {
		public String method;
		public String path;
		public String query;
		public Map<String, List<String>> headers;
		public byte[] body;

		public String body() {
			return new String(body, StandardCharsets.UTF_8);
		}

		/** A parameter from the query or the url-encoded body, decoded; null when absent. */
		public String param(String name) {
			String found = param(query, name);
			return found != null ? found : param(body(), name);
		}

		private static String param(String form, String name) {
			if (form == null) {
				return null;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && pair.substring(0, eq).equals(name)) {
					return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				}
			}
			return null;
		}
	}

	private final HttpServer server;
	private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	private final Map<String, Integer> statuses = new ConcurrentHashMap<String, Integer>();
	private final Map<String, Request> requests = new ConcurrentHashMap<String, Request>();

	public StubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** The base URL that ConstConfig's address fields are set to. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void answer(String key, String json) {
		answers.put(key, json);
	}

	public void answer(String key, int httpStatus) {
		statuses.put(key, httpStatus);
	}

	/** The last request received under the key, or null. */
	public Request request(String key) {
		return requests.get(key);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Request request = new Request();
		request.method = exchange.getRequestMethod();
		request.path = exchange.getRequestURI().getPath();
		request.query = exchange.getRequestURI().getRawQuery();
		request.headers = exchange.getRequestHeaders();
		request.body = exchange.getRequestBody().readAllBytes();
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String service = Request.param(request.query, "service");
		if (service == null && contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
			service = Request.param(request.body(), "service");
		}
		String key = service != null ? service : request.path.substring(1);
		requests.put(key, request);
		String json = answers.get(key);
		int status = statuses.getOrDefault(key, json != null ? 200 : 404);
		byte[] out = (status == 200 && json != null ? json : "").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
