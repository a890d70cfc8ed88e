/*
 * Groups one doctor's schedule for a time slot (name, id, slot, a remaining count and that
 * doctor's list of CSLInfo bookings), with the default constructor giving each instance its own
 * empty ArrayList.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

public class DepCslInfo {
	public String dtName; //医生名字
	public int Num; //医生剩余会诊人数
	public String dtId;//医生id
	public String rangeNumber;//时段
	public List<CSLInfo> cslInfos; //医生 预约会诊信息
	public DepCslInfo(){
		dtName = "";
		Num = 0;
		dtId = "";
		rangeNumber = "";
		cslInfos = new ArrayList<CSLInfo>();
	}
	
	/**
	 * Copies the list reference, not its elements, so both objects share one list and an add or
	 * remove through either shows up in the other.
	 */
	public DepCslInfo(DepCslInfo info){
		dtName = info.dtName;
		Num = info.Num;
		cslInfos = info.cslInfos;
		dtId = info.dtId;
		rangeNumber = info.rangeNumber;
	}
	public String getDtId() {
		return dtId;
	}
	public void setDtId(String dtId) {
		this.dtId = dtId;
	}
	public String getRangeNumber() {
		return rangeNumber;
	}
	public void setRangeNumber(String rangeNumber) {
		this.rangeNumber = rangeNumber;
	}
	public String getDtName() {
		return dtName;
	}
	public void setDtName(String dtName) {
		this.dtName = dtName;
	}
	public int getNum() {
		return Num;
	}
	public void setNum(int num) {
		Num = num;
	}
	public List<CSLInfo> getCslInfos() {
		return cslInfos;
	}
	public void setCslInfos(List<CSLInfo> cslInfos) {
		this.cslInfos = cslInfos;
	}
}
