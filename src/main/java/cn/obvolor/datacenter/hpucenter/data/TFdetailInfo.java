/*
 * Holds one detail record about a patient, a guardian and a transfer between a requesting side and
 * a responding side, as a mutable serializable bean. Every value is a public field with a getter
 * and setter that only read or assign it, so filling the object through either route has the same
 * effect. No method checks, converts or links values, so the object carries no logic beyond its
 * defaults. After construction every String field is the empty string except transferFlg, and
 * transferType is 0, so readers that test for empty text need a null check only on transferFlg or
 * on fields later set to null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can pass through Java object serialization; every field
 * is a String or an int, both of which serialize, so no field needs special handling.
 */
public class TFdetailInfo implements Serializable {
	
	/**
	 * Patient and guardian fields run from here to guardSex; each starts as the empty string, and
	 * any setter may later replace it with any value, null included, because no setter checks its
	 * argument.
	 */
	public String patientId="";    
	public String patientMobile="";   
    public String guardId="";          
    public String state="";               
    public String curNum="";              
    public String patientName="";         
    public String cardType="";            
    public String patientCard="";         
    public String patientAge="";          
    public String patientSex="";
    public String height="";
    public String weight="";
    public String chief="";
    public String physical="";
    public String assCheckUrl="";
    public String problem="";
    public String guardCard="";          
    public String guardMobile="";
    public String guardSex="";
  //转诊信息
	public String requestNubeNumber="";
	public String requestHosp="";
	public String requestDep="";
	public String requestName="";
	/**
	 * Response-side counterparts of the request fields above: requestNubeNumber through
	 * requestName each have a response field with the same suffix, and the professional, score,
	 * review and head-thumb URL fields below follow the same request/response pairing.
	 */
	public String responseNubeNumber="";
	public String responseHosp="";
	public String responseDep="";
	public String responseName="";
	public String advice="";
	public String requestHeadThumUrl="";
	public String responseHeadThumUrl="";
	public String schedulDate="";
	public String requestProfessional="";
	public String responseProfessional="";
	public String requestScore="";
	public String requestReview="";
	public String responseScore="";
	public String responseReview="";
	public String groupId="";
	public String meetingNo="";
	public String rangeNumber = "";
	public String guardName="";
	public String transferState="";
	public String transferHosp="";
	public String transferDept="";//转诊科室
	public String expertName="";
	
	/**
	 * The transfer scheduling fields from here on are plain text too; transferRangeFlg is held as
	 * a String, not a boolean, so any test on it must compare string values.
	 */
	public String transferSchedulDate="";
	public String transferRangeFlg="";
	public String transferQrCode="";
	public String sectionType="";
	public String transferRangeName="";
	public String confirmDate="";
	public String printTransferUrl="";
	/**
	 * Stored as text like every date-like field here, such as schedulDate, confirmDate and
	 * appointDate; the class does no parsing or formatting, so the format is whatever the setter's
	 * caller supplies.
	 */
	public String curSystemTime="";
	public String cardTypeName="";
	
	// not initialised by the constructor; stays null until set
	public String transferFlg;
	public String transferAdvice="";
	public String reason="";
	public String unionOrgId="";
	public String deptId="";
	public String transferSchedulId="";
	public String transferUserId="";
	
	public String dtId="";
	public String dtName="";
	
	public String appointDate="";
	public String appointName="";
	public String appointHosp="";
	public String appointDept="";
	
	/**
	 * The only numeric field; 0 is also Java's default for an int, so the initializer, the
	 * constructor's reset and an untouched field all give the same value.
	 */
	public int transferType = 0; //转诊类型
	public String auditDoctor="";
	public String auditAdvice="";
	
	/**
	 * Returns the stored reference unchanged; like every getter here it never substitutes a
	 * default, so a null given to the setter comes back as null.
	 */
	public String getTransferUserId() {
		return transferUserId;
	}
	public void setTransferUserId(String transferUserId) {
		this.transferUserId = transferUserId;
	}
	public String getDtName() {
		return dtName;
	}
	public void setDtName(String dtName) {
		this.dtName = dtName;
	}
	public String getAuditDoctor() {
		return auditDoctor;
	}
	public void setAuditDoctor(String auditDoctor) {
		this.auditDoctor = auditDoctor;
	}
	public String getAuditAdvice() {
		return auditAdvice;
	}
	public void setAuditAdvice(String auditAdvice) {
		this.auditAdvice = auditAdvice;
	}
	
	
	/**
	 * Returns 0 unless setTransferType has stored another value; any int is accepted, negatives
	 * included, since the setter does no range check.
	 */
	public int getTransferType() {
		return transferType;
	}
	public void setTransferType(int transferType) {
		this.transferType = transferType;
	}
	
	public String getAppointDate() {
		return appointDate;
	}
	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}
	public String getAppointName() {
		return appointName;
	}
	public void setAppointName(String appointName) {
		this.appointName = appointName;
	}
	public String getAppointHosp() {
		return appointHosp;
	}
	public void setAppointHosp(String appointHosp) {
		this.appointHosp = appointHosp;
	}
	public String getAppointDept() {
		return appointDept;
	}
	public void setAppointDept(String appointDept) {
		this.appointDept = appointDept;
	}
	public String getUnionOrgId() {
		return unionOrgId;
	}
	public void setUnionOrgId(String unionOrgId) {
		this.unionOrgId = unionOrgId;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getTransferSchedulId() {
		return transferSchedulId;
	}
	public void setTransferSchedulId(String transferSchedulId) {
		this.transferSchedulId = transferSchedulId;
	}
	public String getDtId() {
		return dtId;
	}
	public void setDtId(String dtId) {
		this.dtId = dtId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getTransferAdvice() {
		return transferAdvice;
	}
	public void setTransferAdvice(String transferAdvice) {
		this.transferAdvice = transferAdvice;
	}
	public String getCardTypeName() {
		return cardTypeName;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	/**
	 * Unlike the other String getters this returns null on a new object, because transferFlg has
	 * no initializer and the constructor body does not assign it; for example, new
	 * TFdetailInfo().getTransferFlg().isEmpty() throws NullPointerException, while new
	 * TFdetailInfo().getReason().isEmpty() returns true.
	 */
	public String getTransferFlg() {
		return transferFlg;
	}
	public void setTransferFlg(String transferFlg) {
		this.transferFlg = transferFlg;
	}
	public String getSectionType() {
		return sectionType;
	}
	public void setSectionType(String sectionType) {
		this.sectionType = sectionType;
	}
	public String getTransferRangeName() {
		return transferRangeName;
	}
	public void setTransferRangeName(String transferRangeName) {
		this.transferRangeName = transferRangeName;
	}
	public String getConfirmDate() {
		return confirmDate;
	}
	public void setConfirmDate(String confirmDate) {
		this.confirmDate = confirmDate;
	}
	public String getPrintTransferUrl() {
		return printTransferUrl;
	}
	public void setPrintTransferUrl(String printTransferUrl) {
		this.printTransferUrl = printTransferUrl;
	}
	public String getCurSystemTime() {
		return curSystemTime;
	}
	public void setCurSystemTime(String curSystemTime) {
		this.curSystemTime = curSystemTime;
	}
	public String getTransferQrCode() {
		return transferQrCode;
	}
	public void setTransferQrCode(String transferQrCode) {
		this.transferQrCode = transferQrCode;
	}
	/**
	 * The no-argument constructor is the only one, so every instance, including one built by code
	 * that needs a default constructor, starts from the same empty state.
	 */
	public TFdetailInfo() {
		super();
		// Field initializers run before this body, so each assignment below writes the value the
		// field already holds and the end state matches the initializers alone; patientCard is not
		// listed here but still starts as the empty string from its initializer.
		this.patientId = "";
		this.patientMobile = "";
		this.guardId = "";
		this.state = "";
		this.curNum = "";
		this.patientName = "";
		this.cardType = "";
		this.patientAge = "";
		this.patientSex = "";
		this.height = "";
		this.weight = "";
		this.chief = "";
		this.physical = "";
		this.assCheckUrl = "";
		this.problem = "";
		this.guardCard = "";
		this.guardMobile = "";
		this.guardSex = "";
		this.requestName = "";
		this.requestNubeNumber = "";
		this.requestHosp = "";
		this.requestDep = "";
		this.responseNubeNumber = "";
		this.responseHosp = "";
		this.responseDep = "";
		this.responseName = "";
		this.advice = "";
		this.requestHeadThumUrl = "";
		this.responseHeadThumUrl = "";
		this.schedulDate = "";
		this.requestProfessional = "";
		this.responseProfessional = "";
		this.requestScore = "";
		this.requestReview = "";
		this.responseScore = "";
		this.responseReview = "";
		this.meetingNo = "";
		this.groupId = "";
		this.rangeNumber = "";
		this.guardName="";
		this.transferState="";
		this.transferHosp="";
		this.transferDept="";
		this.expertName="";
		this.transferSchedulDate="";
		this.transferRangeFlg = "";
		this.transferQrCode = "";
		this.sectionType = "";
		this.transferRangeName = "";
		this.confirmDate = "";
		this.printTransferUrl = "";
		this.curSystemTime = "";
		this.cardTypeName = "";
		this.transferRangeFlg = "";
		this.transferAdvice="";
		this.reason="";
		
		this.unionOrgId = "";
		this.deptId = "";
		this.transferSchedulId = "";
		this.dtId = "";
		this.dtName="";
		this.appointDate="";
		this.appointDept="";
		this.appointHosp="";
		this.appointName="";
		
		// Resets transferType to 0, matching its initializer; the audit and transfer-user
		// assignments after it likewise repeat their empty-string defaults.
		this.transferType = 0;
		this.auditAdvice="";
		this.auditDoctor="";
		this.transferUserId="";
	}
	
	public String getPatientId() {
		return patientId;
	}
	/**
	 * Stores the argument as given, without trimming, copying or a null check; every setter in
	 * this class works the same way, and assigning the public field directly has the identical
	 * effect.
	 */
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public String getGuardId() {
		return guardId;
	}
	public void setGuardId(String guardId) {
		this.guardId = guardId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getCurNum() {
		return curNum;
	}
	public void setCurNum(String curNum) {
		this.curNum = curNum;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getPatientCard() {
		return patientCard;
	}
	/**
	 * patientCard is reached only through this pair and its field, since the constructor body
	 * never touches it.
	 */
	public void setPatientCard(String patientCard) {
		this.patientCard = patientCard;
	}
	public String getPatientAge() {
		return patientAge;
	}
	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}
	public String getPatientMobile() {
		return patientMobile;
	}
	public void setPatientMobile(String patientMobile) {
		this.patientMobile = patientMobile;
	}
	public String getPatientSex() {
		return patientSex;
	}
	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getChief() {
		return chief;
	}
	public void setChief(String chief) {
		this.chief = chief;
	}
	public String getPhysical() {
		return physical;
	}
	public void setPhysical(String physical) {
		this.physical = physical;
	}
	public String getAssCheckUrl() {
		return assCheckUrl;
	}
	public void setAssCheckUrl(String assCheckUrl) {
		this.assCheckUrl = assCheckUrl;
	}
	public String getProblem() {
		return problem;
	}
	public void setProblem(String problem) {
		this.problem = problem;
	}
	public String getGuardCard() {
		return guardCard;
	}
	public void setGuardCard(String guardCard) {
		this.guardCard = guardCard;
	}
	public String getGuardMobile() {
		return guardMobile;
	}
	public void setGuardMobile(String guardMobile) {
		this.guardMobile = guardMobile;
	}
	public String getGuardSex() {
		return guardSex;
	}
	public void setGuardSex(String guardSex) {
		this.guardSex = guardSex;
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
	public String getAdvice() {
		return advice;
	}
	public void setAdvice(String advice) {
		this.advice = advice;
	}
	public String getRequestHeadThumUrl() {
		return requestHeadThumUrl;
	}
	public void setRequestHeadThumUrl(String requestHeadThumUrl) {
		this.requestHeadThumUrl = requestHeadThumUrl;
	}
	public String getResponseHeadThumUrl() {
		return responseHeadThumUrl;
	}
	public void setResponseHeadThumUrl(String responseHeadThumUrl) {
		this.responseHeadThumUrl = responseHeadThumUrl;
	}
	public String getSchedulDate() {
		return schedulDate;
	}
	public void setSchedulDate(String schedulDate) {
		this.schedulDate = schedulDate;
	}
	public String getRequestProfessional() {
		return requestProfessional;
	}
	public void setRequestProfessional(String requestProfessional) {
		this.requestProfessional = requestProfessional;
	}
	public String getResponseProfessional() {
		return responseProfessional;
	}
	public void setResponseProfessional(String responseProfessional) {
		this.responseProfessional = responseProfessional;
	}
	/**
	 * Scores are kept as text, so ordering or arithmetic on requestScore and responseScore needs
	 * parsing by the caller; the empty default does not parse, as Integer.parseInt("") throws
	 * NumberFormatException.
	 */
	public String getRequestScore() {
		return requestScore;
	}
	public void setRequestScore(String requestScore) {
		this.requestScore = requestScore;
	}
	public String getRequestReview() {
		return requestReview;
	}
	public void setRequestReview(String requestReview) {
		this.requestReview = requestReview;
	}
	public String getResponseScore() {
		return responseScore;
	}
	public void setResponseScore(String responseScore) {
		this.responseScore = responseScore;
	}
	public String getResponseReview() {
		return responseReview;
	}
	public void setResponseReview(String responseReview) {
		this.responseReview = responseReview;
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
	/**
	 * rangeNumber is a String like curNum, so numeric comparison of two records needs parsing
	 * first; comparing the raw strings orders "10" before "9".
	 */
	public String getRangeNumber() {
		return rangeNumber;
	}
	public void setRangeNumber(String rangeNumber) {
		this.rangeNumber = rangeNumber;
	}
	public String getGuardName() {
		return guardName;
	}
	public void setGuardName(String guardName) {
		this.guardName = guardName;
	}
	public String getTransferState() {
		return transferState;
	}
	public void setTransferState(String transferState) {
		this.transferState = transferState;
	}
	public String getTransferHosp() {
		return transferHosp;
	}
	public void setTransferHosp(String transferHosp) {
		this.transferHosp = transferHosp;
	}
	public String getTransferDept() {
		return transferDept;
	}
	public void setTransferDept(String transferDept) {
		this.transferDept = transferDept;
	}
	public String getExpertName() {
		return expertName;
	}
	public void setExpertName(String expertName) {
		this.expertName = expertName;
	}
	public String getTransferSchedulDate() {
		return transferSchedulDate;
	}
	public void setTransferSchedulDate(String transferSchedulDate) {
		this.transferSchedulDate = transferSchedulDate;
	}

	/**
	 * Returns the empty string on a new object; callers should compare it with equals, since == on
	 * strings tests identity, not content.
	 */
	public String getTransferRangeFlg() {
		return transferRangeFlg;
	}

	/**
	 * Each call overwrites the previous value with no history kept, so the last setter call or
	 * direct field write wins.
	 */
	public void setTransferRangeFlg(String transferRangeFlg) {
		this.transferRangeFlg = transferRangeFlg;
	}
}
