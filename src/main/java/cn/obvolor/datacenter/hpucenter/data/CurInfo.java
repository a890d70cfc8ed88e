/*
 * Holds a booking's id, its current number and its scheduled date as three Strings; the default
 * constructor starts them at "", and the copy constructor takes each from another instance and
 * throws NullPointerException if that instance is null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.io.Serializable;

public class CurInfo implements Serializable {

	public String id;

	public String curNum;// 当前号
	public String schedulDate; // 预约的排班时间

	public CurInfo() {
		curNum = "";
		schedulDate = "";
		id = "";
	}

	public CurInfo(CurInfo info) {
		curNum = info.curNum;
		schedulDate = info.schedulDate;
		id = info.id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCurNum() {
		return curNum;
	}

	public void setCurNum(String curNum) {
		this.curNum = curNum;
	}

	public String getSchedulDate() {
		return schedulDate;
	}

	public void setSchedulDate(String schedulDate) {
		this.schedulDate = schedulDate;
	}

}
