/*
 * Sends an add-friend request by building a query-string URL and passing it to exeg, and addfriend
 * returns exeg's int result. parseContentBody takes the response's "data" object, or null when the
 * response or that key is absent, and MedicalParser is the parser supplied.
 */
package cn.obvolor.datacenter.friendValidation;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * @category 添加好友
 */
public abstract class AddFriend extends MDSAbstractBusinessData<JSONObject> {
	public int addfriend(String token,String nube,String nickName,String friendNube,String friendNickName) {
		
		// Only the two nicknames are percent-encoded, using the one-argument URLEncoder.encode
		// with the platform default charset. Spaces and non-ASCII names therefore survive in the
		// query, e.g. "A B" becomes "A+B".
		nickName = URLEncoder.encode(nickName);
		friendNickName = URLEncoder.encode(friendNickName);
		String tmpStr = "?token=" + token +
						"&nube=" + nube +
						"&nickName=" + nickName +
						"&friendNube=" + friendNube +
						"&friendNickName=" + friendNickName;
		
		return exeg(ConstConfig.getFriendMangerUrl()+"friend/add"+tmpStr,"");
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
