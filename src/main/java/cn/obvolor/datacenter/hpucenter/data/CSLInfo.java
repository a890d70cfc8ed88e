/*
 * Holds one consultation booking as a mutable record: the schedule slot and its doctor, the
 * requesting and responding hospital sides, the patient's name and complaint, and the group and
 * meeting identifiers. Every field is public and also has a plain getter and setter, so callers
 * may read or write either way, and no setter checks its input. The no-argument constructor leaves
 * no field null, and the copy constructor builds a field-by-field duplicate of an existing record.
 */
package cn.obvolor.datacenter.hpucenter.data;

public class CSLInfo {
	public String range;// 排班时间段
	public String id;// 排班id
	/**
	 * State is an int here, while CSLRoomDetailInfo keeps its state as a String, so a value moved
	 * between the two records has to be parsed or formatted on the way.
	 */
	public int state; // 会诊状态
	public String schedulDate;// 开始时间
	public String curNum;// 当前医生会诊号
	public String dtId;// 排班医生id
	public String dtName;// 排班医生名字
	/**
	 * cslStartTime, cslEndTime and curSystemTime are plain longs with no unit or range enforced by
	 * this class, and the default constructor sets all three to 0.
	 */
	public long cslStartTime;// 会诊开始时间
	public long cslEndTime;// 会诊结束时间
	public long curSystemTime;// 当前系统时间

	/**
	 * The request-side and response-side fields form two parallel groups of four (number,
	 * hospital, department, doctor name), and both constructors handle them as matched sets.
	 */
	public String requestNubeNumber;// 请求方医院nube号
	public String requestHosp;// 请求方医院名字
	public String requestDep;// 请求方部门名字
	public String requestName;// 请求方医生名字
	public String responseNubeNumber;// 响应方医院nube号
	public String responseHosp;// 响应方医院名字
	public String responseDep;// 响应方部门名字
	public String responseName;// 响应方医生名字

	public String patientName;// 病人名字
	public String chief;// 主述

	public String groupId; // 群组id
	public String meetingNo;// 多点会议标识

	/**
	 * Starts every String field at "" and every numeric field at 0, so code reading a fresh record
	 * gets empty text rather than null; a later setter call can still store null, since none of
	 * the setters checks its argument.
	 */
	public CSLInfo() {

		range = "";
		id = "";
		state = 0;
		schedulDate = "";
		curNum = "";
		dtId = "";
		dtName = "";
		cslStartTime = 0;
		cslEndTime = 0;
		curSystemTime = 0;

		requestNubeNumber = "";
		requestHosp = "";
		requestDep = "";
		requestName = "";

		responseNubeNumber = "";
		responseHosp = "";
		responseDep = "";
		responseName = "";
		patientName = "";
		chief = "";
		groupId = "";
		meetingNo = "";
	}

	/**
	 * Copies all 22 fields one by one from info; because String is immutable, reassigning a field
	 * on either record afterwards does not affect the other. Passing null for info throws
	 * NullPointerException on the first read. A new field needs a matching line here, or copies
	 * will hold null or 0 for it.
	 */
	public CSLInfo(CSLInfo info) {
		range = info.range;
		id = info.id;
		state = info.state;
		schedulDate = info.schedulDate;
		curNum = info.curNum;
		dtId = info.dtId;
		dtName = info.dtName;

		requestNubeNumber = info.requestNubeNumber;
		requestHosp = info.requestHosp;
		requestDep = info.requestDep;
		requestName = info.requestName;

		responseNubeNumber = info.responseNubeNumber;
		responseHosp = info.responseHosp;
		responseDep = info.responseDep;
		responseName = info.responseName;
		patientName = info.patientName;
		chief = info.chief;
		cslStartTime = info.cslStartTime;
		cslEndTime = info.cslEndTime;
		curSystemTime = info.curSystemTime;
		groupId = info.groupId;
		meetingNo = info.meetingNo;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMeetingNo() {
		return meetingNo;
	}

	public void setMeetingNo(String meetingNo) {
		this.meetingNo = meetingNo;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSchedulDate() {
		return schedulDate;
	}

	public void setSchedulDate(String schedulDate) {
		this.schedulDate = schedulDate;
	}

	public String getCurNum() {
		return curNum;
	}

	public void setCurNum(String curNum) {
		this.curNum = curNum;
	}

	public String getDtId() {
		return dtId;
	}

	public void setDtId(String dtId) {
		this.dtId = dtId;
	}

	public String getDtName() {
		return dtName;
	}

	public void setDtName(String dtName) {
		this.dtName = dtName;
	}

	public long getCslStartTime() {
		return cslStartTime;
	}

	public void setCslStartTime(long cslStartTime) {
		this.cslStartTime = cslStartTime;
	}

	public long getCslEndTime() {
		return cslEndTime;
	}

	public void setCslEndTime(long cslEndTime) {
		this.cslEndTime = cslEndTime;
	}

	public long getCurSystemTime() {
		return curSystemTime;
	}

	public void setCurSystemTime(long curSystemTime) {
		this.curSystemTime = curSystemTime;
	}

	public String getRequestNubeNumber() {
		return requestNubeNumber;
	}

	public void setRequestNubeNumber(String requestNubeNumber) {
		this.requestNubeNumber = requestNubeNumber;
	}

	public String getRequestHosp() {
		return requestHosp;
	}

	public void setRequestHosp(String requestHosp) {
		this.requestHosp = requestHosp;
	}

	public String getRequestDep() {
		return requestDep;
	}

	public void setRequestDep(String requestDep) {
		this.requestDep = requestDep;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public String getResponseNubeNumber() {
		return responseNubeNumber;
	}

	public void setResponseNubeNumber(String responseNubeNumber) {
		this.responseNubeNumber = responseNubeNumber;
	}

	public String getResponseHosp() {
		return responseHosp;
	}

	public void setResponseHosp(String responseHosp) {
		this.responseHosp = responseHosp;
	}

	public String getResponseDep() {
		return responseDep;
	}

	public void setResponseDep(String responseDep) {
		this.responseDep = responseDep;
	}

	public String getResponseName() {
		return responseName;
	}

	public void setResponseName(String responseName) {
		this.responseName = responseName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getChief() {
		return chief;
	}

	public void setChief(String chief) {
		this.chief = chief;
	}

}
