/*
 * Sends groupId and userToken to the AddOneselfToGroup endpoint via exec and returns its int
 * result. GroupParse reads the reply, and parseContentBody returns the whole JSON body unchanged.
 */
package cn.obvolor.datacenter.groupchat;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category 将改号码并入群组
 */
public abstract class GroupAddoneself extends AbstractBusinessData<JSONObject>{
	private String tag = GroupAddoneself.class.getName();
	public int addOneselfToGroup(String groupid, String userToken) {
		CustomLog.d(tag, "GroupAddoneself groupId="+groupid);
		String paramStr = "groupId=" + groupid + "&userToken=" + userToken;
		return exec(ConstConfig.getGroupManagerUrl()+"AddOneselfToGroup.html?" + paramStr, "");
	}
	@Override
	protected JSONObject parseContentBody(JSONObject jo) throws InvalidateResponseException { 
		if(jo != null) {
			try {
				// Only prints the AddOneself array. When that key is missing or not an array, the
				// JSONException is printed and jo is still returned.
				System.out.println(jo.getJSONArray("AddOneself").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jo;
	}
	
	@Override
	protected Parser getParser() {
		return new GroupParse();
	}
}
