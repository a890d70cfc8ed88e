/*
 * Fetches the province list from the medical center and hands it up as MDSProviceInfo objects.
 * appGetProvinces posts only the token to appGetProvinces via the inherited exec and returns its
 * code, or JSON_FORMAT_ERROR when building the body throws. parseContentBody maps each entry of
 * the reply's data array to a province id and name.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSProviceInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 获取省份接口 返回省份给上层
 * 
 */
public abstract class MDSAppGetProvinces extends MDSAbstractBusinessData<List<MDSProviceInfo>> {

	private String tag = MDSAppGetProvinces.class.getName();

	public int appGetProvinces(String token) {

		CustomLog.d(tag, "MDSAppGetProvinces token=" + token);

		JSONObject json = new JSONObject();
		try {
			// A null token removes the key, so the body sent is {}.
			json.put("token", token);
		} catch (Exception e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

		return exec(ConstConfig.getMedicalCenterUrl() + "appGetProvinces", json.toString());
	}

	@Override
	protected List<MDSProviceInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {

		try {
			// A null reply is treated as an invalid response.
			if (jo == null) {
				CustomLog.e(tag, "MDSGetProvinceInfo jo == null");
				throw new InvalidateResponseException();
			}

			CustomLog.d(tag, jo.toString());
			List<MDSProviceInfo> proviceInfoList = new ArrayList<MDSProviceInfo>();
			// Without a data array an empty list is returned.
			JSONArray arr = jo.optJSONArray("data");
			MDSProviceInfo info = null;
			if (arr != null) {

				for (int i = 0; i < arr.length(); i++) {
					// Each element must be an object with both id and name; any gap raises
					// JSONException, caught below, so the call fails with
					// InvalidateResponseException instead of returning part of the list.
					JSONObject tmpJson = arr.getJSONObject(i);
					info = new MDSProviceInfo();
					info.proviceId = tmpJson.getString("id");
					info.proviceName = tmpJson.getString("name");
					proviceInfoList.add(info);
				}
			}

			return proviceInfoList;

		} catch (JSONException e) {
			CustomLog.e(tag, " MDSGetProvinceInfo invalidate reponse");
			throw new InvalidateResponseException();
		}

	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
