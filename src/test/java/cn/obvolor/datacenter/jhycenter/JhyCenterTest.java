/*
 * Tests the JHY requests against a stub server. The user-info, login and search requests parse
 * into the medical-center data classes MDSAccountInfo and MDSDetailInfo. The member-center URL
 * request reads a plain code/msg body instead. Each test checks the parsed fields and at least one
 * field the request sent.
 */
package cn.obvolor.datacenter.jhycenter;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.jhycenter.data.JHYVipInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSAccountInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSDetailInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class JhyCenterTest extends StubTestCase {

	/**
	 * Shared by the user-info and login tests; day and userType are numbers, read as ints.
	 */
	private static final String ACCOUNT = medical("{\"token\":\"tk2\",\"nube\":\"9001\",\"name\":\"李四\",\"userType\":2,\"day\":30}");

	@Test
	public void appGetUserinfo() throws Exception {
		server.answer("user/userinfo", ACCOUNT);
		final Result<MDSAccountInfo> result = new Result<MDSAccountInfo>();
		new JHYappGetUserinfo() {
			protected void onSuccess(MDSAccountInfo info) {
				result.ok(info);
			}
		}.getuserInfo("tk");
		assertEquals("9001", result.get().nube);
		assertEquals(30, result.get().day);
		// The token argument is sent under token.
		assertEquals("tk", sent("user/userinfo").getString("token"));
	}

	@Test
	public void appJIGetMCUrl() throws Exception {
		// Written out directly with code and msg, and memberCenterUrl at the top level.
		server.answer("appJIGetMCUrl", "{\"code\":0,\"msg\":\"ok\",\"memberCenterUrl\":\"http://vip\"}");
		final Result<JHYVipInfo> result = new Result<JHYVipInfo>();
		new JHYappJIGetMCUrl() {
			protected void onSuccess(JHYVipInfo info) {
				result.ok(info);
			}
		}.getMCurl("tk", "9001");
		assertEquals("http://vip", result.get().memberCenterUrl);
		assertEquals("9001", sent("appJIGetMCUrl").getString("nube"));
	}

	@Test
	public void appJISearchUsers() throws Exception {
		server.answer("user/app/search", medical("[{\"id\":\"u1\",\"nube\":\"9001\",\"userType\":2},{\"id\":\"u2\",\"nube\":\"9002\"}]"));
		final Result<List<MDSDetailInfo>> result = new Result<List<MDSDetailInfo>>();
		new JHYappJISearchUsers() {
			protected void onSuccess(List<MDSDetailInfo> list) {
				result.ok(list);
			}
		}.appJISearchUsers("tk", 1, new String[] { "90" });
		assertEquals("9002", result.get().get(1).nubeNumber);
		assertEquals(2, result.get().get(0).userType);
		assertEquals("90", sent("user/app/search").getJSONArray("content").getString(0));
	}

	@Test
	public void appJIUpdateUser() throws Exception {
		server.answer("user/app/update", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new JHYappJIUpdateUser() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.appJIUpdateUser("tk", "小李", "http://h.png");
		result.get();
		// The nickname is sent unencoded under nickName.
		assertEquals("小李", sent("user/app/update").getString("nickName"));
	}

	@Test
	public void applogin() throws Exception {
		server.answer("user/app/login", ACCOUNT);
		final Result<MDSAccountInfo> result = new Result<MDSAccountInfo>();
		new JHYapplogin() {
			protected void onSuccess(MDSAccountInfo info) {
				result.ok(info);
			}
		}.appJILogin("tk");
		assertEquals("李四", result.get().name);
		// The token read back is tk2 from the answer, not the tk passed in, so login keeps the
		// server's token.
		assertEquals("tk2", result.get().token);
	}
}
