/*
 * Starts a local server with fixed JSON replies for "authorize" and "CreateMeeting", points both
 * configured domains at it, and runs a blocking authorize followed by a callback-based meeting
 * creation. The access token from the first call is passed to the second, and a latch holds the
 * main thread until a callback fires or the wait times out.
 */
package cn.obvolor.example;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.data.Users;
import cn.obvolor.datacenter.meetingmanage.CreateMeeting;
import cn.obvolor.datacenter.meetingmanage.data.MeetingInfo;
import cn.obvolor.datacenter.usercenter.Authorize;
import cn.obvolor.stubs.StubServer;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs one sync job (Authorize) and one async job (CreateMeeting) as an app would,
 * against the stand-in back-end server in stubs/.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer();
		server.answer("authorize", "{\"status\":0,\"message\":\"ok\",\"user\":{\"uid\":\"u1\",\"nubeNumber\":\"90010001\",\"accessToken\":\"token-1\"}}");
		server.answer("CreateMeeting", "{\"result\":{\"rc\":0,\"rd\":\"ok\"},\"response\":{\"meetingId\":\"88001\",\"adminPhoneId\":\"90010001\"}}");

		// what an app sets at start-up
		ConstConfig.authorizeWebDomain = server.url();
		// Both domains are set before either job runs.
		ConstConfig.masterBmsWebDomain = server.url();

		// The returned accessToken is passed to createMeeting below.
		Users users = new Authorize() {}.authorizeSync("13800000000", "secret", "imei-1", "product-1", "phone");
		System.out.println("authorizeSync: status=" + users.status + " uid=" + users.uid + " nube=" + users.nubeNumber + " token=" + users.accessToken);

		// The count is one because each callback counts down once, so either outcome releases the
		// wait.
		final CountDownLatch done = new CountDownLatch(1);
		new CreateMeeting() {
			protected void onSuccess(MeetingInfo info) {
				System.out.println("createMeeting onSuccess: meetingId=" + info.meetingId + " adminPhoneId=" + info.adminPhoneId);
				done.countDown();
			}

			protected void onFail(int statusCode, String statusInfo) {
				System.out.println("createMeeting onFail: " + statusCode + " " + statusInfo);
				done.countDown();
			}
		}.createMeeting(users.accessToken, CreateMeeting.MEETINGTYPE_INSTANT, Arrays.asList("90010002"));
		// The result of await is ignored, so the server is stopped after 10 seconds even if no
		// callback has run.
		done.await(10, TimeUnit.SECONDS);
		server.stop();
	}
}
