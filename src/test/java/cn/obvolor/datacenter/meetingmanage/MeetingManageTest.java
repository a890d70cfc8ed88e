/*
 * Tests each meeting-management request class against the stub HTTP servers from the shared base
 * class. Each test registers a canned answer for a path and subclasses the request so that
 * onSuccess or onFail fills a Result holder. It then calls the entry method and checks both the
 * delivered value and the JSON body the stub recorded, read back through sent(). Several tests
 * rewrite the static master and slave domains in ConstConfig to cover three paths: calls that go
 * to both servers, failover from a down master to the slave, and merging both answers. Other tests
 * check the negative codes that entry methods return directly on bad input or an empty address.
 */
package cn.obvolor.datacenter.meetingmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.CheckHasMeetingPwdInfo;
import cn.obvolor.datacenter.meetingmanage.data.CheckMeetingPwdInfo;
import cn.obvolor.datacenter.meetingmanage.data.DeviceResolutionType;
import cn.obvolor.datacenter.meetingmanage.data.GetMeetingPwdInfo;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInfo;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInfomation;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInvitationSMSInfo;
import cn.obvolor.datacenter.meetingmanage.data.MeetingZBInvitationInfo;
import cn.obvolor.datacenter.meetingmanage.data.ResetMeetingPwdInfo;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class MeetingManageTest extends StubTestCase {

	/**
	 * Success envelope with rc 0, an empty rd and an empty response object, used where the payload
	 * is ResponseEmpty or is not inspected.
	 */
	private static final String EMPTY_OK = "{\"result\":{\"rc\":0,\"rd\":\"\"},\"response\":{}}";

	/** The meeting management servers' answer: result rc/rd and the response object. */
	private static String answer(String response) {
		// rc is fixed at 0, so every answer built here is a business success, and the argument is
		// spliced in raw, so it must already be valid JSON. For example,
		// answer("{\"token\":\"tk\"}") yields
		// {"result":{"rc":0,"rd":"ok"},"response":{"token":"tk"}}.
		return "{\"result\":{\"rc\":0,\"rd\":\"ok\"},\"response\":" + response + "}";
	}

	/**
	 * Reusable CreateMeeting subclass that sends both callbacks into its own result, so a test can
	 * read the meeting or the failure code after the call.
	 */
	private static class Create extends CreateMeeting {
		final Result<MeetingInfo> result = new Result<MeetingInfo>();

		protected void onSuccess(MeetingInfo info) {
			result.ok(info);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	/**
	 * Same pattern for GetMeetingPwd, letting a test check both the value and that only one
	 * callback arrived.
	 */
	private static class MeetingPwd extends GetMeetingPwd {
		final Result<GetMeetingPwdInfo> result = new Result<GetMeetingPwdInfo>();

		protected void onSuccess(GetMeetingPwdInfo info) {
			result.ok(info);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	/**
	 * Same pattern for GetNowMeetings, whose success value is the merged meeting list.
	 */
	private static class NowMeetings extends GetNowMeetings {
		final Result<List<GetMeetingInfo>> result = new Result<List<GetMeetingInfo>>();

		protected void onSuccess(List<GetMeetingInfo> list) {
			result.ok(list);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	/**
	 * Same pattern for BindToken, reused across the two-server and one-server-down cases.
	 */
	private static class Bind extends BindToken {
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();

		protected void onSuccess(ResponseEmpty empty) {
			result.ok(empty);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	@Test
	public void acquireParameter() throws Exception {
		// This endpoint answers with a flat status/message object, not the result/response
		// envelope, and the whole object reaches onSuccess, so sipServer is read at top level.
		server.answer("parameter/getServiceParameters", "{\"status\":0,\"message\":\"ok\",\"sipServer\":\"10.0.0.1\"}");
		final Result<JSONObject> result = new Result<JSONObject>();
		new AcquireParameter() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.acquire(Arrays.asList("sipServer", "stun"), "M1", "SN1");
		assertEquals("10.0.0.1", result.get().getString("sipServer"));
		JSONObject params = sent("parameter/getServiceParameters");
		assertEquals("SN1", params.getString("serialNumber"));
		// Requested names are joined with a pipe, so the list sipServer, stun is sent as
		// sipServer|stun.
		assertEquals("sipServer|stun", params.getString("requestParam"));
		// A null name list together with an empty serial number makes acquire return -5; no
		// callback is overridden because none is expected.
		assertEquals(-5, new AcquireParameter() {}.acquire(null, "M1", ""));
	}

	@Test
	public void authentication() throws Exception {
		server.answer("Login", answer("{\"token\":\"tk\"}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new Authentication() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.authenticate("p1");
		// onSuccess gets the response part of the envelope, not the whole answer, so token is read
		// directly from it.
		assertEquals("tk", result.get().getString("token"));
		assertEquals("p1", sent("Login").getString("phoneId"));
	}

	@Test
	public void bindOnAccount() throws Exception {
		server.answer("BindOnAccount", answer("{\"phoneId\":\"p1\"}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new BindOnAccount() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.bind("imei1");
		assertEquals("p1", result.get().getString("phoneId"));
		assertEquals("imei1", sent("BindOnAccount").getString("imei"));
	}

	@Test
	public void bindTokenSucceedsOnlyWhenBothServersAnswer() throws Exception {
		server.answer("BindToken", EMPTY_OK);
		slave().answer("BindToken", EMPTY_OK);
		// Pointing the slave domain at the second stub makes the bind go to both servers.
		ConstConfig.slaveBmsWebDomain = slave().url();
		Bind job = new Bind();
		job.bindToken("p1", "tk", "Li");
		// With both stubs answering, the first call is expected to succeed, and both servers must
		// have received the request.
		job.result.get();
		assertEquals("tk", sent("BindToken").getString("token"));
		assertNotNull(slave().request("BindToken"));

		// With the slave unreachable, the call must fail even though the master answers, and the
		// failure must be delivered once rather than once per server.
		ConstConfig.slaveBmsWebDomain = downUrl();
		job = new Bind();
		job.bindToken("p1", "tk", "Li");
		job.result.failCode();
		job.result.assertOnce();
	}

	@Test
	public void checkHasMeetingPwd() throws Exception {
		server.answer("CheckHasMeetingPwd", answer("{\"hasMeetingPwd\":1,\"meetingHost\":\"p9\"}"));
		final Result<CheckHasMeetingPwdInfo> result = new Result<CheckHasMeetingPwdInfo>();
		new CheckHasMeetingPwd() {
			protected void onSuccess(CheckHasMeetingPwdInfo info) {
				result.ok(info);
			}
		}.checkHasMeetingPwd(88);
		// hasMeetingPwd is exposed as an int field and meetingHost as a string on the info object.
		assertEquals(1, result.get().hasMeetingPwd);
		assertEquals("p9", result.get().meetingHost);
		assertEquals(88, sent("CheckHasMeetingPwd").getInt("meetingId"));
	}

	@Test
	public void checkMeetingPwd() throws Exception {
		// This answer has a result block but no response object, and the check still succeeds with
		// rd copied onto the info.
		server.answer("CheckMeetingPwd", "{\"result\":{\"rc\":0,\"rd\":\"密码正确\"}}");
		final Result<CheckMeetingPwdInfo> result = new Result<CheckMeetingPwdInfo>();
		new CheckMeetingPwd() {
			protected void onSuccess(CheckMeetingPwdInfo info) {
				result.ok(info);
			}
		}.checkMeetingPwd("tk", 88, "1234");
		assertEquals("密码正确", result.get().rd);
		assertEquals("1234", sent("CheckMeetingPwd").getString("meetingPwd"));
		// A meeting id of 0 makes the call return -4.
		assertEquals(-4, new CheckMeetingPwd() {}.checkMeetingPwd("tk", 0, "1234"));

		// An answer with a response but no result block is treated as a failure with code -1.
		server.answer("CheckMeetingPwd", "{\"response\":{}}");
		final Result<CheckMeetingPwdInfo> broken = new Result<CheckMeetingPwdInfo>();
		new CheckMeetingPwd() {
			protected void onFail(int code, String text) {
				broken.fail(code, text);
			}
		}.checkMeetingPwd("tk", 88, "1234");
		assertEquals(-1, broken.failCode());
	}

	@Test
	public void checkROMVersion() throws Exception {
		// Unlike the JSON-body calls, this one puts its parameters in the query string, for
		// example product=box&version=1.0, and the flat answer lands in a map.
		server.answer("ROMVersion/check", "{\"status\":\"1\",\"hashCode\":\"h1\",\"url\":\"http://rom/2.0\"}");
		final Result<Map<String, Object>> result = new Result<Map<String, Object>>();
		new CheckROMVersion() {
			protected void onSuccess(Map<String, Object> map) {
				result.ok(map);
			}
		}.checkVersion("box", "1.0");
		assertEquals("http://rom/2.0", result.get().get("url"));
		assertEquals("product=box&version=1.0", server.request("ROMVersion/check").query);
	}

	@Test
	public void clientReportInfo() throws Exception {
		server.answer("ClientReportInfo", EMPTY_OK);
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new ClientReportInfo() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.submitInfo("{\"cpu\":\"arm\"}");
		result.get();
		assertEquals("arm", sent("ClientReportInfo").getString("cpu"));
	}

	@Test
	public void createMeeting() throws Exception {
		server.answer("CreateMeeting", answer("{\"meetingId\":\"88001\",\"adminPhoneId\":\"p1\"}"));
		Create job = new Create();
		// Invited users are sent as an array of objects under invotedUsers, one phoneId each, so
		// p3 sits at index 1. The body also carries app JIHY, which the caller never passes.
		job.createMeeting("tk", CreateMeeting.MEETINGTYPE_INSTANT, Arrays.asList("p2", "p3"));
		assertEquals("88001", job.result.get().meetingId);
		JSONObject params = sent("CreateMeeting");
		assertEquals("p3", params.getJSONArray("invotedUsers").getJSONObject(1).getString("phoneId"));
		assertEquals("JIHY", params.getString("app"));
	}

	@Test
	public void createMeetingFailsOverToTheSlaveAndSwapsThem() throws Exception {
		// The master points at an unreachable address and the stub serves as slave, so a success
		// here shows the call was retried on the slave.
		String down = downUrl();
		ConstConfig.masterBmsWebDomain = down;
		ConstConfig.slaveBmsWebDomain = server.url();
		server.answer("CreateMeeting", answer("{\"meetingId\":\"88002\"}"));
		Create job = new Create();
		job.createMeeting("tk", 1, Arrays.asList("p2"));
		assertEquals("88002", job.result.get().meetingId);
		// After a successful failover the two domains are swapped, making the working server the
		// master for later calls.
		assertEquals(server.url(), ConstConfig.getMasterBmsWebDomain());
		assertEquals(down, ConstConfig.getSlaveBmsWebDomain());

		// With an empty slave there is nothing to fail over to, and the failure code is -65537.
		ConstConfig.masterBmsWebDomain = down;
		ConstConfig.slaveBmsWebDomain = "";
		job = new Create();
		job.createMeeting("tk", 1, Arrays.asList("p2"));
		assertEquals(-65537, job.result.failCode());
	}

	@Test
	public void entryMethodsCheckTheirParametersAndTheAddress() throws Exception {
		// An empty token or an empty phone number makes the call return -5.
		assertEquals(-5, new Create().createMeeting("", 1, Arrays.asList("p2")));
		assertEquals(-5, new SendSMS().sendSMS("tk", "", "hi"));
		// An empty master domain makes each of these calls return -4, and no CreateMeeting request
		// reaches the stub.
		ConstConfig.masterBmsWebDomain = "";
		assertEquals(-4, new Create().createMeeting("tk", 1, Arrays.asList("p2")));
		assertEquals(-4, new MeetingPwd().getMeetingPwd("tk", 88));
		assertEquals(-4, new NowMeetings().getNowMeetings("tk"));
		assertNull(server.request("CreateMeeting"));
	}

	@Test
	public void businessErrorsReachOnFailWithRcAndRd() throws Exception {
		// A nonzero rc in the envelope goes to onFail with rc as the code and rd as the text.
		server.answer("CreateMeeting", "{\"result\":{\"rc\":-902,\"rd\":\"token过期\"},\"response\":{}}");
		Create job = new Create();
		job.createMeeting("tk", 1, Arrays.asList("p2"));
		assertEquals(-902, job.result.failCode());
		assertEquals("token过期", job.result.info);
	}

	@Test
	public void anAnswerThatIsNotJsonOrLacksItsResultIsAFailure() throws Exception {
		// Both a non-JSON body and an envelope without its result block end in onFail with -1,
		// even though the second one carries a meeting id.
		for (String broken : new String[] { "not json", "{\"response\":{\"meetingId\":\"88001\"}}" }) {
			server.answer("CreateMeeting", broken);
			Create job = new Create();
			job.createMeeting("tk", 1, Arrays.asList("p2"));
			assertEquals(-1, job.result.failCode());
		}
	}

	@Test
	public void editMeeting() throws Exception {
		// EditMeeting's answer has rc and rd at top level with no result wrapper, and it still
		// counts as success.
		server.answer("EditMeeting", "{\"rc\":0,\"rd\":\"ok\"}");
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new EditMeeting() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.editMeeting("tk", 88, "p2");
		result.get();
		assertEquals("p2", sent("EditMeeting").getString("userContact"));

		// A body that is not JSON fails with -1 here too.
		server.answer("EditMeeting", "not json");
		final Result<ResponseEmpty> broken = new Result<ResponseEmpty>();
		new EditMeeting() {
			protected void onFail(int code, String text) {
				broken.fail(code, text);
			}
		}.editMeeting("tk", 88, "p2");
		assertEquals(-1, broken.failCode());
	}

	@Test
	public void feedBack() throws Exception {
		server.answer("StoreFeedbackText", EMPTY_OK);
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new FeedBack() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.StoreFeedbackText("很好用");
		result.get();
		assertEquals("很好用", sent("StoreFeedbackText").getString("feedbackText"));
	}

	@Test
	public void getMeetingInfomation() throws Exception {
		server.answer("GetMeetingInfo", answer("{\"meetingId\":88,\"topic\":\"周会\",\"meetingStatus\":1,\"hasMeetingPwd\":1}"));
		final Result<MeetingInfomation> result = new Result<MeetingInfomation>();
		new GetMeetingInfomation() {
			protected void onSuccess(MeetingInfomation info) {
				result.ok(info);
			}
		}.getMeetingInfomation(88);
		assertEquals("周会", result.get().topic);
		assertEquals(1, result.get().meetingStatus);
		// meetingId goes into the request body as a number, so it is read back with getInt.
		assertEquals(88, sent("GetMeetingInfo").getInt("meetingId"));
	}

	@Test
	public void getMeetingInvitationSMS() throws Exception {
		server.answer("GetMeetingInvitationSMS", answer("{\"invitationSMS\":\"请入会\",\"yyURL\":\"http://yy\"}"));
		final Result<MeetingInvitationSMSInfo> result = new Result<MeetingInvitationSMSInfo>();
		new GetMeetingInvitationSMS() {
			protected void onSuccess(MeetingInvitationSMSInfo info) {
				result.ok(info);
			}
		}.getMeetingInvitationSMS(88, "p1", "Li");
		assertEquals("请入会", result.get().invitationSMS);
		assertEquals("Li", sent("GetMeetingInvitationSMS").getString("inviterName"));
	}

	@Test
	public void getMeetingPwdAsksBothServersAndAnswersOnce() throws Exception {
		// Both stubs return the same password; the job must deliver it only once, so the second
		// server's answer does not produce a second callback.
		server.answer("GetMeetingPwd", answer("{\"meetingPwd\":\"1234\"}"));
		slave().answer("GetMeetingPwd", answer("{\"meetingPwd\":\"1234\"}"));
		ConstConfig.slaveBmsWebDomain = slave().url();
		MeetingPwd job = new MeetingPwd();
		job.getMeetingPwd("tk", 88);
		assertEquals("1234", job.result.get().meetingPwd);
		job.result.assertOnce();
		assertEquals(88, sent("GetMeetingPwd").getInt("meetingId"));
		assertNotNull(slave().request("GetMeetingPwd"));

		// With both domains unreachable, the job fails once with -65537.
		ConstConfig.masterBmsWebDomain = downUrl();
		ConstConfig.slaveBmsWebDomain = downUrl();
		job = new MeetingPwd();
		job.getMeetingPwd("tk", 88);
		assertEquals(-65537, job.result.failCode());
		job.result.assertOnce();
	}

	@Test
	public void getMeetingZBInvitationContent() throws Exception {
		server.answer("GetMeetingZBInvitationSMS", answer("{\"invitationSMS\":\"直播\",\"zbURL\":\"http://zb\"}"));
		final Result<MeetingZBInvitationInfo> result = new Result<MeetingZBInvitationInfo>();
		new GetMeetingZBInvitationContent() {
			protected void onSuccess(MeetingZBInvitationInfo info) {
				result.ok(info);
			}
		}.getMeetingZBInvitationContent("HVS", 88, "p1", "Li");
		assertEquals("http://zb", result.get().zbURL);
		assertEquals("HVS", sent("GetMeetingZBInvitationSMS").getString("app"));

		// A success envelope with no response block fails with -131074; this call also uses the
		// overload without the app argument.
		server.answer("GetMeetingZBInvitationSMS", "{\"result\":{\"rc\":0,\"rd\":\"ok\"}}");
		final Result<MeetingZBInvitationInfo> empty = new Result<MeetingZBInvitationInfo>();
		new GetMeetingZBInvitationContent() {
			protected void onFail(int code, String text) {
				empty.fail(code, text);
			}
		}.getMeetingZBInvitationContent(88, "p1", "Li");
		assertEquals(-131074, empty.failCode());
	}

	@Test
	public void getMeetings() throws Exception {
		server.answer("GetMeetings", answer("{\"count\":2,\"data\":[]}"));
		final Result<Map<String, Object>> result = new Result<Map<String, Object>>();
		new GetMeetings() {
			protected void onSuccess(Map<String, Object> map) {
				result.ok(map);
			}
		}.getMeetings("tk", "p2");
		// count is kept as a boxed integer in the map, so it equals 2.
		assertEquals(2, result.get().get("count"));
		assertEquals("p2", sent("GetMeetings").getString("userContact"));
	}

	@Test
	public void getNowMeetingsMergesBothServers() throws Exception {
		// Meeting 1 is in both answers and meeting 2 only on the slave. The merged list has two
		// entries, so the duplicate is dropped, and meeting 2 comes first.
		server.answer("GetNowMeetings", answer("{\"data\":[{\"meetingId\":1,\"phoneId\":\"p1\",\"meetingType\":1,\"createTime\":\"100\"}]}"));
		slave().answer("GetNowMeetings", answer("{\"data\":[{\"meetingId\":1,\"phoneId\":\"p1\",\"meetingType\":1,\"createTime\":\"100\"},"
				+ "{\"meetingId\":2,\"phoneId\":\"p2\",\"meetingType\":1,\"createTime\":\"200\",\"topic\":\"二号\"}]}"));
		ConstConfig.slaveBmsWebDomain = slave().url();
		NowMeetings job = new NowMeetings();
		job.getNowMeetings("tk");
		List<GetMeetingInfo> list = job.result.get();
		assertEquals(2, list.size());
		assertEquals("二号", list.get(0).topic);
		// The copy constructor carries meetingId and phoneId over from the merged entry.
		GetMeetingInfo copy = new GetMeetingInfo(list.get(0));
		assertEquals(2, copy.meetingId);
		assertEquals("p2", copy.phoneId);
		assertEquals("tk", sent("GetNowMeetings").getString("token"));

		// With the master down, the slave alone still supplies both meetings.
		ConstConfig.masterBmsWebDomain = downUrl();
		job = new NowMeetings();
		job.getNowMeetings("tk");
		assertEquals(2, job.result.get().size());
	}

	@Test
	public void getTerminalInfo() throws Exception {
		server.answer("GetTerminalInf", answer("{\"resolution\":\"720p\"}"));
		final Result<DeviceResolutionType> result = new Result<DeviceResolutionType>();
		new GetTerminalInfo() {
			protected void onSuccess(DeviceResolutionType type) {
				result.ok(type);
			}
		}.getterminalinfo("box");
		// The resolution string 720p is mapped to the enum constant hdpi.
		assertEquals(DeviceResolutionType.hdpi, result.get());
		assertEquals("box", sent("GetTerminalInf").getString("terminal"));
	}

	@Test
	public void getTimeNow() throws Exception {
		server.answer("GetTimeNow", answer("{\"datetime\":\"2026-12-10 09:56:36\"}"));
		final Result<String> result = new Result<String>();
		new GetTimeNow() {
			protected void onSuccess(String time) {
				result.ok(time);
			}
		}.getTime();
		// The datetime string from the response is handed to onSuccess unchanged.
		assertEquals("2026-12-10 09:56:36", result.get());
	}

	@Test
	public void getZBForwardURL() throws Exception {
		server.answer("GetForwardURL", answer("{\"forwardURL\":\"http://fw\"}"));
		final Result<String> result = new Result<String>();
		new GetZBForwardURL() {
			protected void onSuccess(String url) {
				result.ok(url);
			}
		}.getZBForwardUrl("zb");
		// Only the forwardURL string is delivered, not the surrounding object.
		assertEquals("http://fw", result.get());
		assertEquals("zb", sent("GetForwardURL").getString("urlFlg"));
	}

	@Test
	public void modifyMeetingInviters() throws Exception {
		server.answer("ModifyMeetingInviters", EMPTY_OK);
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new ModifyMeetingInviters() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.modifymeetingInviter(2, "JIHY", "tk", 88, Arrays.asList("p2"), Arrays.asList("13800000000"));
		result.get();
		JSONObject params = sent("ModifyMeetingInviters");
		// smsType 2 is accepted, and the phone list goes out as a plain string array under
		// invotedPhones.
		assertEquals(2, params.getInt("smsType"));
		assertEquals("13800000000", params.getJSONArray("invotedPhones").getString(0));
		// smsType 3 makes the call return -5.
		assertEquals(-5, new ModifyMeetingInviters() {}.modifymeetingInviter(3, "JIHY", "tk", 88, Arrays.asList("p2"), Arrays.asList("1")));
	}

	@Test
	public void refillToken() throws Exception {
		server.answer("ExtendToken", answer("{\"expireTime\":\"2027\"}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new RefillToken() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.refill("tk");
		assertEquals("2027", result.get().getString("expireTime"));
	}

	@Test
	public void resetMeetingPwd() throws Exception {
		server.answer("ResetMeetingPwd", "{\"result\":{\"rc\":0,\"rd\":\"重置成功\"}}");
		final Result<ResetMeetingPwdInfo> result = new Result<ResetMeetingPwdInfo>();
		new ResetMeetingPwd() {
			protected void onSuccess(ResetMeetingPwdInfo info) {
				result.ok(info);
			}
		}.resetMeetingPwd("tk", 88, "4321");
		// As with CheckMeetingPwd, a result-only answer succeeds and exposes rd on the info.
		assertEquals("重置成功", result.get().rd);
		assertEquals("4321", sent("ResetMeetingPwd").getString("meetingPwd"));
	}

	@Test
	public void sendSMS() throws Exception {
		server.answer("SendSMS", EMPTY_OK);
		final Result<Object> result = new Result<Object>();
		new SendSMS() {
			// This onSuccess takes the ResponseEmpty from the meetingmanage package, not the
			// imported data type, hence the qualified name.
			protected void onSuccess(cn.obvolor.datacenter.meetingmanage.ResponseEmpty empty) {
				result.ok(empty);
			}
		}.sendSMS("tk", "13800000000", "请入会");
		result.get();
		assertEquals("请入会", sent("SendSMS").getString("message"));
	}

	@Test
	public void verifyMeetingNo() throws Exception {
		server.answer("VerifyMeetingNo", EMPTY_OK);
		final Result<ResponseEmpty> result = new Result<ResponseEmpty>();
		new VerifyMeetingNo() {
			protected void onSuccess(ResponseEmpty empty) {
				result.ok(empty);
			}
		}.verifymeetingNo("tk", 88);
		result.get();
		// The meeting number is sent as meetingId, a number.
		assertEquals(88, sent("VerifyMeetingNo").getInt("meetingId"));
	}
}
