/*
 * Sends a subscribe or unsubscribe request for an official account to the medical-center URL.
 * appFocusoffacc builds a JSON body and passes it to the inherited exec. getParser supplies a new
 * MedicalParser, and parseContentBody returns the reply object unchanged as the result.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用(订阅/退订)公众号
 */
public abstract class MDSAppFocusoffacc extends MDSAbstractBusinessData<JSONObject>{

	private String tag = MDSAppFocusoffacc.class.getName();

	public MDSAppFocusoffacc()
	{
		super();
	}

	/**
	 * The request body is {"token":token,"offAccId":id,"optType":subscribe}. If building it
	 * throws, JSON_FORMAT_ERROR is returned and exec is never called; otherwise exec's return
	 * value is passed back.
	 */
	public int appFocusoffacc(final String token, final String id,final int subscribe) {
		CustomLog.d(tag, "appFocusoffacc id ="+id+"subscribe ="+subscribe);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("offAccId", id);
			json.put("optType", subscribe);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		return exec(ConstConfig.getMedicalCenterUrl() + "appFocusOffAcc", json.toString());
	}


	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		return jo;
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}




}
