/*
 * Holds the result of a friend sync: the response code and message, the server's synchronousTime
 * and the list of friendInfo entries, with plain getters and setters.
 */
package cn.obvolor.datacenter.friendValidation.data;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 同步好友，好友列表
 */
public class friends {

	public String synchronousTime;
	
	public String code;

	public String msg;
	
	public List<friendInfo> friendList ;

	public friends(){
		synchronousTime = "";
		code = "";
		msg = "";
		friendList = new ArrayList<friendInfo>();
	}

	/**
	 * The copy shares the same list object, so adding or removing friends through either instance
	 * changes both. A null argument throws NullPointerException.
	 */
	public friends(friends data) {
		this.synchronousTime = data.synchronousTime;
		this.code = data.code;
		this.msg = data.msg;
		this.friendList = data.friendList;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSynchronousTime() {
		return synchronousTime;
	}

	public void setSynchronousTime(String synchronousTime) {
		this.synchronousTime = synchronousTime;
	}

	public List<friendInfo> getFriendList() {
		return friendList;
	}

	public void setFriendList(List<friendInfo> friendList) {
		this.friendList = friendList;
	}
	

}
