package cn.obvolor.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.stubs.StubServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What every test class repeats: the stand-in server, ConstConfig pointed at it, waiting for a callback. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTestCase {
	protected StubServer server;
	private StubServer slave;

	@Before
	public void startServer() throws Exception {
		server = new StubServer();
		// Every public field ending in WebDomain points at the stub server. Slave fields are
		// emptied, so no test falls back to a slave unless it sets one.
		for (Field field : ConstConfig.class.getFields()) {
			if (field.getName().endsWith("WebDomain")) {
				field.set(null, field.getName().startsWith("slave") ? "" : server.url());
			}
		}
		// Accounts go out exactly as given, so tests can compare them directly.
		ConstConfig.needtoaddAppkey = false;
	}

	@After
	public void stopServer() {
		server.stop();
		if (slave != null) {
			slave.stop();
		}
	}

	/** A second stand-in, for the slave server. */
	protected StubServer slave() throws Exception {
		if (slave == null) {
			slave = new StubServer();
		}
		return slave;
	}

	/** The base URL of a server that is down: a closed port. */
	protected static String downUrl() throws Exception {
		// The socket is closed when the block ends, so the returned port normally refuses
		// connections.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	/** The medical center's answer: code 0 and the data. */
	protected static String medical(String data) {
		return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
	}

	/** The JSON that the stand-in received under the key, as the "params" parameter or as the body. */
	protected JSONObject sent(String key) throws Exception {
		StubServer.Request request = server.request(key);
		String params = request.param("params");
		// Form requests carry the JSON in params; other requests carry it as the whole body.
		return new JSONObject(params != null ? params : request.body());
	}

	/** Collects one asynchronous callback: onSuccess calls ok, onFail calls fail. */
	public static class Result<T> {
		/**
		 * Released by the first callback; later callbacks are only counted.
		 */
		private final CountDownLatch latch = new CountDownLatch(1);
		private final AtomicInteger calls = new AtomicInteger();
		private volatile boolean success;
		private volatile T value;
		public volatile int code;
		public volatile String info;

		public void ok(T value) {
			this.value = value;
			success = true;
			calls.incrementAndGet();
			latch.countDown();
		}

		public void fail(int code, String info) {
			this.code = code;
			this.info = info;
			calls.incrementAndGet();
			latch.countDown();
		}

		private void await() throws InterruptedException {
			// Fails if no callback arrives within 10 seconds.
			assertTrue("no callback", latch.await(10, TimeUnit.SECONDS));
		}

		/** Waits for onSuccess and returns its value. */
		public T get() throws InterruptedException {
			await();
			assertTrue("onFail " + code + " " + info, success);
			return value;
		}

		/** Waits for onFail and returns its code. */
		public int failCode() throws InterruptedException {
			await();
			assertTrue("onSuccess instead of onFail", !success);
			return code;
		}

		/** Checks, a moment after the first, that there was exactly one callback. */
		public void assertOnce() throws InterruptedException {
			await();
			// Gives a late second callback time to arrive before counting.
			Thread.sleep(300);
			assertEquals(1, calls.get());
		}
	}
}
