/*
 * Searches the departments of one hospital by text and returns a two-level tree. Each
 * MDSDepartmentInfoA is a top-level department holding MDSDepartmentInfoB children in infoBlist.
 * appSearchDepartment sends token, hospitalId and content to appSearchDepartments via the
 * inherited exec and returns its code, or JSON_FORMAT_ERROR when building the body throws.
 * parseContentBody walks the data array and each entry's child array.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoA;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoB;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 根据医院搜索科室
 * 
 */
public abstract class MDSAppSearchDepartments extends MDSAbstractBusinessData<List<MDSDepartmentInfoA>> {

	private String tag = MDSAppSearchDepartments.class.getName();

	public int appSearchDepartment(String token, String hospitalId, String content) {

		CustomLog.d(tag, "MDSAppSearchDepartments token=" + token + "hospitalId = " + hospitalId + "content =" + content);

		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("hospitalId", hospitalId);
			json.put("content", content);
		} catch (Exception e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

		return exec(ConstConfig.getMedicalCenterUrl() + "appSearchDepartments", json.toString());
	}

	@Override
	protected List<MDSDepartmentInfoA> parseContentBody(JSONObject jo) throws InvalidateResponseException {

		try {
			if (jo == null) {
				CustomLog.e(tag, "MDSSearchDepartments jo == null");
				throw new InvalidateResponseException();
			}

			CustomLog.d(tag, jo.toString());
			List<MDSDepartmentInfoA> departmentInfoList = new ArrayList<MDSDepartmentInfoA>();
			// Missing data yields an empty list.
			JSONArray arr = jo.optJSONArray("data");
			MDSDepartmentInfoA info = null;
			MDSDepartmentInfoB infoB = null;

			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject tmpJson = arr.getJSONObject(i);
					info = new MDSDepartmentInfoA();
					info.class_a_departmentId = tmpJson.getString("id");
					info.class_a_departmentName = tmpJson.getString("name");

					// child is optional: without it the department is still added, with nothing
					// put in infoBlist.
					JSONArray arrB = tmpJson.optJSONArray("child");

					if (arrB != null) {
						for (int j = 0; j < arrB.length(); j++) {

							// Children are read as strictly as parents; a child lacking id or name
							// throws JSONException and the whole result is rejected. For example,
							// data [{"id":"1","name":"Surgery","child":[{"id":"11"}]}] ends in
							// InvalidateResponseException, not a department with no children.
							JSONObject tmpJsonB = arrB.getJSONObject(j);
							infoB = new MDSDepartmentInfoB();
							infoB.departmentId = tmpJsonB.getString("id");
							infoB.departmentName = tmpJsonB.getString("name");
							info.infoBlist.add(infoB);
						}
					}
					// The parent is added only after all its children are read, so each entry in
					// the list already holds its full child set.
					departmentInfoList.add(info);
				}
			}

			return departmentInfoList;

		} catch (JSONException e) {
			CustomLog.e(tag, " MDSSearchDepartments invalidate reponse");
			throw new InvalidateResponseException();
		}

	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
