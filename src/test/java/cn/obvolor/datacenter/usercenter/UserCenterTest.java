package cn.obvolor.datacenter.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.Users;

import org.junit.Test;

public class UserCenterTest extends StubTestCase {

	private static final String AUTH_OK = "{\"status\":0,\"message\":\"ok\",\"user\":{\"uid\":\"u1\",\"nubeNumber\":\"9001\",\"accessToken\":\"tk\",\"nickname\":\"Li\"}}";

	@Test
	public void authorizeSync() throws Exception {
		server.answer("authorize", AUTH_OK);
		Users users = new Authorize() {}.authorizeSync("13800000000", "pw", "imei1", "p1", "phone");
		assertEquals("tk", users.accessToken);
		assertEquals("Li", users.nickName);
		assertEquals("/auth", server.request("authorize").path);
		assertEquals("13800000000", sent("authorize").getString("account"));
		assertEquals("imei1", sent("authorize").getString("imei"));
	}

	@Test
	public void authorizeFallsBackToSlave() throws Exception {
		ConstConfig.slaveAuthorizeWebDomain = server.url();
		ConstConfig.authorizeWebDomain = downUrl();
		server.answer("authorize", AUTH_OK);
		assertEquals("u1", new Authorize() {}.authorizeSync("a", "pw", "imei1", "p1", "phone").uid);
		ConstConfig.slaveAuthorizeWebDomain = "";
		assertNull(new Authorize() {}.authorizeSync("a", "pw", "imei1", "p1", "phone"));
	}
}
