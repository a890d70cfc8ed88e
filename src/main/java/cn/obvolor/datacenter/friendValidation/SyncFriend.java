/*
 * Requests friend changes since a given synchronousTime through execSync. parseContentBody turns
 * the JSON reply into a friends object holding code, msg, the new synchronousTime and one
 * friendInfo per friendSet entry.
 */
package cn.obvolor.datacenter.friendValidation;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.friendValidation.data.friendInfo;
import cn.obvolor.datacenter.friendValidation.data.friends;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @category 同步好友
 */
public abstract class SyncFriend extends AbstractBusinessData<friends> {
	public friends syscfriend(String token,String nube,String synchronousTime) {
		// Unlike add and delete, the parameters go to execSync as a separate string with no
		// leading "?", and the URL stays bare.
		String tmpStr = "token=" + token +
							"&nube=" + nube +
							"&synchronousTime=" + synchronousTime ;
		return execSync(ConstConfig.getFriendMangerUrl()+"friend/synchronous",tmpStr);
	}
	@Override
	protected friends parseContentBody(JSONObject jo) {
		// With a null reply it still returns an instance whose code and msg are "" and whose
		// friend list is empty.
		friends tmpFriends=new friends();
		if(jo!=null){
			tmpFriends.code=jo.optString("code");
			tmpFriends.msg=jo.optString("msg");
		}
		JSONObject json=jo!=null?jo.optJSONObject("data"):null;
		if(json!=null){
			tmpFriends.synchronousTime=json.optString("synchronousTime");
			JSONArray array=json.optJSONArray("friendSet");
			if(array!=null&&array.length()>0){
				for (int i = 0; i < array.length(); i++) {
					JSONObject tmpjson=array.optJSONObject(i);
					friendInfo info=new friendInfo();
					info.nube=tmpjson.optString("nube");
					info.nickName=tmpjson.optString("nickName");
					// optInt yields 0 when status is missing or not numeric.
					info.status=tmpjson.optInt("status");
					tmpFriends.friendList.add(info);
				}
			}
		}
		return tmpFriends;
	}
	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}

}
