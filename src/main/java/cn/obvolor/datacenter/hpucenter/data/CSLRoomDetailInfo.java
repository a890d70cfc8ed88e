/*
 * Carries the full detail of one consultation room entry: the patient and guardian, the requesting
 * and responding hospital, department and doctor, their scores and reviews, the meeting and group
 * identifiers, and a block of transfer fields. Unlike CSLInfo, every field here is a String,
 * including the state and the server time, and there is no copy constructor. Each field is public
 * and is also reachable through a getter and setter that store whatever they are given. The
 * constructor fills each field with "", so a new instance holds no nulls.
 */
package cn.obvolor.datacenter.hpucenter.data;

public class CSLRoomDetailInfo {
	public String patientId;// 就诊人ID
	public String patientMobile;// 就诊人——用户名，即电话号码
	public String guardId;// 监护人ID
	/**
	 * State is text here but an int in CSLInfo, so moving a value between the two records needs
	 * parsing or formatting, and the value must be compared with equals rather than ==.
	 */
	public String state;// 当前就诊状态
	public String curNum;// 当前会诊号
	public String patientName;// 就诊人姓名
	public String cardType;// 证件类型
	/**
	 * The only field set to "" at its declaration instead of in the constructor; a new object ends
	 * up the same either way, because field initializers run before the constructor body.
	 */
	public String patientCard = "";// 证件号
	public String patientAge;// 年龄
	public String patientSex;// 性别
	public String height;// 身高
	public String weight;// 体重
	public String chief;// 主诉
	public String physical;// 既往史
	public String assCheckUrl;// 相关检查URL
	public String problem;// 问题呈现
	public String guardCard;// 监护人证件
	public String guardMobile;// 监护人手机
	public String guardSex;// 监护人性别
	public String requestNubeNumber;// 申请会诊号
	public String requestHosp;// 申请会诊医院
	public String requestDep;// 申请会诊科室
	public String requestName;// 申请会诊医生
	/**
	 * Response-side counterpart of requestNubeNumber; the four request and four response fields
	 * have the same names and String type as the matching fields in CSLInfo, so a mapping between
	 * the two classes can copy them name for name.
	 */
	public String responseNubeNumber;
	public String responseHosp;// 被申请会诊医院
	public String responseDep;// 被申请会诊科室
	public String responseName;// 被申请会诊医生
	public String advice;// 给家属／就诊人的医嘱
	public String requestHeadThumUrl;// 申请医生的头像URL
	public String responseHeadThumUrl;// 被申请医生的头像
	public String schedulDate;// 时间段

	public String requestProfessional;// 申请老师专业
	public String responseProfessional;// 被申请老师专业
	/**
	 * Scores and reviews are held as free text with no range check, so a level such as "3" stays a
	 * String and must be parsed by the caller before any numeric comparison.
	 */
	public String requestScore;// 申请记分级别
	public String requestReview;// 申请点评语
	public String responseScore;// 被申请记分级别
	public String responseReview;// 被申请点评语

	public String meetingNo;// 多方会诊号
	public String groupId;// 群组id

	/**
	 * The time slot is text here, as in DepCslInfo, while CSLInfo keeps its slot in a field named
	 * range.
	 */
	public String rangeNumber;// 时段

	public String guardName;// 监护人姓名

	/**
	 * The flag values "1" to "4" in the note above are also defined as HPUCommonCode.TF_READY,
	 * TF_ARLEADY, TF_IS_VERIFING and TF_NOT_PASS, so code can test this field with equals against
	 * those constants; the default "" matches none of them.
	 */
	public String transferFlg;// 转诊事务（1:待进入，2：已进入，3：认证中，4：认证未通过）
	public String transferId;// 转诊会诊id
	public String transferAdvice;// 转诊医嘱
	public String transferHosp;// 转诊医院(就诊医院)
	public String transferDept;// 转诊科室（就诊科室）
	/**
	 * HPUCommonCode lists TF_DEP_NORMAL, TF_DEP_BETTER and TF_DEP_PROFESSION ("1", "2", "3") under
	 * a heading matching this field's note, but nothing in this class restricts the value to them.
	 */
	public String sectionType;// 转诊段位
	public String expertName;// 转诊专家名称
	public String transferSchedulDate;// 排班时间
	/**
	 * The noted values "1" and "2" equal HPUCommonCode.RANGE_MORING and RANGE_AFTERNOON, and the
	 * constructor's "" means neither half of the day has been set.
	 */
	public String transferRangeFlg;// 转诊时间段（1：上午，2：下午）

	/**
	 * Server time is kept as text, whereas CSLInfo keeps curSystemTime as a long; converting with
	 * Long.parseLong throws NumberFormatException on the default "", so that case must be handled
	 * before parsing.
	 */
	public String curSystemTime; // 服务器系统时间

	/**
	 * Sets each field to "", so callers can test emptiness with isEmpty() without a null check; a
	 * setter called with null undoes that for its field, because no setter guards against it. A
	 * new field needs a line here too, or it starts as null.
	 */
	public CSLRoomDetailInfo() {
		patientId = "";
		patientMobile = "";
		guardId = "";
		state = "";
		curNum = "";
		patientName = "";
		cardType = "";
		patientAge = "";
		patientSex = "";
		height = "";
		weight = "";
		chief = "";
		physical = "";
		assCheckUrl = "";
		problem = "";
		guardCard = "";
		guardMobile = "";
		guardSex = "";
		requestName = "";
		requestNubeNumber = "";
		requestHosp = "";
		requestDep = "";
		responseNubeNumber = "";
		responseHosp = "";
		responseDep = "";
		responseName = "";
		advice = "";
		requestHeadThumUrl = "";
		responseHeadThumUrl = "";
		schedulDate = "";

		requestProfessional = "";
		responseProfessional = "";
		requestScore = "";
		requestReview = "";
		responseScore = "";
		responseReview = "";
		meetingNo = "";
		groupId = "";
		rangeNumber = "";
		guardName = "";

		transferFlg = "";
		transferId = "";
		transferAdvice = "";
		transferHosp = "";
		transferDept = "";
		sectionType = "";
		expertName = "";
		transferSchedulDate = "";
		transferRangeFlg = "";

		curSystemTime = "";

	}

	public String getGuardName() {
		return guardName;
	}

	public void setGuardName(String guardName) {
		this.guardName = guardName;
	}

	public String getTransferFlg() {
		return transferFlg;
	}

	public void setTransferFlg(String transferFlg) {
		this.transferFlg = transferFlg;
	}

	public String getTransferId() {
		return transferId;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}

	public String getTransferAdvice() {
		return transferAdvice;
	}

	public void setTransferAdvice(String transferAdvice) {
		this.transferAdvice = transferAdvice;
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

	public String getSectionType() {
		return sectionType;
	}

	public void setSectionType(String sectionType) {
		this.sectionType = sectionType;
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

	public String getTransferRangeFlg() {
		return transferRangeFlg;
	}

	public void setTransferRangeFlg(String transferRangeFlg) {
		this.transferRangeFlg = transferRangeFlg;
	}

	public String getCurSystemTime() {
		return curSystemTime;
	}

	public void setCurSystemTime(String curSystemTime) {
		this.curSystemTime = curSystemTime;
	}

	public String getRangeNumber() {
		return rangeNumber;
	}

	public void setRangeNumber(String rangeNumber) {
		this.rangeNumber = rangeNumber;
	}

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

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public String getPatientId() {
		return patientId;
	}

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

	public void setPatientCard(String patientCard) {
		this.patientCard = patientCard;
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

}
