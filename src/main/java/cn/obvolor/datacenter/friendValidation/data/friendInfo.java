/*
 * Plain friend record; the constructor sets both strings to "" and status to 0.
 */
package cn.obvolor.datacenter.friendValidation.data;

/**
 * 好友信息
 */
public class friendInfo {
	public String nube;
	public String nickName;
	public int status;

	public friendInfo() {
		nube = "";
		nickName = "";
		status = 0;
	}
}
