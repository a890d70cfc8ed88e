/*
 * Sends a delete-friend request as a query-string URL to exeg and returns its int result.
 * parseContentBody extracts the response's "data" object, or null when the response or that key is
 * absent.
 */
package cn.obvolor.datacenter.friendValidation;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;

import org.json.JSONObject;

/**
 * @category 删除好友
 */
public abstract class DeleteFriend extends MDSAbstractBusinessData<JSONObject> {
	public int deletefriend(String token,String nube,String friendNube) {
		String tmpStr = "?token=" + token +
							"&nube=" + nube +
							"&friendNube=" + friendNube ;
		return exeg(ConstConfig.getFriendMangerUrl()+"friend/delete"+tmpStr,"");
	}
	@Override
	protected JSONObject parseContentBody(JSONObject jo) {
		JSONObject json=jo; 
		return json == null ? null : json.optJSONObject("data");
	}
	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
