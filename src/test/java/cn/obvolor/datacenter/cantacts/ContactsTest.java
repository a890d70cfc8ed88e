/*
 * Exercises DownloadContactsData and UploadContacts against the stub server, in both async and
 * sync form. The Download and Upload subclasses route their callbacks into a Result that the test
 * waits on. The fixture holds one full contact with nested extendProperties, nubeInfos, phones,
 * emails and urls, plus one bare deleted contact. Together they show how nested JSON is flattened
 * into single ContanctsInfo fields and how the request carries the token and the paging values.
 */
package cn.obvolor.datacenter.cantacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.cantacts.data.ContanctsInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ContactsTest extends StubTestCase {

	/**
	 * Phones and emails are keyed by a label ("移动电话" for phones, "工作" for emails) whose value is a
	 * list of entries. The second contact has only an id, isDeleted, a line number and a
	 * timestamp, and the download tests still expect it to be returned.
	 */
	private static final String CONTACTS = "{\"status\":1,\"message\":\"ok\",\"contacts\":["
			+ "{\"contactId\":\"c1\",\"name\":\"张三\",\"clientLineNumber\":\"1\",\"timestamp\":100,"
			+ "\"extendProperties\":[{\"AppType\":[\"mobile\"]},{\"workUnit\":[\"协和\"]}],"
			+ "\"nubeInfos\":[{\"contactUserId\":\"u1\",\"nubeNumber\":\"9001\"}],"
			+ "\"phones\":[{\"移动电话\":[{\"contactUserId\":\"u1\",\"number\":\"13800000001\",\"trueNumber\":\"13800000001\"}]}],"
			+ "\"emails\":[{\"工作\":[{\"contactUserId\":\"u1\",\"email\":\"z@x.cn\"}]}],"
			+ "\"urls\":[{\"headUrl\":[\"http://h/1.png\"]}]},"
			+ "{\"contactId\":\"c2\",\"isDeleted\":1,\"clientLineNumber\":\"2\",\"timestamp\":101}]}";

	private static class Download extends DownloadContactsData {
		final Result<List<ContanctsInfo>> result = new Result<List<ContanctsInfo>>();

		protected void onSuccess(List<ContanctsInfo> list) {
			result.ok(list);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	/**
	 * Only onSuccess is captured, because the upload tests expect even non-success statuses to
	 * arrive through it.
	 */
	private static class Upload extends UploadContacts {
		final Result<List<ContanctsInfo>> result = new Result<List<ContanctsInfo>>();

		protected void onSuccess(List<ContanctsInfo> list) {
			result.ok(list);
		}
	}

	/**
	 * Fills number, nubeNumber and email, which the upload test expects to find inside the nested
	 * phones and nubeInfos arrays of the request.
	 */
	private static ContanctsInfo contact() {
		ContanctsInfo info = new ContanctsInfo();
		info.contactId = "c1";
		info.name = "张三";
		info.number = "13800000001";
		info.nubeNumber = "9001";
		info.email = "z@x.cn";
		info.timestamp = 100;
		return info;
	}

	@Test
	public void downloadContactsData() throws Exception {
		server.answer("downloadContactsData", CONTACTS);
		Download job = new Download();
		// Only the third argument and the token are checked below: 50 must reach the sent JSON as
		// maxNum, and "tk" must arrive as the accessToken parameter.
		job.downloadContactsData(0, 0, 50, 1, "tk");
		List<ContanctsInfo> list = job.result.get();
		ContanctsInfo first = list.get(0);
		assertEquals("9001", first.nubeNumber);
		assertEquals("13800000001", first.number);
		assertEquals("z@x.cn", first.email);
		// workUnit is the single value in its extendProperties list, and urls is the single value
		// of the headUrl list.
		assertEquals("协和", first.workUnit);
		assertEquals("http://h/1.png", first.urls);
		// The bare second contact still produces an entry, with its isDeleted value of 1 carried
		// through.
		assertEquals(1, list.get(1).isDeleted);
		assertEquals("tk", server.request("downloadContactsData").param("accessToken"));
		assertEquals(50, sent("downloadContactsData").getInt("maxNum"));
	}

	@Test
	public void downloadContactsDataSync() throws Exception {
		server.answer("downloadContactsData", CONTACTS);
		List<ContanctsInfo> list = new Download().downloadContactsDataSync(0, 0, 50, 1, "tk");
		assertEquals(2, list.size());
		// The sync call returns the same parsed list directly, including the deleted second
		// contact.
		assertEquals("c2", list.get(1).contactId);
	}

	@Test
	public void aContactWithoutPhonesOrEmailsKeepsItsUserId() throws Exception {
		server.answer("downloadContactsData", "{\"status\":1,\"message\":\"ok\",\"contacts\":[{\"contactId\":\"c3\",\"clientLineNumber\":\"3\",\"timestamp\":102,"
				+ "\"nubeInfos\":[{\"contactUserId\":\"u3\",\"nubeNumber\":\"9003\"}]}]}");
		// Only nubeInfos supplies contactUserId here, so the expected "u3" has to come from it
		// even though phones and emails are absent.
		assertEquals("u3", new Download().downloadContactsDataSync(0, 0, 50, 1, "tk").get(0).contactUserId);
	}

	@Test
	public void downloadSucceedsOnlyOnStatusOne() throws Exception {
		server.answer("downloadContactsData", "{\"status\":0,\"message\":\"token无效\",\"contacts\":[]}");
		Download job = new Download();
		job.downloadContactsData(0, 0, 50, 1, "tk");
		// A status of 0 reaches onFail as the code, with the server message as the info; success
		// requires status 1.
		assertEquals(0, job.result.failCode());
		assertEquals("token无效", job.result.info);
	}

	@Test
	public void uploadContactsData() throws Exception {
		server.answer("uploadContactsData", "{\"status\":1,\"message\":\"ok\",\"contacts\":[{\"contactId\":\"c1\",\"timestamp\":200}]}");
		Upload job = new Upload();
		job.uploadContactsData(Arrays.asList(contact()), "tk");
		// The returned contact carries the reply's timestamp of 200 in place of the 100 that was
		// sent, along with status 1.
		assertEquals(200, job.result.get().get(0).timestamp);
		assertEquals(1, job.result.get().get(0).status);
		JSONObject sent = sent("uploadContactsData").getJSONArray("contacts").getJSONObject(0);
		// The number travels inside phones under the 移动电话 label, in the same shape the download
		// fixture uses.
		assertEquals("13800000001", sent.getJSONArray("phones").getJSONObject(0).getJSONArray("移动电话").getJSONObject(0).getString("number"));
		assertEquals("9001", sent.getJSONArray("nubeInfos").getJSONObject(0).getString("nubeNumber"));
	}

	@Test
	public void uploadContactsDataSync() throws Exception {
		server.answer("uploadContactsData", "{\"status\":1,\"message\":\"ok\",\"contacts\":[{\"contactId\":\"c1\",\"timestamp\":200}]}");
		List<ContanctsInfo> list = new Upload().uploadContactsDataSync(Arrays.asList(contact()), "tk");
		assertEquals("c1", list.get(0).contactId);
		// The sync upload also sends the token as the accessToken parameter.
		assertEquals("tk", server.request("uploadContactsData").param("accessToken"));
	}

	@Test
	public void uploadStatusCodesReachEachContact() throws Exception {
		// Each status is sent as a quoted string, so the parser must turn "-1001" and the rest
		// into ints, and each one must still reach onSuccess.
		int[] statuses = { -1001, -1002, -1004, -2002, -9 };
		for (int status : statuses) {
			server.answer("uploadContactsData", "{\"status\":\"" + status + "\",\"message\":\"m" + status + "\",\"contacts\":[{},{}]}");
			Upload job = new Upload();
			job.uploadContactsData(Arrays.asList(contact()), "tk");
			List<ContanctsInfo> list = job.result.get();
			// Two empty contacts in the reply give two entries, although only one contact was
			// sent, so the list is built from the reply. Each entry carries the top-level status
			// and message.
			assertEquals(2, list.size());
			assertEquals(status, list.get(1).status);
			assertEquals("m" + status, list.get(1).message);
		}

		// With -1003 the reply contact's nested nubeInfos are read, so nubeNumber becomes 9001,
		// while number stays "" because no phones came back.
		server.answer("uploadContactsData", "{\"status\":\"-1003\",\"message\":\"重复\",\"contacts\":[{\"contactId\":\"c1\",\"name\":\"张三\","
				+ "\"nubeInfos\":[{\"contactUserId\":\"u1\",\"nubeNumber\":\"9001\"}]}]}");
		Upload job = new Upload();
		job.uploadContactsData(Arrays.asList(contact()), "tk");
		ContanctsInfo conflict = job.result.get().get(0);
		assertEquals(-1003, conflict.status);
		assertEquals("9001", conflict.nubeNumber);
		assertTrue(conflict.number.isEmpty());
	}
}
