/*
 * Schedule slot whose fields, including the counts and flags, are all kept as strings. The
 * constructor starts each field at "" instead of null.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 号源排班信息
 */
public class SchedulInfo {
	public String schedulId;
	public String range;
	public String num;
	public String curNum;
	public String status;
	public String userNames;
	public String enableFLg;

	public SchedulInfo() {
		schedulId = "";
		range = "";
		num = "";
		curNum = "";
		status = "";
		userNames = "";
		enableFLg = "";
	}
}
