/*
 * Tests the friend add, delete and sync requests against a stub server. The add and delete
 * requests go out as GET with their values in query parameters. The sync request returns its
 * parsed friends object from the call. One test cancels an add that is stuck on a silent socket
 * and checks that the same object can then run a second add, which delivers one result.
 */
package cn.obvolor.datacenter.friendValidation;

import static org.junit.Assert.assertEquals;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.friendValidation.data.friends;
import cn.obvolor.stubs.StubServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;

public class FriendValidationTest extends StubTestCase {

	@Test
	public void addFriendIsAGet() throws Exception {
		server.answer("friend/add", medical("{\"status\":1}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new AddFriend() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.addfriend("tk", "9001", "小李", "9002", "小王");
		assertEquals(1, result.get().getInt("status"));
		StubServer.Request request = server.request("friend/add");
		// Read from the query string: friendNube and friendNickName come from the fourth and fifth
		// arguments of addfriend.
		assertEquals("GET", request.method);
		assertEquals("小王", request.param("friendNickName"));
		assertEquals("9002", request.param("friendNube"));
	}

	@Test
	public void aCancelledAddFriendLetsTheNextOneRun() throws Exception {
		server.answer("friend/add", medical("{\"status\":1}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		AddFriend job = new AddFriend() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		};
		// a server that takes the connection and never answers
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// Port 0 picks a free loopback port, with a backlog of 1; the socket accepts but never
			// replies, so the first addfriend waits on it.
			ConstConfig.friendManagerWebDomain = "http://127.0.0.1:" + silent.getLocalPort() + "/";
			job.addfriend("tk", "9001", "小李", "9002", "小王");
			// Cancelled while it is still waiting; the silent socket is closed when the try block
			// ends.
			job.cancel();
		}
		ConstConfig.friendManagerWebDomain = server.url();
		// The same job runs again against the stub and returns 0. The result is counted exactly
		// once, so the cancelled attempt neither blocks the new one nor delivers a late callback.
		assertEquals(0, job.addfriend("tk", "9001", "小李", "9002", "小王"));
		assertEquals(1, result.get().getInt("status"));
		result.assertOnce();
	}

	@Test
	public void deleteFriend() throws Exception {
		server.answer("friend/delete", medical("{\"status\":0}"));
		final Result<JSONObject> result = new Result<JSONObject>();
		new DeleteFriend() {
			protected void onSuccess(JSONObject jo) {
				result.ok(jo);
			}
		}.deletefriend("tk", "9001", "9002");
		assertEquals(0, result.get().getInt("status"));
		assertEquals("GET", server.request("friend/delete").method);
		// The third argument of deletefriend is sent as the friendNube query parameter.
		assertEquals("9002", server.request("friend/delete").param("friendNube"));
	}

	@Test
	public void syncFriend() throws Exception {
		server.answer("friend/synchronous", medical("{\"synchronousTime\":\"1700\",\"friendSet\":[{\"nube\":\"9002\",\"nickName\":\"小王\",\"status\":1}]}"));
		// syscfriend is synchronous; its second argument is sent as the nube parameter, and
		// friendSet is read into friendList.
		friends result = new SyncFriend() {}.syscfriend("tk", "9001", "0");
		assertEquals("0", result.code);
		assertEquals("1700", result.synchronousTime);
		assertEquals("小王", result.friendList.get(0).nickName);
		assertEquals("9001", server.request("friend/synchronous").param("nube"));
	}
}
