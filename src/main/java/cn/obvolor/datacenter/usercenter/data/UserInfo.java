/*
 * Holds one user's password, app type, number, uid and mobile as strings, all empty by default.
 */
package cn.obvolor.datacenter.usercenter.data;

public class UserInfo
{
	public String password;
	public String appType;
	
	public String nubeNumber;
	public String uid;
	public String mobile;

	public UserInfo()
	{
		this.password = "";
		this.appType = "";
		this.nubeNumber = "";
		this.uid = "";
		this.mobile = "";
	}

	/**
	 * Copies each field reference from src, so a null src throws NullPointerException at the first
	 * read.
	 */
	public UserInfo(UserInfo src)
	{
		this.password = src.password;
		this.appType = src.appType;
		this.nubeNumber = src.nubeNumber;
		this.uid = src.uid;
		this.mobile = src.mobile;
	}
}
