/*
 * Tests UpLoadImg's file upload against the stub server. On success the file goes out as multipart
 * content, progress reporting ends at 100, and the raw response body reaches onSuccess. On failure
 * an unreachable host gives a negative code and an HTTP error gives its status code.
 */
package cn.obvolor.datacenter.uploadimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvolor.datacenter.StubTestCase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class UpLoadImgTest extends StubTestCase {

	/**
	 * Subclass that records the raw body or the error code, for the failure tests.
	 */
	private static class Upload extends UpLoadImg {
		final Result<String> result = new Result<String>();

		protected void onSuccess(String body) {
			result.ok(body);
		}

		protected void onFail(int error) {
			result.fail(error, null);
		}
	}

	@Test
	public void uploadsTheFileWithProgress() throws Exception {
		server.answer("upload", "{\"url\":\"http://img/1.png\"}");
		File file = File.createTempFile("head", ".png");
		file.deleteOnExit();
		Files.write(file.toPath(), "PNG-BYTES-0123456789".getBytes(StandardCharsets.UTF_8));
		// A one-element array lets the anonymous subclass keep the last percent it saw; -1 means
		// no progress was reported.
		final int[] progress = { -1 };
		final Result<String> result = new Result<String>();
		new UpLoadImg() {
			public void onUploadProgress(int percent) {
				progress[0] = percent;
				super.onUploadProgress(percent);
			}

			protected void onSuccess(String body) {
				result.ok(body);
			}

			protected void onFail(int error) {
				result.fail(error, null);
			}
		}.upload(server.url() + "upload", file.getPath());
		assertEquals("{\"url\":\"http://img/1.png\"}", result.get());
		assertEquals(100, progress[0]);
		// The request body must contain both the file bytes and the file's own name as the
		// filename part.
		assertTrue(server.request("upload").body().contains("PNG-BYTES-0123456789"));
		assertTrue(server.request("upload").body().contains("filename=\"" + file.getName() + "\""));
	}

	@Test
	public void aServerThatIsDownOrAnHttpErrorReachesOnFail() throws Exception {
		Upload job = new Upload();
		// The URL is passed whole, so an unreachable host is reached directly, and only the sign
		// of the code is checked.
		job.upload(downUrl() + "upload", File.createTempFile("head", ".png").getPath());
		assertTrue(job.result.failCode() < 0);

		// The stub answers with status 500, which reaches onFail unchanged.
		server.answer("upload", 500);
		job = new Upload();
		job.upload(server.url() + "upload", File.createTempFile("head", ".png").getPath());
		assertEquals(500, job.result.failCode());
	}
}
