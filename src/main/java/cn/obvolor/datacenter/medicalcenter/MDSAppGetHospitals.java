/*
 * Asks the medical center for the hospitals of one city and returns them as a list of
 * MDSHospitalInfo. appGetHospitals sends token and cityId to the appGetHospitals endpoint through
 * the inherited exec and returns its code, or JSON_FORMAT_ERROR if building the body throws.
 * parseContentBody turns the reply's data array into hospital id and name pairs.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.data.MDSHospitalInfo;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 根据城市获取医院
 * 
 */
public abstract class MDSAppGetHospitals extends MDSAbstractBusinessData<List<MDSHospitalInfo>> {

	/**
	 * Log tag shared by all CustomLog calls in this class.
	 */
	private String tag = MDSAppGetHospitals.class.getName();

	public int appGetHospitals(String token, String cityId) {

		CustomLog.d(tag, "MDSAppGetHospitals token=" + token + "cityId = "+cityId);

		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("cityId", cityId);
		} catch (Exception e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}

		return exec(ConstConfig.getMedicalCenterUrl() + "appGetHospitals", json.toString());
	}

	@Override
	protected List<MDSHospitalInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {
		
		try {
			// A null reply is reported as InvalidateResponseException rather than as a null or
			// empty list.
			if (jo == null) {
				CustomLog.e(tag, "MDSGetHospitalinfo jo == null");
				throw new InvalidateResponseException();
			}

			CustomLog.d(tag, jo.toString());
			List<MDSHospitalInfo> hospitalInfoList = new ArrayList<MDSHospitalInfo>();
			// Missing or non-array data gives an empty list, not an error.
			JSONArray arr = jo.optJSONArray("data");
			MDSHospitalInfo info = null;

			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					// getJSONObject and getString are strict: one element that is not an object,
					// or that lacks id or name, throws JSONException, and the catch turns that
					// into InvalidateResponseException. For example, data
					// [{"id":"1","name":"A"},{"id":"2"}] fails as a whole instead of returning one
					// hospital.
					JSONObject tmpJson = arr.getJSONObject(i);
					info = new MDSHospitalInfo();
					info.hospitalId = tmpJson.getString("id");
					info.hospitalName = tmpJson.getString("name");
					hospitalInfoList.add(info);
				}
			}

			return hospitalInfoList;

		} catch (JSONException e) {
			CustomLog.e(tag, " MDSGetHospitalinfo invalidate reponse");
			throw new InvalidateResponseException();
		}

	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
}
