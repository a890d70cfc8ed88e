/*
 * Tests the enterprise-center requests against a stub server. Each test registers a canned JSON
 * answer under a service name and runs a request subclass whose onSuccess or onFail passes the
 * outcome into a Result. It then checks both the parsed data object and the fields the request
 * sent. Requests run through callbacks, or through the Sync methods that return the list directly.
 * One test also shows that a request served by the slave domain leaves the two static ConstConfig
 * domains swapped.
 */
package cn.obvolor.datacenter.enterprisecenter;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.AbstractBusinessDataSingal;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.AccountInfo;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class EnterpriseCenterTest extends StubTestCase {

	private static final String LOGIN_OK = "{\"status\":0,\"message\":\"ok\",\"userInfo\":{\"nickname\":\"Li\",\"accessToken\":\"tk\",\"useEndTime\":\"2030-01-01\",\"nubeNumber\":\"9001\",\"mobile\":\"138\"}}";
	private static final String USERS = "{\"status\":0,\"message\":\"ok\",\"users\":[{\"nubeNumber\":\"9001\",\"nickName\":\"Li\",\"serviceType\":\"0\"},{\"nubeNumber\":\"9002\",\"serviceType\":\"2\"}]}";

	/**
	 * result is a plain field rather than final, so one Search object can be reused for several
	 * requests, each given a fresh Result before it runs.
	 */
	private static class Search extends SearchAccount {
		Result<List<Users>> result;

		protected void onSuccess(List<Users> users) {
			result.ok(users);
		}
	}

	/** An app's request on the single-request base that fails over to the slave enterprise center. */
	private static class Singal extends AbstractBusinessDataSingal<JSONObject> {
		/**
		 * Created once per instance, so each Singal object carries the outcome of one request.
		 */
		final Result<JSONObject> result = new Result<JSONObject>();

		int search() {
			// Sends the literal body service=searchAccount to the URL ConstConfig gives for that
			// service; the int returned by exec is passed back but ignored by the test.
			return exec(ConstConfig.getSearchAccount(), "service=searchAccount");
		}

		protected Parser getParser() {
			return new EnterpriseCenterParser();
		}

		protected JSONObject parseContentBody(JSONObject jo) {
			// Returns the parsed body unchanged, so onSuccess receives the whole answer rather
			// than one extracted field.
			return jo;
		}

		protected void onSuccess(JSONObject jo) {
			result.ok(jo);
		}
	}

	@Test
	public void enterpriseMemberLogin() throws Exception {
		server.answer("entMemberLogin", LOGIN_OK);
		final Result<AccountInfo> result = new Result<AccountInfo>();
		new EnterpriseMemberLogin() {
			protected void onSuccess(AccountInfo info) {
				result.ok(info);
			}
		}.login("imei1", "phone");
		// The answer's accessToken field lands in AccountInfo.accesstoken, spelled in lower case.
		assertEquals("tk", result.get().accesstoken);
		assertEquals("2030-01-01", result.get().useEndTime);
		// The first argument of login is sent as the imei field of the request body.
		assertEquals("imei1", sent("entMemberLogin").getString("imei"));
		// The one-argument login on an empty string returns -4 straight from the call; nothing is
		// registered or awaited for this check.
		assertEquals(-4, new EnterpriseMemberLogin() {}.login(""));
	}

	@Test
	public void login4Mobile() throws Exception {
		server.answer("Login4Mobile", LOGIN_OK);
		final Result<AccountInfo> result = new Result<AccountInfo>();
		new Login4Mobile() {
			protected void onSuccess(AccountInfo info) {
				result.ok(info);
			}
		}.login("13800000000", "pw", "phone");
		assertEquals("138", result.get().mobile);
		assertEquals("pw", sent("Login4Mobile").getString("password"));
	}

	@Test
	public void searchAccount() throws Exception {
		server.answer("searchAccount", USERS);
		final Result<List<Users>> result = new Result<List<Users>>();
		new SearchAccount() {
			protected void onSuccess(List<Users> users) {
				result.ok(users);
			}
		}.searchAccount(new String[] { "9001", "9002" });
		assertEquals(2, result.get().size());
		assertEquals("Li", result.get().get(0).nickName);
		// The second user's serviceType "2" comes back as 1, so the parser maps this field rather
		// than reading the number as written.
		assertEquals(1, result.get().get(1).serviceType);
		// The account numbers go out as a JSON array under accounts, in the order they were given.
		assertEquals("9002", sent("searchAccount").getJSONArray("accounts").getString(1));
	}

	@Test
	public void anAnswerOfTheWrongTypeIsAClassCastFailure() throws Exception {
		// users is a string where a list is expected, so the answer cannot be turned into a List
		// of Users.
		server.answer("searchAccount", "{\"status\":0,\"message\":\"ok\",\"users\":\"none\"}");
		final Result<List<Users>> result = new Result<List<Users>>();
		new SearchAccount() {
			protected void onFail(int code, String text) {
				result.fail(code, text);
			}
		}.searchAccount(new String[] { "9001" });
		// That parsing failure reaches onFail with code -131075.
		assertEquals(-131075, result.failCode());
	}

	@Test
	public void searchAccountSync() throws Exception {
		server.answer("searchAccount", USERS);
		// The second argument of searchAccountSync is sent as productId, and the list is returned
		// from the call instead of through onSuccess.
		List<Users> users = new SearchAccount().searchAccountSync(new String[] { "9001" }, "p7");
		assertEquals("9002", users.get(1).nubeNumber);
		assertEquals("p7", sent("searchAccount").getString("productId"));
	}

	@Test
	public void oneSearchAccountServesOneRequestAfterAnother() throws Exception {
		server.answer("searchAccount", USERS);
		Search job = new Search();
		// One synchronous call, then two callback calls on the same object; each returns 0 and
		// delivers both users, so a finished request does not keep the next one from starting.
		assertEquals(2, job.searchAccountSync(new String[] { "9001" }).size());
		for (int i = 0; i < 2; i++) {
			job.result = new Result<List<Users>>();
			assertEquals(0, job.searchAccount(new String[] { "9001" }));
			assertEquals(2, job.result.get().size());
		}
	}

	@Test
	public void singalSwapsTheServersAfterTheSlaveAnswers() throws Exception {
		// The primary domain is set to downUrl() and the slave domain to the stub, so the answer
		// can only come from the slave.
		String down = downUrl();
		ConstConfig.enterPriseUserCenterWebDomain = down;
		ConstConfig.slaveEnterPriseUserCenterWebDomain = server.url();
		server.answer("searchAccount", USERS);
		Singal job = new Singal();
		job.search();
		// The domains are compared only after the result has arrived.
		job.result.get();
		// After the slave answers, the two static domains are exchanged, so a later request starts
		// with the one that worked.
		assertEquals(server.url(), ConstConfig.enterPriseUserCenterWebDomain);
		assertEquals(down, ConstConfig.slaveEnterPriseUserCenterWebDomain);
	}

	@Test
	public void setAccountAttr() throws Exception {
		server.answer("setAccountAttr", "{\"status\":0,\"message\":\"ok\"}");
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new SetAccountAttr() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.setAccountAttr("小李", "tk");
		result.get();
		// The nickname argument is sent unencoded under nickName.
		assertEquals("小李", sent("setAccountAttr").getString("nickName"));
	}

	@Test
	public void setAccountImg() throws Exception {
		// SetAccountImg uses the same setAccountAttr service, sending the image URL under headUrl.
		server.answer("setAccountAttr", "{\"status\":0,\"message\":\"ok\"}");
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new SetAccountImg() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.setAccountImg("http://img/1.png", "tk");
		result.get();
		assertEquals("http://img/1.png", sent("setAccountAttr").getString("headUrl"));
	}
}
