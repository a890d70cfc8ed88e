/*
 * Serializes a list of contacts into a nested JSON upload request and turns the server's reply
 * into one result record per returned contact. `uploadContactsData` and `uploadContactsDataSync`
 * build the same payload, wrap it under "contacts", URL-encode it, and post it with the service
 * name and access token. The first hands it to `exec` and returns that int code; the second hands
 * it to `execSync` and returns its list. `parseContentBody` reads the top-level status string,
 * picks a branch, and fills results from the reply's "contacts" array. It uses `objExist` to skip
 * absent keys.
 */
package cn.obvolor.datacenter.cantacts;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.cantacts.data.ContanctsInfo;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UploadContacts extends
		AbstractBusinessData<List<ContanctsInfo>> {
	/**
	 * Log tag shared by every message in this class; it holds the fully qualified class name.
	 */
	private String tag = UploadContacts.class.getName();

	/**
	 * Returns -1 for a null list, `ExecResultCode.JSON_FORMAT_ERROR` if any JSON put fails, and
	 * otherwise whatever `exec` returns. An empty list still sends a request, with "contacts" as
	 * an empty array.
	 */
	public int uploadContactsData(List<ContanctsInfo> contactInfo,
			String accessToken) {
		CustomLog.i(tag, "UploadContactsData");
		if (contactInfo == null) {
			CustomLog.e(tag, "contactInfo为空");
			return -1;
		}
		// `json` is the outer envelope; `jary` collects one object per input contact, in list
		// order.
		JSONObject json = new JSONObject();
		JSONObject j = null;

		JSONArray jary = new JSONArray();
		for (int i = 0; i < contactInfo.size(); i++) {
			j = new JSONObject();
			try {
				// With `org.json`, putting a null value removes the key. So a contact with a null
				// `contactId`, `name`, `firstName` or `nickName` simply lacks that key, while the
				// fields below are null-checked and sent as "".
				j.put("contactId", contactInfo.get(i).contactId);
				j.put("timestamp", contactInfo.get(i).timestamp);
				j.put("isDeleted", contactInfo.get(i).isDeleted);
				j.put("name", contactInfo.get(i).name);
				j.put("firstName", contactInfo.get(i).firstName);
				j.put("nickName", contactInfo.get(i).nickName);

				JSONObject t1 = new JSONObject();

				if (contactInfo.get(i).number != null) {
					t1.put("number", contactInfo.get(i).number);
				} else {
					t1.put("number", "");
				}

				if (contactInfo.get(i).contactUserId != null) {
					t1.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					t1.put("contactUserId", "");
				}

				if (contactInfo.get(i).trueNumber != null) {
					t1.put("trueNumber", contactInfo.get(i).trueNumber);
				} else {
					t1.put("trueNumber", "");
				}

				// Phones nest three deep: `phones` is an array holding one object, keyed by the
				// category label, whose value is an array of exactly one entry, t1. The -1003
				// branch of `parseContentBody` walks back down this same path.
				JSONArray j1 = new JSONArray();
				j1.put(t1);

				JSONObject t2 = new JSONObject();
				t2.put("移动电话", j1);

				JSONArray j2 = new JSONArray();
				j2.put(t2);

				j.put("phones", j2);

				JSONObject t3 = new JSONObject();

				if (contactInfo.get(i).nubeNumber != null) {
					t3.put("nubeNumber", contactInfo.get(i).nubeNumber);
				} else {
					t3.put("nubeNumber", "");
				}

				// `contactUserId` is repeated inside the phone, nube-info and email entries. Each
				// copy falls back to "" on its own, so all three always carry the same value.
				if (contactInfo.get(i).contactUserId != null) {
					t3.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					t3.put("contactUserId", "");
				}

				JSONArray j3 = new JSONArray();
				j3.put(t3);

				j.put("nubeInfos", j3);

				JSONArray j4 = new JSONArray();

				// `urls` is sent as a single string inside the `headUrl` array, not as a list of
				// URLs.
				if (contactInfo.get(i).urls != null) {
					j4.put(contactInfo.get(i).urls);
				} else {
					j4.put("");
				}

				JSONObject t4 = new JSONObject();
				t4.put("headUrl", j4);

				JSONArray j5 = new JSONArray();
				j5.put(t4);

				j.put("urls", j5);

				JSONObject obj1 = new JSONObject();

				if (contactInfo.get(i).email != null) {
					obj1.put("email", contactInfo.get(i).email);
				} else {
					obj1.put("email", "");
				}

				if (contactInfo.get(i).contactUserId != null) {
					obj1.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					obj1.put("contactUserId", "");
				}

				JSONArray arr1 = new JSONArray();
				arr1.put(obj1);

				// Emails follow the same wrapper pattern as phones: an array with one object keyed
				// by a category label, holding a one-element array of obj1.
				JSONObject tm1 = new JSONObject();
				tm1.put("工作", arr1);

				JSONArray tm2 = new JSONArray();
				tm2.put(tm1);

				j.put("emails", tm2);

				// Every extended property becomes its own one-key object whose value is a
				// one-element array. Only `AppType` is null-checked here; the other values are
				// appended as they are.
				JSONArray j6 = new JSONArray();
				j6.put(contactInfo.get(i).ServiceType);

				JSONObject t5 = new JSONObject();
				t5.put("ServiceType", j6);

				JSONArray j7 = new JSONArray();

				if (contactInfo.get(i).AppType != null) {
					j7.put(contactInfo.get(i).AppType);
				} else {
					j7.put("");
				}

				JSONObject t6 = new JSONObject();
				t6.put("AppType", j7);

				JSONArray j8 = new JSONArray();
				j8.put(contactInfo.get(i).UserFrom);

				JSONObject t7 = new JSONObject();
				t7.put("UserFrom", j8);

				JSONArray arr2 = new JSONArray();
				arr2.put(contactInfo.get(i).accountType);

				JSONObject obj2 = new JSONObject();
				obj2.put("accountType", arr2);

				JSONArray arr3 = new JSONArray();
				arr3.put(contactInfo.get(i).workUnitType);

				JSONObject obj3 = new JSONObject();
				obj3.put("workUnitType", arr3);

				JSONArray arr4 = new JSONArray();
				arr4.put(contactInfo.get(i).workUnit);

				JSONObject obj4 = new JSONObject();
				obj4.put("workUnit", arr4);

				JSONArray arr5 = new JSONArray();
				arr5.put(contactInfo.get(i).department);

				JSONObject obj5 = new JSONObject();
				obj5.put("department", arr5);

				JSONArray arr6 = new JSONArray();
				arr6.put(contactInfo.get(i).professional);

				JSONObject obj6 = new JSONObject();
				obj6.put("professional", arr6);

				JSONArray arr7 = new JSONArray();
				arr7.put(contactInfo.get(i).officeTel);

				JSONObject obj7 = new JSONObject();
				obj7.put("officeTel", arr7);

				JSONArray arr8 = new JSONArray();
				arr8.put(contactInfo.get(i).saveToContactsTime);

				JSONObject obj8 = new JSONObject();
				obj8.put("saveToContactsTime", arr8);

				// The order of j9 matters. The -1003 branch of `parseContentBody` reads
				// `ServiceType` at index 0, `AppType` at 1 and `UserFrom` at 2 by position, not by
				// key. Inserting a property before obj2 would break that parse.
				JSONArray j9 = new JSONArray();
				j9.put(t5);
				j9.put(t6);
				j9.put(t7);
				j9.put(obj2);
				j9.put(obj3);
				j9.put(obj4);
				j9.put(obj5);
				j9.put(obj6);
				j9.put(obj7);
				j9.put(obj8);

				j.put("extendProperties", j9);

				jary.put(j);

			} catch (JSONException e) {
				// A failure on any single contact abandons the whole upload; nothing is sent for
				// the earlier contacts.
				e.printStackTrace();
				return ExecResultCode.JSON_FORMAT_ERROR;
			}
		}

		try {
			json.put("contacts", jary);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		// `URLEncoder.encode` without a charset uses the platform default encoding. It
		// percent-escapes the JSON (braces, quotes, non-ASCII labels) so it survives as the
		// `params` value in the form-style body.
		String jsonString = URLEncoder.encode(json.toString());
		// The access token is appended unencoded. A token containing '&' or '=' would split the
		// body into extra parameters.
		return exec(ConstConfig.getUploadContactsData(),
				"service=uploadContactsData&params=" + jsonString
						+ "&accessToken=" + accessToken);
	}

	/**
	 * Builds exactly the same payload as `uploadContactsData`, but reports failure as null instead
	 * of an int code. Null covers a null input list and any JSON error. Otherwise it returns
	 * whatever `execSync` produces from the reply.
	 */
	public List<ContanctsInfo> uploadContactsDataSync(
			List<ContanctsInfo> contactInfo, String accessToken) {
		CustomLog.i(tag, "UploadContactsData");
		if (contactInfo == null) {
			CustomLog.e(tag, "contactInfo为空");
			return null;
		}
		JSONObject json = new JSONObject();
		JSONObject j = null;

		JSONArray jary = new JSONArray();
		for (int i = 0; i < contactInfo.size(); i++) {
			j = new JSONObject();
			try {
				j.put("contactId", contactInfo.get(i).contactId);
				j.put("timestamp", contactInfo.get(i).timestamp);
				j.put("isDeleted", contactInfo.get(i).isDeleted);
				j.put("name", contactInfo.get(i).name);
				j.put("firstName", contactInfo.get(i).firstName);
				j.put("nickName", contactInfo.get(i).nickName);

				JSONObject t1 = new JSONObject();

				if (contactInfo.get(i).number != null) {
					t1.put("number", contactInfo.get(i).number);
				} else {
					t1.put("number", "");
				}

				if (contactInfo.get(i).contactUserId != null) {
					t1.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					t1.put("contactUserId", "");
				}

				if (contactInfo.get(i).trueNumber != null) {
					t1.put("trueNumber", contactInfo.get(i).trueNumber);
				} else {
					t1.put("trueNumber", "");
				}

				JSONArray j1 = new JSONArray();
				j1.put(t1);

				JSONObject t2 = new JSONObject();
				t2.put("移动电话", j1);

				JSONArray j2 = new JSONArray();
				j2.put(t2);

				j.put("phones", j2);

				JSONObject t3 = new JSONObject();

				if (contactInfo.get(i).nubeNumber != null) {
					t3.put("nubeNumber", contactInfo.get(i).nubeNumber);
				} else {
					t3.put("nubeNumber", "");
				}

				if (contactInfo.get(i).contactUserId != null) {
					t3.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					t3.put("contactUserId", "");
				}

				JSONArray j3 = new JSONArray();
				j3.put(t3);

				j.put("nubeInfos", j3);

				JSONArray j4 = new JSONArray();

				if (contactInfo.get(i).urls != null) {
					j4.put(contactInfo.get(i).urls);
				} else {
					j4.put("");
				}

				JSONObject t4 = new JSONObject();
				t4.put("headUrl", j4);

				JSONArray j5 = new JSONArray();
				j5.put(t4);

				j.put("urls", j5);

				JSONObject obj1 = new JSONObject();

				if (contactInfo.get(i).email != null) {
					obj1.put("email", contactInfo.get(i).email);
				} else {
					obj1.put("email", "");
				}

				if (contactInfo.get(i).contactUserId != null) {
					obj1.put("contactUserId", contactInfo.get(i).contactUserId);
				} else {
					obj1.put("contactUserId", "");
				}

				JSONArray arr1 = new JSONArray();
				arr1.put(obj1);

				JSONObject tm1 = new JSONObject();
				tm1.put("工作", arr1);

				JSONArray tm2 = new JSONArray();
				tm2.put(tm1);

				j.put("emails", tm2);

				JSONArray j6 = new JSONArray();
				j6.put(contactInfo.get(i).ServiceType);

				JSONObject t5 = new JSONObject();
				t5.put("ServiceType", j6);

				JSONArray j7 = new JSONArray();

				if (contactInfo.get(i).AppType != null) {
					j7.put(contactInfo.get(i).AppType);
				} else {
					j7.put("");
				}

				JSONObject t6 = new JSONObject();
				t6.put("AppType", j7);

				JSONArray j8 = new JSONArray();
				j8.put(contactInfo.get(i).UserFrom);

				JSONObject t7 = new JSONObject();
				t7.put("UserFrom", j8);

				JSONArray arr2 = new JSONArray();
				arr2.put(contactInfo.get(i).accountType);

				JSONObject obj2 = new JSONObject();
				obj2.put("accountType", arr2);

				JSONArray arr3 = new JSONArray();
				arr3.put(contactInfo.get(i).workUnitType);

				JSONObject obj3 = new JSONObject();
				obj3.put("workUnitType", arr3);

				JSONArray arr4 = new JSONArray();
				arr4.put(contactInfo.get(i).workUnit);

				JSONObject obj4 = new JSONObject();
				obj4.put("workUnit", arr4);

				JSONArray arr5 = new JSONArray();
				arr5.put(contactInfo.get(i).department);

				JSONObject obj5 = new JSONObject();
				obj5.put("department", arr5);

				JSONArray arr6 = new JSONArray();
				arr6.put(contactInfo.get(i).professional);

				JSONObject obj6 = new JSONObject();
				obj6.put("professional", arr6);

				JSONArray arr7 = new JSONArray();
				arr7.put(contactInfo.get(i).officeTel);

				JSONObject obj7 = new JSONObject();
				obj7.put("officeTel", arr7);

				JSONArray arr8 = new JSONArray();
				arr8.put(contactInfo.get(i).saveToContactsTime);

				JSONObject obj8 = new JSONObject();
				obj8.put("saveToContactsTime", arr8);

				JSONArray j9 = new JSONArray();
				j9.put(t5);
				j9.put(t6);
				j9.put(t7);
				j9.put(obj2);
				j9.put(obj3);
				j9.put(obj4);
				j9.put(obj5);
				j9.put(obj6);
				j9.put(obj7);
				j9.put(obj8);

				j.put("extendProperties", j9);

				jary.put(j);

			} catch (JSONException e) {
				// Unlike the int variant, the exception is logged through `CustomLog` rather than
				// printed, and the caller sees only a null.
				CustomLog.e(tag, e.toString());
				return null;
			}
		}

		try {
			json.put("contacts", jary);
		} catch (JSONException e) {
			CustomLog.e(tag, e.toString());
			return null;
		}
		String jsonString = URLEncoder.encode(json.toString());
		// `execSync`'s return value is passed straight back, so the caller gets the result list
		// directly rather than a status code.
		return execSync(ConstConfig.getUploadContactsData(),
				"service=uploadContactsData&params=" + jsonString
						+ "&accessToken=" + accessToken);
	}

	/**
	 * Implements the base class's body-parsing hook. It returns a list that is never null on
	 * normal return, with one `ContanctsInfo` per element of the reply's "contacts" array. Missing
	 * keys or wrong JSON types raised as `JSONException` become `InvalidateResponseException`. A
	 * non-array "contacts" escapes as an unchecked `ClassCastException`.
	 */
	@Override
	protected List<ContanctsInfo> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			if (jo == null) {
				CustomLog.e(tag, "uploadContactsData invalidate reponse");
				throw new InvalidateResponseException();
			}
			CustomLog.d("parseContentBody:", jo.toString());
			List<ContanctsInfo> mylist = new ArrayList<ContanctsInfo>();
			// The status is compared as a string. An empty "contacts" array yields an empty list
			// in every branch. In -1001, -1002, -1004 and -2002, each entry carries only the
			// top-level message and the matching numeric status; contact data is not read.
			if (jo.getString("status").equals("-1001")) {
				CustomLog.e("上传失败", "错误码为 -1001");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						coninfo = new ContanctsInfo();
						coninfo.message = jo.getString("message");
						coninfo.status = -1001;
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					// A new `ClassCastException` is rethrown. Being unchecked, it bypasses the
					// outer `JSONException` handler and leaves the method instead of becoming
					// `InvalidateResponseException`.
					throw new ClassCastException();
				}
			} else if (jo.getString("status").equals("-1002")) {
				CustomLog.e("上传失败", "错误码为 -1002");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						coninfo = new ContanctsInfo();
						coninfo.message = jo.getString("message");
						coninfo.status = -1002;
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			} else if (jo.getString("status").equals("-1004")) {
				CustomLog.e("上传失败", "错误码为 -1004");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						coninfo = new ContanctsInfo();
						coninfo.message = jo.getString("message");
						coninfo.status = -1004;
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			} else if (jo.getString("status").equals("-1003")) {
				CustomLog.e("上传失败", "错误码为 -1003");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				JSONObject contactObj = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						// Only -1003 copies each returned contact's own fields. Every entry also
						// gets status -1003 and the shared top-level message. A non-object element
						// here throws `JSONException` and fails the whole parse.
						contactObj = jary.getJSONObject(t);
						coninfo = new ContanctsInfo();
						coninfo.status = -1003;
						coninfo.message = jo.getString("message");

						if (objExist("name", contactObj)) {
							CustomLog.d("有name字段", "有name字段");
							coninfo.name = contactObj.getString("name");
						}

						if (objExist("contactId", contactObj)) {
							CustomLog.d("有contactId字段", "有contactId字段");
							coninfo.contactId = contactObj
									.getString("contactId");
						}

						if (objExist("nickName", contactObj)) {
							CustomLog.d("有nickName字段", "有nickName字段");
							coninfo.nickName = contactObj.getString("nickName");
						}

						if (objExist("clientLineNumber", contactObj)) {
							CustomLog.d("有clientLineNumber字段", "有clientLineNumber字段");
							coninfo.clientLineNumber = contactObj.getString("clientLineNumber");
						}
						
						if (objExist("timestamp", contactObj)) {
							CustomLog.d("有timestamp字段", "有timestamp字段");
							coninfo.timestamp = contactObj.getLong("timestamp");
						}

						// Reads the extended properties by position: 0 is `ServiceType`, 1 is
						// `AppType`, 2 is `UserFrom`, matching the order the upload builds. For
						// example, [{ServiceType:[2]},{AppType:["x"]},{UserFrom:[1]}] gives 2,
						// "x", 1.
						if (objExist("extendProperties", contactObj)) {
							CustomLog.d("有extendProperties字段", "有extendProperties字段");
							JSONArray extendJarry = new JSONArray(contactObj
									.getString("extendProperties"));
							JSONArray stJary = (JSONArray) (((JSONObject) extendJarry
									.get(0)).getJSONArray("ServiceType"));
							coninfo.ServiceType = (stJary.getInt(0));
							JSONArray atJary = (JSONArray) (((JSONObject) extendJarry
									.get(1)).getJSONArray("AppType"));
							coninfo.AppType = atJary.getString(0);
							JSONArray ufJary = (JSONArray) (((JSONObject) extendJarry
									.get(2)).getJSONArray("UserFrom"));
							coninfo.UserFrom = ufJary.getInt(0);
						} else {
							CustomLog.d("没有extendProperties字段", "没有extendProperties字段");
							// When "extendProperties" is absent, the defaults are `ServiceType` 1,
							// `AppType` "" and `UserFrom` 0.
							coninfo.ServiceType = 1;
							coninfo.AppType = "";
							coninfo.UserFrom = 0;
						}

						// Each wrapper field is read as a string and re-parsed, and only the first
						// element of each array is used. Any later nube infos, phones or head URLs
						// are ignored.
						if (objExist("nubeInfos", contactObj)) {
							CustomLog.d("有nubeInfos字段", "有nubeInfos字段");
							JSONArray nubeJarry = new JSONArray(contactObj
									.getString("nubeInfos"));
							JSONObject nubeinfoobj = new JSONObject(nubeJarry
									.get(0).toString());
							coninfo.contactUserId = nubeinfoobj
									.getString("contactUserId");
							coninfo.nubeNumber = nubeinfoobj
									.getString("nubeNumber");
						} else {
							CustomLog.d("没有nubeInfos字段", "没有nubeInfos字段");
							coninfo.contactUserId = "";
							coninfo.nubeNumber = "";
						}

						// `phones` is handled after `nubeInfos`, so a `contactUserId` found in the
						// phone entry overwrites the nube one. When "phones" is absent, the else
						// branch resets `contactUserId` to "" even if `nubeInfos` had set it.
						if (objExist("phones", contactObj)) {
							CustomLog.d("有phones字段", "有phones字段");
							JSONArray phoneJarry = new JSONArray(contactObj
									.getString("phones"));
							JSONArray yddhJsrray = new JSONArray(
									phoneJarry.getJSONObject(0).getString(
											"移动电话"));
							JSONObject tmpobj = new JSONObject(
									yddhJsrray.getString(0));
							// Inside the phone entry each key is optional. A missing one leaves
							// the field as it was, so `contactUserId` keeps the `nubeInfos` value.
							if (objExist("contactUserId", tmpobj)) {
								coninfo.contactUserId = tmpobj
										.getString("contactUserId");
							}
							if (objExist("number", tmpobj)) {
								coninfo.number = tmpobj.getString("number");
							}
							if (objExist("trueNumber", tmpobj)) {
								coninfo.trueNumber = tmpobj
										.getString("trueNumber");
							}
						} else {
							CustomLog.d("没有phones", "没有phones字段");
							coninfo.contactUserId = "";
							coninfo.number = "";
							coninfo.trueNumber = "";
						}

						if (objExist("urls", contactObj)) {
							CustomLog.d("有urls字段", "有urls字段");
							JSONArray urlJarry = new JSONArray(contactObj
									.getString("urls"));
							JSONObject urlobj = new JSONObject(urlJarry
									.getString(0));
							JSONArray headarray = new JSONArray(
									urlobj.getString("headUrl"));
							// Takes only the first `headUrl` element's text form, mirroring the
							// single string the upload sends.
							coninfo.urls = headarray.get(0).toString();
						} else {
							CustomLog.d("没有urls字段", "没有urls字段");
							coninfo.urls = "";
						}
						mylist.add(coninfo);
					}

				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			} else if (jo.getString("status").equals("-2002")) {
				CustomLog.e("上传失败", "错误码为 -2002");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						coninfo = new ContanctsInfo();
						coninfo.message = jo.getString("message");
						coninfo.status = -2002;
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			} else if (jo.getString("status").equals("1")) {
				CustomLog.d("上传成功：", "上传成功");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				JSONObject contactObj = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						contactObj = jary.getJSONObject(t);
						coninfo = new ContanctsInfo();

						if (objExist("contactId", contactObj)) {
							coninfo.contactId = contactObj
									.getString("contactId");
						}
						if (objExist("timestamp", contactObj)) {
							coninfo.timestamp = contactObj.getLong("timestamp");
						}
						if (objExist("status", jo)) {
							coninfo.status = jo.getInt("status");
						}
						if (objExist("message", jo)) {
							coninfo.message = jo.getString("message");
						}
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			} else { /* 其余为错误状态码 */
				CustomLog.e(tag, "上传失败，错误码未知");
				ContanctsInfo coninfo = null;
				JSONArray jary = null;
				try {
					jary = (JSONArray) jo.get("contacts");
					for (int t = 0; t < jary.length(); t++) {
						coninfo = new ContanctsInfo();
						coninfo.message = jo.getString("message");
						int tmp_status = 0;
						try {
							tmp_status = Integer.parseInt(jo
									.getString("status"));
						} catch (NumberFormatException e) {
							CustomLog
									.e(tag,
											"UploadContactsData NumberFormatException :invalid passed to a string-to-number conversion method");
							// Like the `ClassCastException` rethrows, this unchecked exception
							// escapes the method rather than being turned into
							// `InvalidateResponseException`.
							throw new NumberFormatException();
						}
						coninfo.status = tmp_status;
						mylist.add(coninfo);
					}
				} catch (ClassCastException e) {
					CustomLog
							.e(tag,
									"UploadContactsData ClassCastException :java.lang.String cannot be cast to org.json.JSONArray");
					throw new ClassCastException();
				}
			}
			// Debug pass only: it logs the message and status of each built entry and does not
			// change the list.
			for (int t = 0; t < mylist.size(); t++) {
				ContanctsInfo tconinfo = mylist.get(t);
				CustomLog.d("message：", tconinfo.message);
				CustomLog.d("status：", tconinfo.status + "");
			}
			return mylist;
		} catch (JSONException e) {
			// Covers a missing "status", "message" or "contacts" key and any wrong-type getter, so
			// callers see a single exception type for malformed replies.
			CustomLog.e(tag, "UploadContactsData invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		// Returns a fresh `ContactsParser` on every call; no parser instance is cached on this
		// object.
		return new ContactsParser();
	}

	/**
	 * Wrapper over `JSONObject.has`: true whenever the key is present in the given object. It is
	 * applied both to individual contacts and to the top-level reply. The object must not be null.
	 */
	boolean objExist(String key, JSONObject contactObj) {
		if (contactObj.has(key)) {
			return true;
		}
		return false;
	}
}
