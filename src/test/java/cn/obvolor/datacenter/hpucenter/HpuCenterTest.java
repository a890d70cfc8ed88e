/*
 * Tests the HPU requests against a stub server. Each test registers an answer, runs a request
 * subclass whose callbacks feed a Result, and checks the parsed data object and the JSON the
 * request sent. Several checks cover text encoding: free text such as chief, advice and review
 * goes out URL-encoded, and an encoded chief in an answer is decoded in the parsed object.
 * hpuParserFailures shows how an error code or an unreadable body reaches onFail. The private
 * subclasses give the same callback wiring to tests that issue more than one request.
 */
package cn.obvolor.datacenter.hpucenter;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.hpucenter.data.CSLInfo;
import cn.obvolor.datacenter.hpucenter.data.CSLRoomDetailInfo;
import cn.obvolor.datacenter.hpucenter.data.CertypeInfo;
import cn.obvolor.datacenter.hpucenter.data.ContactInfo;
import cn.obvolor.datacenter.hpucenter.data.CurInfo;
import cn.obvolor.datacenter.hpucenter.data.DepCslInfo;
import cn.obvolor.datacenter.hpucenter.data.HPUHomeListInfo;
import cn.obvolor.datacenter.hpucenter.data.MyAllCslListInfo;
import cn.obvolor.datacenter.hpucenter.data.SchedulInfo;
import cn.obvolor.datacenter.hpucenter.data.ShareContactInfo;
import cn.obvolor.datacenter.hpucenter.data.TFCommonInfo;
import cn.obvolor.datacenter.hpucenter.data.TFInfo;
import cn.obvolor.datacenter.hpucenter.data.TFSchedInfo;
import cn.obvolor.datacenter.hpucenter.data.TFdepInfo;
import cn.obvolor.datacenter.hpucenter.data.TFdetailInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class HpuCenterTest extends StubTestCase {

	/** 头痛, URL-encoded as the server sends it */
	private static final String CHIEF = "%E5%A4%B4%E7%97%9B";
	/**
	 * Shared by two list tests; the items carry different fields, so each test reads a field only
	 * one of them has.
	 */
	private static final String CSLS = medical("[{\"id\":\"c1\",\"state\":2,\"chief\":\"" + CHIEF + "\"},{\"id\":\"c2\",\"patientName\":\"王五\"}]");

	/**
	 * Records both outcomes, so one class serves the success test and the failure test.
	 */
	private static class Accept extends HPUAcceptCsl {
		final Result<JSONObject> result = new Result<JSONObject>();

		protected void onSuccess(JSONObject jo) {
			result.ok(jo);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	private static class Review extends HPUReview {
		final Result<JSONObject> result = new Result<JSONObject>();

		protected void onSuccess(JSONObject jo) {
			result.ok(jo);
		}
	}

	private static class SubscribeTf extends HPUCreateSubscribeTfCsl {
		final Result<JSONObject> result = new Result<JSONObject>();

		protected void onSuccess(JSONObject jo) {
			result.ok(jo);
		}
	}

	@Test
	public void acceptCsl() throws Exception {
		server.answer("hpu/csl/accept", medical("{}"));
		Accept job = new Accept();
		job.accept("tk", "c1");
		// The JSON handed to onSuccess carries code 0, and the id argument is sent as id.
		assertEquals(0, job.result.get().getInt("code"));
		assertEquals("c1", sent("hpu/csl/accept").getString("id"));
	}

	@Test
	public void hpuParserFailures() throws Exception {
		// An answer with a nonzero code reaches onFail with that code, and its msg becomes the
		// failure text.
		server.answer("hpu/csl/accept", "{\"code\":-3,\"msg\":\"会诊已被接收\"}");
		Accept job = new Accept();
		job.accept("tk", "c1");
		assertEquals(-3, job.result.failCode());
		assertEquals("会诊已被接收", job.result.info);

		// A body that is not JSON gives code -1 with a fixed retry message instead of the server
		// text.
		server.answer("hpu/csl/accept", "busy");
		// A new Accept so the second outcome is recorded on a fresh Result.
		job = new Accept();
		job.accept("tk", "c1");
		assertEquals(-1, job.result.failCode());
		assertEquals("数据异常,请重试!", job.result.info);
	}

	@Test
	public void canelCsl() throws Exception {
		server.answer("hpu/seek/cancel", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new HPUCanelCsl() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.canel("tk", "s1");
		result.get();
		assertEquals("s1", sent("hpu/seek/cancel").getString("id"));
	}

	@Test
	public void createSubscribeTfCsl() throws Exception {
		server.answer("hpu/transfer/appointment", medical("{}"));
		SubscribeTf job = new SubscribeTf();
		// Fifteen string arguments. The twelfth is the chief text, which is sent URL-encoded and
		// matches CHIEF; the fourth is sent as transferSchedulId.
		job.createSubscribeTf("tk", "u1", "d1", "ts1", "e1", "王五", "138", "40", "1", "170", "60", "头痛", "正常", "http://a", "无");
		job.result.get();
		JSONObject sent = sent("hpu/transfer/appointment");
		assertEquals(CHIEF, sent.getString("chief"));
		assertEquals("ts1", sent.getString("transferSchedulId"));

		server.answer("hpu/transfer/reappointment", medical("{}"));
		job = new SubscribeTf();
		// reCreateSubscribeTf takes the same arguments with an extra id second, posts to the
		// reappointment path and sends that id as id.
		job.reCreateSubscribeTf("tk", "t9", "u1", "d1", "ts1", "e1", "王五", "138", "40", "1", "170", "60", "头痛", "正常", "http://a", "无");
		job.result.get();
		assertEquals("t9", sent("hpu/transfer/reappointment").getString("id"));
	}

	@Test
	public void createTftm() throws Exception {
		server.answer("hpu/transfer/create", medical("{\"id\":\"t1\"}"));
		final Result<TFCommonInfo> result = new Result<TFCommonInfo>();
		new HPUCreateTftm() {
			protected void onSuccess(TFCommonInfo info) {
				result.ok(info);
			}
		}.create("tk", "c1", "ts1", "e1", "转诊");
		// The answer's id is read into tfId.
		assertEquals("t1", result.get().tfId);
		assertEquals("e1", sent("hpu/transfer/create").getString("expertId"));
	}

	@Test
	public void createUionDT() throws Exception {
		server.answer("hpu/seek/create", medical("{\"id\":\"s1\",\"curNum\":\"3\",\"schedulDate\":\"2026-12-11\"}"));
		final Result<CurInfo> result = new Result<CurInfo>();
		new HPUCreateUionDT() {
			protected void onSuccess(CurInfo info) {
				result.ok(info);
			}
		}.createUionDT("tk", "d1", "sc1", "王五", "1", "110", "138", "", "", "", "dt1", 1);
		assertEquals("3", result.get().curNum);
		JSONObject sent = sent("hpu/seek/create");
		assertEquals("dt1", sent.getString("unionOrgId"));
		assertEquals(1, sent.getInt("sendMsgFlg"));
	}

	@Test
	public void getCslRoomDetail() throws Exception {
		server.answer("hpu/csl/info", medical("{\"patientName\":\"王五\",\"chief\":\"" + CHIEF + "\",\"meetingNo\":\"88\"}"));
		final Result<CSLRoomDetailInfo> result = new Result<CSLRoomDetailInfo>();
		new HPUGetCslRoomDetail() {
			protected void onSuccess(CSLRoomDetailInfo info) {
				result.ok(info);
			}
		}.getcslroomdetail("tk", "c1");
		// The URL-encoded chief in the answer is decoded back to plain text in the parsed object.
		assertEquals("头痛", result.get().chief);
		assertEquals("88", result.get().meetingNo);
	}

	@Test
	public void getListcslsBydate() throws Exception {
		server.answer("hpu/csl/listcslsbydate", medical("[{\"dtId\":\"dt1\",\"cslList\":[{\"id\":\"c1\",\"chief\":\"" + CHIEF + "\"},{\"id\":\"c2\"}]},{\"dtId\":\"dt2\"}]"));
		final Result<List<DepCslInfo>> result = new Result<List<DepCslInfo>>();
		new HPUGetListcslsBydate() {
			protected void onSuccess(List<DepCslInfo> list) {
				result.ok(list);
			}
		}.getcsllist("tk", "2026-12-10");
		// Both department groups are kept even though the second has no cslList; the first group's
		// entries fill cslInfos in order, with the chief decoded.
		List<DepCslInfo> list = result.get();
		assertEquals(2, list.size());
		assertEquals("头痛", list.get(0).cslInfos.get(0).chief);
		assertEquals("c2", list.get(0).cslInfos.get(1).id);
		assertEquals("2026-12-10", sent("hpu/csl/listcslsbydate").getString("schedulDate"));
	}

	@Test
	public void getMainPageInfo() throws Exception {
		// Fields are renamed while parsing. mainNavigation fills homeRecommendList, mainAccOffList
		// fills homeCustomList and offaccId becomes officalId. The homeOfficialAccountList under
		// hosMedia ends up on the top-level info, and the string dtFlg "1" becomes the int dtFlag
		// 1.
		server.answer("hpu/main/allmainpageinfo", medical("{\"updateTime\":17,\"dtFlg\":\"1\",\"mainList\":[{\"dtId\":\"dt1\","
				+ "\"mainNavigation\":[{\"articleId\":\"a1\"},{\"articleId\":\"a2\"}],"
				+ "\"mainAccOffList\":[{\"offaccName\":\"健康\",\"offaccId\":\"o1\",\"articleList\":[{\"articleId\":\"a3\"}]}]}],"
				+ "\"hosMedia\":{\"homeRecommendList\":[{\"id\":\"r1\"}],\"homeOfficialAccountList\":[{\"id\":\"o2\"}]}}"));
		final Result<HPUHomeListInfo> result = new Result<HPUHomeListInfo>();
		new HPUGetMainPageInfo() {
			protected void onSuccess(HPUHomeListInfo info) {
				result.ok(info);
			}
		}.getmainInfo("tk", "dt1", "0", 5);
		HPUHomeListInfo info = result.get();
		assertEquals(1, info.dtFlag);
		assertEquals("a2", info.pageInfos.get(0).homeRecommendList.get(1).id);
		assertEquals("o1", info.pageInfos.get(0).homeCustomList.get(0).officalId);
		assertEquals("a3", info.pageInfos.get(0).homeCustomList.get(0).articleList.get(0).id);
		assertEquals("o2", info.homeOfficialAccountList.get(0).id);
	}

	@Test
	public void aBadNumberIsANumberFormatFailure() throws Exception {
		// dtFlg "x" cannot be read as the number dtFlag needs.
		server.answer("hpu/main/allmainpageinfo", medical("{\"dtFlg\":\"x\"}"));
		final Result<HPUHomeListInfo> result = new Result<HPUHomeListInfo>();
		new HPUGetMainPageInfo() {
			protected void onFail(int code, String text) {
				result.fail(code, text);
			}
		}.getmainInfo("tk", "dt1", "0", 5);
		// That parse failure reaches onFail with code -131076.
		assertEquals(-131076, result.failCode());
	}

	@Test
	public void getMyAllListByDate() throws Exception {
		server.answer("hpu/seek/listallselfbydate", medical("{\"seekList\":[{\"id\":\"s1\",\"chief\":\"" + CHIEF + "\"},{\"id\":\"s2\"}],\"cslList\":[{\"id\":\"c1\"}]}"));
		final Result<MyAllCslListInfo> result = new Result<MyAllCslListInfo>();
		new HPUGetMyAllListByDate() {
			protected void onSuccess(MyAllCslListInfo info) {
				result.ok(info);
			}
		}.getallList("tk", "2026-12-10");
		// seekList fills seekInfos, with the chief decoded, and cslList fills cslInfos.
		assertEquals("头痛", result.get().seekInfos.get(0).chief);
		assertEquals(2, result.get().seekInfos.size());
		assertEquals("c1", result.get().cslInfos.get(0).id);
	}

	@Test
	public void getMyRequestList() throws Exception {
		server.answer("hpu/seek/listselfseeks", CSLS);
		final Result<List<CSLInfo>> result = new Result<List<CSLInfo>>();
		new HPUGetMyRequestList() {
			protected void onSuccess(List<CSLInfo> list) {
				result.ok(list);
			}
		}.getmyseekslist("tk");
		assertEquals("头痛", result.get().get(0).chief);
		assertEquals("王五", result.get().get(1).patientName);
	}

	@Test
	public void getMyResponseList() throws Exception {
		server.answer("hpu/csl/listselfcsls", CSLS);
		final Result<List<CSLInfo>> result = new Result<List<CSLInfo>>();
		new HPUGetMyResponseList() {
			protected void onSuccess(List<CSLInfo> list) {
				result.ok(list);
			}
		}.getresponselist("tk");
		// state is read as an int, giving 2 for the first item of CSLS.
		assertEquals(2, result.get().get(0).state);
		assertEquals("c2", result.get().get(1).id);
	}

	@Test
	public void getMyallTfList() throws Exception {
		server.answer("hpu/transfer/list", medical("[{\"id\":\"t1\",\"schedulDate\":\"2026-12-11\"},{\"id\":\"t2\",\"appointHosp\":\"协和\"}]"));
		final Result<List<TFInfo>> result = new Result<List<TFInfo>>();
		new HPUGetMyallTfList() {
			protected void onSuccess(List<TFInfo> list) {
				result.ok(list);
			}
		}.getList("tk");
		// schedulDate is read into transferSchedulDate, and appointHosp into requestHospital.
		assertEquals("2026-12-11", result.get().get(0).transferSchedulDate);
		assertEquals("协和", result.get().get(1).requestHospital);
		// The request carries a version field that the caller does not pass.
		assertEquals("1.0.5", sent("hpu/transfer/list").getString("version"));
	}

	@Test
	public void getSchedulBydate() throws Exception {
		server.answer("hpu/seek/listschedulsbydate", medical("[{\"id\":\"sc1\",\"rangeNumber\":\"1\"},{\"id\":\"sc2\",\"num\":\"20\"}]"));
		final Result<List<SchedulInfo>> result = new Result<List<SchedulInfo>>();
		new HPUGetSchedulBydate() {
			protected void onSuccess(List<SchedulInfo> list) {
				result.ok(list);
			}
		}.getschedulBydate("tk", "d1", "2026-12-11");
		// Each item's id is read into schedulId; num stays a string.
		assertEquals("sc1", result.get().get(0).schedulId);
		assertEquals("20", result.get().get(1).num);
		assertEquals("d1", sent("hpu/seek/listschedulsbydate").getString("deptId"));
	}

	@Test
	public void getShareContactListSync() throws Exception {
		server.answer("hpu/share/list", medical("{\"updateTime\":99,\"dtFlg\":\"1\",\"contactList\":[{\"id\":\"dt1\",\"nube\":\"9001\"},{\"id\":\"dt2\",\"nube\":\"9002\"}]}"));
		// getlist is synchronous. Its last argument is sent as num, and the top-level updateTime
		// 99 is copied into each contact, as the second one shows.
		ShareContactInfo info = new HPUGetShareContactList().getlist("tk", 0, 50);
		assertEquals(2, info.contactInfos.size());
		assertEquals("9002", info.contactInfos.get(1).nube);
		assertEquals(99, info.contactInfos.get(1).updateTime);
		assertEquals(50, sent("hpu/share/list").getInt("num"));
	}

	@Test
	public void getTfDetailInfo() throws Exception {
		server.answer("hpu/transfer/info", medical("{\"patientName\":\"王五\",\"chief\":\"" + CHIEF + "\",\"transferHosp\":\"协和\"}"));
		final Result<TFdetailInfo> result = new Result<TFdetailInfo>();
		new HPUGetTfDetailInfo() {
			protected void onSuccess(TFdetailInfo info) {
				result.ok(info);
			}
		}.getdetailInfo("tk", "t1");
		assertEquals("头痛", result.get().chief);
		assertEquals("协和", result.get().transferHosp);
	}

	@Test
	public void getTfScheduls() throws Exception {
		server.answer("hpu/transfer/listschedulsbydate", medical("[{\"id\":\"3\",\"name\":\"心内科\",\"rangeList\":[{\"id\":\"h1\",\"expertList\":[{\"id\":\"e1\",\"name\":\"张医生\"},{\"id\":\"e2\"}]}]},"
				+ "{\"id\":\"4\",\"name\":\"空\",\"rangeList\":[{\"id\":\"h2\",\"expertList\":[]}]}]"));
		final Result<TFSchedInfo> result = new Result<TFSchedInfo>();
		new HPUGetTfScheduls() {
			protected void onSuccess(TFSchedInfo info) {
				result.ok(info);
			}
		}.getscheduls("tk", "d1", "2026-12-11");
		TFSchedInfo info = result.get();
		// The answer has two sections, the second with an empty expertList, and mList ends with
		// one entry. Experts are looked up by range id through getDoctorInfosById.
		assertEquals(1, info.mList.size());
		assertEquals("心内科", info.sectionInfos.get(0).name);
		assertEquals("张医生", info.getDoctorInfosById("h1").get(0).name);
	}

	@Test
	public void getTransferDeps() throws Exception {
		server.answer("hpu/transfer/listdepts", medical("[{\"id\":\"d1\",\"name\":\"内科\"},{\"id\":\"d2\",\"name\":\"外科\"}]"));
		final Result<List<TFdepInfo>> result = new Result<List<TFdepInfo>>();
		new HPUGetTransferDeps() {
			protected void onSuccess(List<TFdepInfo> list) {
				result.ok(list);
			}
		}.getdeps("tk", "c1");
		assertEquals("外科", result.get().get(1).name);
	}

	@Test
	public void getlisrcards() throws Exception {
		server.answer("hpu/seek/listcards", medical("[{\"type\":\"1\",\"name\":\"身份证\"},{\"type\":\"2\",\"name\":\"护照\"}]"));
		final Result<List<CertypeInfo>> result = new Result<List<CertypeInfo>>();
		new HPUGetlisrcards() {
			protected void onSuccess(List<CertypeInfo> list) {
				result.ok(list);
			}
		}.getlistcards();
		// type is read into cerType and name into cerName.
		assertEquals("护照", result.get().get(1).cerName);
		assertEquals("2", result.get().get(1).cerType);
	}

	@Test
	public void review() throws Exception {
		server.answer("hpu/seek/review", medical("{}"));
		Review job = new Review();
		job.seekreview("tk", "s1", "5", "很好");
		job.result.get();
		// The score is sent as the string given.
		assertEquals("5", sent("hpu/seek/review").getString("score"));

		server.answer("hpu/csl/review", medical("{}"));
		// The same Review class covers the seek and consultation review paths through two methods.
		job = new Review();
		job.cslreview("tk", "c1", "4", "好");
		job.result.get();
		// The review text goes out URL-encoded, unlike the score.
		assertEquals("%E5%A5%BD", sent("hpu/csl/review").getString("review"));
	}

	@Test
	public void searchContactInfo() throws Exception {
		server.answer("hpu/share/contactinfo", medical("{\"uid\":\"u1\",\"nube\":\"9001\",\"workUnitType\":1}"));
		final Result<ContactInfo> result = new Result<ContactInfo>();
		new HPUSearchContactInfo() {
			protected void onSuccess(ContactInfo info) {
				result.ok(info);
			}
		}.search("tk", "9001");
		assertEquals("u1", result.get().uid);
		// workUnitType is read as an int.
		assertEquals(1, result.get().workUnitType);
	}

	@Test
	public void stopCsl() throws Exception {
		server.answer("hpu/csl/stop", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new HPUStopCsl() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.stop("tk", "c1");
		result.get();
		assertEquals("c1", sent("hpu/csl/stop").getString("id"));
	}

	@Test
	public void submitAdvice() throws Exception {
		server.answer("hpu/csl/submitadvice", medical("{}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new HPUSubmitAdvice() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.submit("tk", "c1", "头痛");
		result.get();
		// The advice text is sent URL-encoded, the same way chief is.
		assertEquals(CHIEF, sent("hpu/csl/submitadvice").getString("advice"));
	}

	@Test
	public void updatePatient() throws Exception {
		server.answer("hpu/seek/updatepatient", medical("{\"curNum\":\"5\",\"schedulDate\":\"2026-12-12\"}"));
		final Result<CurInfo> result = new Result<CurInfo>();
		new HPUUpdatePatient() {
			protected void onSuccess(CurInfo info) {
				result.ok(info);
			}
		}.updatePatient("tk", "s1", "王五", "1", "40", "110", "138", "1", "170", "60", "头痛", "正常", "http://a", "无");
		assertEquals("2026-12-12", result.get().schedulDate);
		// The sixth argument of updatePatient is sent as card.
		assertEquals("110", sent("hpu/seek/updatepatient").getString("card"));
	}
}
