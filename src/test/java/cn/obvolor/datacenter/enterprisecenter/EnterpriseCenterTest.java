package cn.obvolor.datacenter.enterprisecenter;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.enterprisecenter.data.AccountInfo;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;

import java.util.List;

import org.junit.Test;

public class EnterpriseCenterTest extends StubTestCase {

	private static final String LOGIN_OK = "{\"status\":0,\"message\":\"ok\",\"userInfo\":{\"nickname\":\"Li\",\"accessToken\":\"tk\",\"useEndTime\":\"2030-01-01\",\"nubeNumber\":\"9001\",\"mobile\":\"138\"}}";
	private static final String USERS = "{\"status\":0,\"message\":\"ok\",\"users\":[{\"nubeNumber\":\"9001\",\"nickName\":\"Li\",\"serviceType\":\"0\"},{\"nubeNumber\":\"9002\",\"serviceType\":\"2\"}]}";

	@Test
	public void enterpriseMemberLogin() throws Exception {
		server.answer("entMemberLogin", LOGIN_OK);
		final Result<AccountInfo> result = new Result<AccountInfo>();
		new EnterpriseMemberLogin() {
			protected void onSuccess(AccountInfo info) {
				result.ok(info);
			}
		}.login("imei1", "phone");
		assertEquals("tk", result.get().accesstoken);
		assertEquals("2030-01-01", result.get().useEndTime);
		assertEquals("imei1", sent("entMemberLogin").getString("imei"));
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
		assertEquals(1, result.get().get(1).serviceType);
		assertEquals("9002", sent("searchAccount").getJSONArray("accounts").getString(1));
	}

	@Test
	public void anAnswerOfTheWrongTypeIsAClassCastFailure() throws Exception {
		server.answer("searchAccount", "{\"status\":0,\"message\":\"ok\",\"users\":\"none\"}");
		final Result<List<Users>> result = new Result<List<Users>>();
		new SearchAccount() {
			protected void onFail(int code, String text) {
				result.fail(code, text);
			}
		}.searchAccount(new String[] { "9001" });
		assertEquals(-131075, result.failCode());
	}

	@Test
	public void searchAccountSync() throws Exception {
		server.answer("searchAccount", USERS);
		List<Users> users = new SearchAccount().searchAccountSync(new String[] { "9001" }, "p7");
		assertEquals("9002", users.get(1).nubeNumber);
		assertEquals("p7", sent("searchAccount").getString("productId"));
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
		assertEquals("小李", sent("setAccountAttr").getString("nickName"));
	}

	@Test
	public void setAccountImg() throws Exception {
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
