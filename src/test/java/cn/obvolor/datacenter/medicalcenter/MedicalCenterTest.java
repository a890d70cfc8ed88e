/*
 * Tests the medical-center requests against a stub server, plus one CDN video-image request. Most
 * tests register an answer, run a request whose onSuccess feeds a Result, and check the renamed
 * fields of the parsed objects and the values sent. The logout tests also show the request is a
 * JSON POST. They show how three kinds of failure reach onFail: an error code in the body, a body
 * that is not JSON, and an HTTP status.
 */
package cn.obvolor.datacenter.medicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.cdnuploadimg.CdnGetVideoImage;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoA;
import cn.obvolor.datacenter.medicalcenter.data.MDSDetailInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSFanTypes;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHospitalInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSProviceInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSVisitorInfo;
import cn.obvolor.stubs.StubServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class MedicalCenterTest extends StubTestCase {

	/**
	 * Shared by the callback and synchronous search tests.
	 */
	private static final String USERS = medical("[{\"id\":\"u1\",\"nickName\":\"Li\",\"nube\":\"9001\",\"model\":\"M2\",\"remarks3\":\"r3\"}]");

	/**
	 * Records both outcomes, so one class serves the success and failure tests.
	 */
	private static class Logout extends MDSAppLogout {
		final Result<JSONObject> result = new Result<JSONObject>();

		protected void onSuccess(JSONObject jo) {
			result.ok(jo);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	@Test
	public void appGetFanTypes() throws Exception {
		server.answer("user/hosp/listfantypes", medical("[{\"id\":\"f1\",\"name\":\"风机A\"},{\"id\":\"f2\",\"name\":\"风机B\"}]"));
		final Result<List<MDSFanTypes>> result = new Result<List<MDSFanTypes>>();
		new MDSAppGetFanTypes() {
			protected void onSuccess(List<MDSFanTypes> list) {
				result.ok(list);
			}
		}.appgetfantypes("tk", "w1");
		// The second argument is sent as windFarmId.
		assertEquals("风机B", result.get().get(1).name);
		assertEquals("w1", sent("user/hosp/listfantypes").getString("windFarmId"));
	}

	@Test
	public void appGetHomeList() throws Exception {
		server.answer("appGetHomeList", medical("{\"homeRecommendList\":[{\"id\":\"r1\",\"articleType\":2}],"
				+ "\"homeOfficialAccountList\":[{\"id\":\"o1\",\"name\":\"公众号\"}],"
				+ "\"homeCustomList\":[{\"customName\":\"专题\",\"showMode\":1,\"articleList\":[{\"id\":\"a1\",\"showPicType\":3}]}]}"));
		final Result<MDSHomeInfo> result = new Result<MDSHomeInfo>();
		new MDSAppGetHomeList() {
			protected void onSuccess(MDSHomeInfo info) {
				result.ok(info);
			}
		}.getHomeList("tk");
		MDSHomeInfo info = result.get();
		assertEquals(2, info.homeRecommendList.get(0).articleType);
		assertEquals("公众号", info.homeOfficialAccountList.get(0).name);
		// Integer fields such as articleType and showPicType are read as ints at each level of
		// nesting.
		assertEquals(3, info.homeCustomList.get(0).articleList.get(0).showPicType);
	}

	@Test
	public void appGetHospitals() throws Exception {
		server.answer("appGetHospitals", medical("[{\"id\":\"h1\",\"name\":\"协和\"},{\"id\":\"h2\",\"name\":\"同仁\"}]"));
		final Result<List<MDSHospitalInfo>> result = new Result<List<MDSHospitalInfo>>();
		new MDSAppGetHospitals() {
			protected void onSuccess(List<MDSHospitalInfo> list) {
				result.ok(list);
			}
		}.appGetHospitals("tk", "c1");
		// name is read into hospitalName, and the city argument is sent as cityId.
		assertEquals("同仁", result.get().get(1).hospitalName);
		assertEquals("c1", sent("appGetHospitals").getString("cityId"));
	}

	@Test
	public void appGetProvinces() throws Exception {
		server.answer("appGetProvinces", medical("[{\"id\":\"p1\",\"name\":\"北京\"}]"));
		final Result<List<MDSProviceInfo>> result = new Result<List<MDSProviceInfo>>();
		new MDSAppGetProvinces() {
			protected void onSuccess(List<MDSProviceInfo> list) {
				result.ok(list);
			}
		}.appGetProvinces("tk");
		// name is read into proviceName.
		assertEquals("北京", result.get().get(0).proviceName);
	}

	@Test
	public void appGetVisitorToken() throws Exception {
		server.answer("appGetVisitorToken", medical("{\"token\":\"v1\",\"validityTime\":3600}"));
		final Result<MDSVisitorInfo> result = new Result<MDSVisitorInfo>();
		new MDSAppGetVisitorToken() {
			protected void onSuccess(MDSVisitorInfo info) {
				result.ok(info);
			}
		}.getVisitorToken();
		assertEquals("v1", result.get().token);
		// validityTime is read as an int.
		assertEquals(3600, result.get().validityTime);
	}

	@Test
	public void appLogoutPostsJson() throws Exception {
		server.answer("appLogout", medical("{}"));
		Logout job = new Logout();
		job.appLogout("tk");
		// A successful logout hands null to onSuccess, not the answer's JSON.
		assertNull(job.result.get());
		StubServer.Request request = server.request("appLogout");
		assertEquals("POST", request.method);
		// The body is posted as JSON with an application/json content type, carrying the token.
		assertTrue(request.headers.get("Content-type").get(0).startsWith("application/json"));
		assertEquals("tk", new JSONObject(request.body()).getString("token"));
	}

	@Test
	public void failuresReachOnFail() throws Exception {
		// An answer with a nonzero code reaches onFail with that code and msg.
		server.answer("appLogout", "{\"code\":-2,\"msg\":\"token失效\"}");
		Logout job = new Logout();
		job.appLogout("tk");
		assertEquals(-2, job.result.failCode());
		assertEquals("token失效", job.result.info);

		// A body that is not JSON gives -1.
		server.answer("appLogout", "<html>");
		job = new Logout();
		job.appLogout("tk");
		assertEquals(-1, job.result.failCode());

		// An HTTP 500 with no body reaches onFail with the status itself as the code.
		server.answer("appLogout", 500);
		job = new Logout();
		job.appLogout("tk");
		assertEquals(500, job.result.failCode());
	}

	@Test
	public void appSearchDepartments() throws Exception {
		server.answer("appSearchDepartments", medical("[{\"id\":\"d1\",\"name\":\"内科\",\"child\":[{\"id\":\"d11\",\"name\":\"心内科\"}]}]"));
		final Result<List<MDSDepartmentInfoA>> result = new Result<List<MDSDepartmentInfoA>>();
		new MDSAppSearchDepartments() {
			protected void onSuccess(List<MDSDepartmentInfoA> list) {
				result.ok(list);
			}
		}.appSearchDepartment("tk", "h1", "内");
		// name becomes class_a_departmentName and each child becomes an entry of infoBlist with
		// its own departmentName.
		assertEquals("内科", result.get().get(0).class_a_departmentName);
		assertEquals("心内科", result.get().get(0).infoBlist.get(0).departmentName);
		assertEquals("h1", sent("appSearchDepartments").getString("hospitalId"));
	}

	@Test
	public void appSearchHospitals() throws Exception {
		server.answer("appSearchHospitals", medical("[{\"id\":\"h1\",\"name\":\"协和\"}]"));
		final Result<List<MDSHospitalInfo>> result = new Result<List<MDSHospitalInfo>>();
		new MDSAppSearchHospitals() {
			protected void onSuccess(List<MDSHospitalInfo> list) {
				result.ok(list);
			}
		}.appSearch("tk", "协", "p1", 7);
		assertEquals("h1", result.get().get(0).hospitalId);
		// The final int argument is sent as the number contentId.
		assertEquals(7, sent("appSearchHospitals").getInt("contentId"));
	}

	@Test
	public void appSearchUsers() throws Exception {
		server.answer("appSearchUsers", USERS);
		final Result<List<MDSDetailInfo>> result = new Result<List<MDSDetailInfo>>();
		new MDSAppSearchUsers() {
			protected void onSuccess(List<MDSDetailInfo> list) {
				result.ok(list);
			}
		}.appSearchUsers("tk", 1, new String[] { "9001" });
		assertEquals("M2", result.get().get(0).model);
		assertEquals("r3", result.get().get(0).remarks3);
		// The search strings go out as a JSON array under content.
		assertEquals("9001", sent("appSearchUsers").getJSONArray("content").getString(0));
	}

	@Test
	public void appSearchUsersSync() throws Exception {
		server.answer("appSearchUsers", USERS);
		// Returns the list directly; its second argument is sent as searchType.
		List<MDSDetailInfo> list = new MDSAppSearchUsers() {}.appSearchUsersSync("tk", 2, new String[] { "Li" });
		assertEquals("9001", list.get(0).nubeNumber);
		assertEquals(2, sent("appSearchUsers").getInt("searchType"));
		// The synchronous path also posts JSON.
		assertTrue(server.request("appSearchUsers").headers.get("Content-type").get(0).startsWith("application/json"));
	}

	@Test
	public void appShareLinkUrl() throws Exception {
		server.answer("appShareLinkUrl", medical("{\"linkUrl\":\"http://share/1\"}"));
		final Result<String> result = new Result<String>();
		new MDSAppShareLinkUrl() {
			protected void onSuccess(String url) {
				result.ok(url);
			}
		}.shareLinkUrl("a1");
		// onSuccess receives only the linkUrl string.
		assertEquals("http://share/1", result.get());
		assertEquals("a1", sent("appShareLinkUrl").getString("id"));
	}

	@Test
	public void appSubmitUserInf() throws Exception {
		server.answer("appSubmitUserInfo", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new MDSAppSubmitUserInf() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.appSubmitUserInfo("tk", "t.png", "p.png", "Li", "138", "a@b.c", 1, "9001", "协和", 1, "内科", "医生", "010", "c.png", "cp.png");
		result.get();
		JSONObject sent = sent("appSubmitUserInfo");
		// The fourteenth argument is sent as certificateThumUrl.
		assertEquals("c.png", sent.getString("certificateThumUrl"));
		// versionNo is sent as the string "1", not a number.
		assertEquals("1", sent.getString("versionNo"));
	}

	@Test
	public void cdnGetVideoImage() throws Exception {
		// The answer is plain JSON with outputurl, not wrapped by medical.
		server.answer("videoImage", "{\"outputurl\":\"http://cdn/1.jpg\"}");
		final Result<String> result = new Result<String>();
		new CdnGetVideoImage() {
			protected void onSuccess(String url) {
				result.ok(url);
			}
		}.getVieoImage("tk", "http://cdn/1.mp4", 3, 320, 240);
		assertEquals("http://cdn/1.jpg", result.get());
		// The third argument is sent as the number second; onSuccess receives only the outputurl
		// string.
		assertEquals(3, sent("videoImage").getInt("second"));
	}
}
