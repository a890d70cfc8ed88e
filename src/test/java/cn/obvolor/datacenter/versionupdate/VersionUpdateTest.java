/*
 * Checks the app version request against two local servers: an asynchronous CheckAppVersion
 * subclass that reports through a Result, and a synchronous subclass that returns the raw response
 * body. The tests cover update, no-update and failure outcomes, and how the master and slave
 * update addresses in ConstConfig change after a synchronous check.
 */
package cn.obvolor.datacenter.versionupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;

import org.json.JSONObject;
import org.junit.Test;

public class VersionUpdateTest extends StubTestCase {

	private static class Check extends CheckAppVersion {
		final Result<CheckAppVersionInfo> result = new Result<CheckAppVersionInfo>();

		protected void onSuccess(CheckAppVersionInfo info) {
			result.ok(info);
		}

		protected void onFail(int code, String text) {
			result.fail(code, text);
		}
	}

	/** An app's synchronous request on the update servers' base. */
	private static class SyncCheck extends AbstractBusinessDataForCheckAppVersion<JSONObject> {
		/**
		 * The service=CheckVersion form body becomes the server's request key, so the same answers
		 * serve both request styles.
		 */
		JSONObject check() {
			return execSync(ConstConfig.getAppUpdateUrl(), "service=CheckVersion");
		}

		protected Parser getParser() {
			return new CheckAppInstallParser();
		}

		/**
		 * The body is returned unchanged, so check() shows only whether some server answered.
		 */
		protected JSONObject parseContentBody(JSONObject body) {
			return body;
		}
	}

	/**
	 * rc 1 with an installer URL is read back as checkValue 1 and appInstallPackage.
	 */
	private static final String UPDATE = "{\"result\":{\"rc\":1,\"rd\":\"有新版本\"},\"response\":{\"installer\":\"http://up/app.apk\",\"version\":\"2.0\",\"compatible\":1}}";

	@Test
	public void checkAppVersionOnTwoServers() throws Exception {
		server.answer("CheckVersion", UPDATE);
		slave().answer("CheckVersion", UPDATE);
		// Setting the slave address makes the asynchronous check query both servers.
		ConstConfig.slaveAppUpdateServerWebDomain = slave().url();
		Check job = new Check();
		job.checkVersion("1.0", "cn.obvolor.app", "SN1", "phone", "app");
		CheckAppVersionInfo info = job.result.get();
		assertEquals(1, info.checkValue);
		assertEquals("http://up/app.apk", info.appInstallPackage);
		// both servers have been asked once the one answer is in
		job.result.assertOnce();
		assertEquals("SN1", sent("CheckVersion").getString("sn"));
		assertNotNull(slave().request("CheckVersion"));
	}

	@Test
	public void noUpdateIsASuccessToo() throws Exception {
		server.answer("CheckVersion", "{\"result\":{\"rc\":0,\"rd\":\"已是最新\"},\"response\":{}}");
		Check job = new Check();
		// rc 0 still reaches onSuccess, while rc 2 is reported through onFail with 2 as the code.
		job.checkVersion("2.0", "cn.obvolor.app", "phone", "app");
		assertEquals(0, job.result.get().checkValue);

		server.answer("CheckVersion", "{\"result\":{\"rc\":2,\"rd\":\"参数错误\"},\"response\":{}}");
		job = new Check();
		job.checkVersion("2.0", "cn.obvolor.app", "phone", "app");
		assertEquals(2, job.result.failCode());
		// A null version is rejected synchronously with -1.
		assertEquals(-1, new Check().checkVersion(null, "cn.obvolor.app", "phone", "app"));

		// A body that is not JSON also fails with -1.
		server.answer("CheckVersion", "<html>502 Bad Gateway</html>");
		job = new Check();
		job.checkVersion("2.0", "cn.obvolor.app", "phone", "app");
		assertEquals(-1, job.result.failCode());
	}

	@Test
	public void syncCheckSwapsTheServersOnlyAfterTheSlaveAnswers() throws Exception {
		server.answer("CheckVersion", UPDATE);
		slave().answer("CheckVersion", UPDATE);
		ConstConfig.slaveAppUpdateServerWebDomain = slave().url();
		assertNotNull(new SyncCheck().check());
		// The master answered, so the master address stays as it was.
		assertEquals(server.url(), ConstConfig.appUpdateServerWebDomain);

		// With the master field pointed at downUrl(), the check still returns a body from the
		// slave, and afterwards the two address fields have swapped.
		String down = downUrl();
		ConstConfig.appUpdateServerWebDomain = down;
		assertNotNull(new SyncCheck().check());
		assertEquals(slave().url(), ConstConfig.appUpdateServerWebDomain);
		assertEquals(down, ConstConfig.slaveAppUpdateServerWebDomain);
	}
}
