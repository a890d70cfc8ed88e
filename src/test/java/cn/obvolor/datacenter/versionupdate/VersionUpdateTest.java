package cn.obvolor.datacenter.versionupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.obvolor.datacenter.StubTestCase;
import cn.obvolor.datacenter.config.ConstConfig;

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

	@Test
	public void checkAppVersionOnTwoServers() throws Exception {
		String update = "{\"result\":{\"rc\":1,\"rd\":\"有新版本\"},\"response\":{\"installer\":\"http://up/app.apk\",\"version\":\"2.0\",\"compatible\":1}}";
		server.answer("CheckVersion", update);
		slave().answer("CheckVersion", update);
		ConstConfig.slaveAppUpdateServerWebDomain = slave().url();
		Check job = new Check();
		job.checkVersion("1.0", "cn.obvolor.app", "SN1", "phone", "app");
		CheckAppVersionInfo info = job.result.get();
		assertEquals(1, info.checkValue);
		assertEquals("http://up/app.apk", info.appInstallPackage);
		assertEquals("SN1", sent("CheckVersion").getString("sn"));
		job.result.assertOnce();
		assertNotNull(slave().request("CheckVersion"));
	}

	@Test
	public void noUpdateIsASuccessToo() throws Exception {
		server.answer("CheckVersion", "{\"result\":{\"rc\":0,\"rd\":\"已是最新\"},\"response\":{}}");
		Check job = new Check();
		job.checkVersion("2.0", "cn.obvolor.app", "phone", "app");
		assertEquals(0, job.result.get().checkValue);

		server.answer("CheckVersion", "{\"result\":{\"rc\":2,\"rd\":\"参数错误\"},\"response\":{}}");
		job = new Check();
		job.checkVersion("2.0", "cn.obvolor.app", "phone", "app");
		assertEquals(2, job.result.failCode());
		assertEquals(-1, new Check().checkVersion(null, "cn.obvolor.app", "phone", "app"));
	}
}
