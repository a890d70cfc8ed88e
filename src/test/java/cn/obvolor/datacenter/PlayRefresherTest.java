/*
 * Checks PlayRefresher against the stub server. A successful refresh parses src and opt from the
 * JSON reply, sends id and opt as the query string, and passes the given user agent as a header.
 * An empty play domain instead returns PARAM_ERROR at once and sends nothing.
 */
package cn.obvolor.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.PlayInfo;

import org.junit.Test;

public class PlayRefresherTest extends StubTestCase {

	@Test
	public void playrefresherSendsItsUserAgent() throws Exception {
		server.answer("play", "{\"opt\":2,\"src\":\"rtmp://live/1\"}");
		final Result<PlayInfo> result = new Result<PlayInfo>();
		new PlayRefresher() {
			protected void onSuccess(PlayInfo info) {
				result.ok(info);
			}
		}.playrefresher(7, 2, "ObvolorPlayer/1.0");
		assertEquals("rtmp://live/1", result.get().src);
		assertEquals(2, result.get().opt);
		assertEquals("id=7&opt=2", server.request("play").query);
		assertEquals("ObvolorPlayer/1.0", server.request("play").headers.get("User-agent").get(0));
	}

	@Test
	public void anEmptyPlayUrlIsAParamError() throws Exception {
		// Overrides the address set by StubTestCase, so getPlayUrl returns "".
		ConstConfig.playWebDomain = "";
		assertEquals(ExecResultCode.PARAM_ERROR, new PlayRefresher() {}.playrefresher(7, 2, "ua"));
		assertNull(server.request("play"));
	}
}
