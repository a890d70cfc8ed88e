/*
 * Drives each user-center request class against the local HTTP server from StubServer. Each test
 * tells the server what to answer under a request key, runs the request, and then checks both what
 * the callback or return value received and which parameters were sent. Asynchronous requests
 * report through onSuccess or onFail overrides that fill a Result, while the synchronous calls
 * return their value directly. ConstConfig's static fields pick the master and slave addresses and
 * the appkey, so tests that set them change global state that the request classes read.
 */
package cn.obvolor.datacenter.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.datacenter.usercenter.data.NubeNumberInfo;
import cn.obvolor.datacenter.usercenter.data.UserInfo;

import org.json.JSONObject;
import org.junit.Test;

public class UserCenterTest extends StubTestCase {

	/**
	 * Both bodies report status 0 with a user object; AUTH_OK carries the accessToken and a
	 * nickname that the test reads back as nickName.
	 */
	private static final String AUTH_OK = "{\"status\":0,\"message\":\"ok\",\"user\":{\"uid\":\"u1\",\"nubeNumber\":\"9001\",\"accessToken\":\"tk\",\"nickname\":\"Li\"}}";
	private static final String USER_OK = "{\"status\":0,\"message\":\"ok\",\"user\":{\"uid\":\"u2\",\"nubeNumber\":\"9002\",\"mobile\":\"138\",\"appType\":\"mobile\"}}";

	/**
	 * Each Activate holds its own Result, so every run in failuresReachOnFail builds a new job
	 * rather than reusing one.
	 */
	private static class Activate extends ActivateAccount {
		final Result<UserInfo> result = new Result<UserInfo>();

		protected void onSuccess(UserInfo info) {
			result.ok(info);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	@Test
	public void authorizeSync() throws Exception {
		server.answer("authorize", AUTH_OK);
		// An empty anonymous subclass is enough for the synchronous call, which returns the Users
		// directly instead of going through callbacks.
		Users users = new Authorize() {}.authorizeSync("13800000000", "pw", "imei1", "p1", "phone");
		assertEquals("tk", users.accessToken);
		assertEquals("tk", new Users(users).accessToken);
		assertEquals("Li", users.nickName);
		// The request goes to path /auth but is keyed "authorize", because the server keys by the
		// service parameter when one is present.
		assertEquals("/auth", server.request("authorize").path);
		assertEquals("13800000000", sent("authorize").getString("account"));
		assertEquals("imei1", sent("authorize").getString("imei"));
	}

	@Test
	public void authorizeFallsBackToSlaveOnlyWhenOneIsSet() throws Exception {
		// Master and slave are crossed on purpose: the master address gets the 500 answer, so the
		// result u1 can only come from the fallback to the slave.
		ConstConfig.slaveAuthorizeWebDomain = server.url();
		// the second stand-in is the master here, and it answers 500
		ConstConfig.authorizeWebDomain = slave().url();
		slave().answer("authorize", 500);
		server.answer("authorize", AUTH_OK);
		assertEquals("u1", new Authorize() {}.authorizeSync("a", "pw", "imei1", "p1", "phone").uid);
		ConstConfig.slaveAuthorizeWebDomain = "";
		// With the slave domain cleared, the failed master is the only attempt and the synchronous
		// call returns null.
		assertNull(new Authorize() {}.authorizeSync("a", "pw", "imei1", "p1", "phone"));
	}

	@Test
	public void registerAccountAddsTheAppkeyWhenAsked() throws Exception {
		server.answer("registerAccount", "{\"status\":0,\"message\":\"ok\"}");
		ConstConfig.needtoaddAppkey = true;
		ConstConfig.appkey = "key1";
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new RegisterAccount() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.registerAccount("mobile", "13800000000", "pw", "9001", "imei1", "p1", "phone");
		result.get();
		JSONObject params = sent("registerAccount");
		// With needtoaddAppkey set, the account is sent as account, "|", appkey: "13800000000" and
		// "key1" give "13800000000|key1".
		assertEquals("13800000000|key1", params.getString("account"));
		assertEquals("9001", params.getString("nubeNumber"));
	}

	@Test
	public void activateAccount() throws Exception {
		server.answer("activateAccount", USER_OK);
		Activate job = new Activate();
		job.activateAccount("13800000000", "1234", "p1");
		assertEquals("u2", job.result.get().uid);
		assertEquals("1234", sent("activateAccount").getString("activateCode"));
	}

	@Test
	public void failuresReachOnFail() throws Exception {
		// Three failure paths: a non-zero status passes its code and message through, a body that
		// is not JSON gives the fixed code -131074, and an HTTP error passes the HTTP status as
		// the code.
		server.answer("activateAccount", "{\"status\":-120,\"message\":\"激活码错误\"}");
		Activate job = new Activate();
		job.activateAccount("a", "0", "p1");
		assertEquals(-120, job.result.failCode());
		assertEquals("激活码错误", job.result.info);

		server.answer("activateAccount", "not json");
		job = new Activate();
		job.activateAccount("a", "0", "p1");
		assertEquals(-131074, job.result.failCode());

		// The 503 wins over the earlier "not json" answer, because the server checks statuses
		// first and sends an empty body for any status other than 200.
		server.answer("activateAccount", 503);
		job = new Activate();
		job.activateAccount("a", "0", "p1");
		assertEquals(503, job.result.failCode());
	}

	@Test
	public void changePassword() throws Exception {
		server.answer("changePassword", USER_OK);
		final Result<UserInfo> result = new Result<UserInfo>();
		new ChangePassword() {
			protected void onSuccess(UserInfo info) {
				result.ok(info);
			}
		}.changePassword("newpw", "tk");
		assertEquals("9002", result.get().nubeNumber);
		assertEquals("newpw", sent("changePassword").getString("newPassword"));
		// The token is not inside the JSON params; param() finds it in the query or the
		// url-encoded body.
		assertEquals("tk", server.request("changePassword").param("accessToken"));
	}

	@Test
	public void getNubeNumberList() throws Exception {
		server.answer("getNubeNumberList", "{\"status\":0,\"message\":\"ok\",\"nubeNumberInfo\":{\"transId\":\"t9\",\"nubeNumberlist\":[\"9005\",\"9006\"]}}");
		final Result<NubeNumberInfo> result = new Result<NubeNumberInfo>();
		new GetNubeNumberList() {
			protected void onSuccess(NubeNumberInfo info) {
				result.ok(info);
			}
		}.getNubeNumberList("imei1", "mobile", "key", 20, 2);
		// The test expects the first list entry, 9005, as nubeNumber and transId t9 as token;
		// arguments 20 and 2 are expected to send num 10.
		assertEquals("9005", result.get().nubeNumber);
		assertEquals("t9", result.get().token);
		assertEquals(10, sent("getNubeNumberList").getInt("num"));
		// A count of 0 is rejected synchronously with the return value -5.
		assertEquals(-5, new GetNubeNumberList() {}.getNubeNumberList("imei1", "mobile", "key", 0, 2));
	}

	@Test
	public void reSendActivateCode() throws Exception {
		server.answer("reSendActivateCode", "{\"status\":0,\"message\":\"ok\"}");
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new ReSendActivateCode() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.reSendActivateCode("13800000000", "p1", "hvs");
		result.get();
		assertEquals("hvs", sent("reSendActivateCode").getString("productType"));
	}

	@Test
	public void acquireAccountInfo() throws Exception {
		server.answer("entMemberLogin", "{\"status\":0,\"message\":\"ok\",\"userInfo\":{\"nubeNumber\":\"9001\"}}");
		final Result<JSONObject> result = new Result<JSONObject>();
		new AcquireAccountInfo() {
			protected void onSuccess(JSONObject body) {
				result.ok(body);
			}
		}.acquireAccountInfo("tk");
		assertEquals("9001", result.get().getJSONObject("userInfo").getString("nubeNumber"));
		assertEquals("tk", sent("entMemberLogin").getString("token"));
	}

	@Test
	public void acquireAccountInfoChecksTokenAndReportsStatus() throws Exception {
		// An empty token returns -4 at once, and no entMemberLogin request reaches the server.
		assertEquals(-4, new AcquireAccountInfo() {}.acquireAccountInfo(""));
		assertNull(server.request("entMemberLogin"));

		server.answer("entMemberLogin", "{\"status\":-2,\"message\":\"token无效\"}");
		final Result<JSONObject> result = new Result<JSONObject>();
		new AcquireAccountInfo() {
			// A non-zero status goes to onFailForAcquireAccountInfo, not onFail, and the info
			// string is the whole response body, which is why the test parses it as JSON.
			protected void onFailForAcquireAccountInfo(int statusCode, String statusInfo) {
				result.fail(statusCode, statusInfo);
			}
		}.acquireAccountInfo("tk");
		assertEquals(-2, result.failCode());
		assertEquals("token无效", new JSONObject(result.info).getString("message"));

		// A one-element array lets the anonymous class write the status back, since a captured
		// local must be effectively final.
		final int[] status = { 0 };
		assertNull(new AcquireAccountInfo() {
			// sync() can be called because the expression's type is the anonymous class itself.
			// The raw form body still carries service=entMemberLogin, so the server reuses the -2
			// answer set above.
			JSONObject sync() {
				return execSync(ConstConfig.getAcquireAccountInfo(), "service=entMemberLogin&params={}");
			}

			protected void onFailForAcquireAccountInfo(int statusCode, String statusInfo) {
				status[0] = statusCode;
			}
		}.sync());
		assertEquals(-2, status[0]);
	}
}
