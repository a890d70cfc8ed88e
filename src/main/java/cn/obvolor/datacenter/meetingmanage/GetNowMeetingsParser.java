/*
 * Parses a meeting-list reply that holds either one JSON document or two joined by a separator.
 * rc, rd and body are taken from the first or only document. When the second document has a
 * response.data array, that array is added to body under data2. isOk reports whether rc is 0, and
 * a JSON parse failure sets rc to -1.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.log.CustomLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNowMeetingsParser implements Parser {
	private String tag;
	protected int rc;
	protected String rd;
	protected JSONObject body;
	/**
	 * SecondBody and SecondBodyData hold the second document's response and its data array; they
	 * have no getters and reach callers only as data2 inside body.
	 */
	protected JSONObject SecondBody;
	protected JSONArray SecondBodyData;
	public GetNowMeetingsParser(){
		tag = this.getClass().getName();
	}
	
	public int getHeaderValue() {
		return rc;
	}


	public String getHeaderText() {
		return rd;
	}

	public JSONObject getBody() {
		return body;
	}

	public void parse(String content) {
		// a combined answer holds two JSON documents separated by "0_|_0"
		CustomLog.e(tag, "content:" + content);
		if (content.contains("0_|_0")) {
			CustomLog.e(tag, "content contains Devide");
			String FirstContent = content.substring(0,
					content.indexOf("0_|_0"));
			CustomLog.e(tag, "FirstContent:" + FirstContent);
			// Adding 5 skips the five-character separator; only its first occurrence splits, so
			// everything after it, including any further separators, goes into SecondContent.
			String SecondContent = content.substring(
					content.indexOf("0_|_0") + 5, content.length());
			CustomLog.e(tag, "SecondContent:" + SecondContent);

			try {
				JSONObject FirstJoContent;
				FirstJoContent = new JSONObject(FirstContent);
				JSONObject FirstResultObject = FirstJoContent
						.getJSONObject("result");
				JSONObject SecondJoContent;
				SecondJoContent = new JSONObject(SecondContent);
				SecondJoContent.optJSONObject("result");
				// Both documents are parsed before rc is set, so a malformed second document fails
				// the whole reply with rc -1 even when the first one is well formed.
				rc = FirstResultObject.optInt("rc");
				rd = FirstResultObject.optString("rd");
				body = FirstJoContent.optJSONObject("response");
				if (FirstJoContent.optJSONObject("response") != null) {
					CustomLog.e(tag, "body:" + body.toString());
					SecondBody = SecondJoContent.optJSONObject("response");
					if (SecondJoContent.optJSONObject("response") != null) {
						CustomLog.e(tag, "SecondBody:" + SecondBody.toString());
						SecondBodyData = SecondBody.optJSONArray("data");
						if (SecondBody.optJSONArray("data") != null) {
							CustomLog.e(tag, "SecondBodyData:"
									+ SecondBodyData.toString());
							// data2 is added only when both responses exist; otherwise body
							// carries the first server's data alone.
							body.put("data2", SecondBodyData);
						} else {
							CustomLog.e(tag, "SecondBodyData==null");
						}
					} else {
						CustomLog.e(tag, "SecondBody==null");
					}

				} else {
					CustomLog.e(tag, "body==null");
				}

			} catch (JSONException e) {
				rc = -1;
			}

		} else {
			CustomLog.e(tag, "content doesn't contain Devide");
			CustomLog.e(tag, "content:" + content);
			try {
				JSONObject joContent = new JSONObject(content);
				JSONObject resultObject = joContent.getJSONObject("result");
				rc = resultObject.optInt("rc");
				rd = resultObject.optString("rd");
				body = joContent.optJSONObject("response");
			} catch (JSONException e) {
				rc = -1;
			}
		}

	}

	public boolean isOk() {
		if (rc == 0) {
			return true;
		} else {
			return false;
		}

	}
}
