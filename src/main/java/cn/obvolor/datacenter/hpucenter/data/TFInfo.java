/*
 * Holds one transfer record as plain strings, with a getter and a setter for each field, and does
 * no parsing or validation itself. Every coded value, such as state, transferRangeFlg, sectionType
 * and auditState, is kept as a String, so comparisons must use string codes like "1" rather than
 * integers. The constructor sets most fields to empty strings, but the three request fields are
 * not among them.
 */
package cn.obvolor.datacenter.hpucenter.data;

public class TFInfo {

//        "id": "转诊单号 ",
//                "patientName": "患者姓名",
//                "state": "转诊单状态 0 待审核 1 待受理 2 已完成 3 已转坐诊 4接诊超时",
//                "transferHosp": "转诊给哪个医院",
//                "transferDept": "转诊给哪个科",
//                "expertName": "转诊给哪位专家",
//                "transferSchedulDate": "转诊坐诊时间",
//                "transferRangeFlg": "转诊范围（1-3） 1本院 2 医联体 3 附近医院",
//                "confirmDate": "确认接诊时间",
//                "sectionType": "1 面诊 3 门诊",
//                "auditState": "审核评价 0 待评价 1 已评价",
//                "reason": "转诊时长",
//                "printTransferUrl":"打印附件"

    public String requestName;
    /**
     * Like requestName above and requestDept below, requestHospital is not set by the constructor
     * and stays null until its setter runs, so these three need a null check before use.
     */
    public String requestHospital;
    public String requestDept;
    public String id;
    public String patientName;
    /**
     * Stored as a string, so equals or switch checks must use codes like "2", and any value the
     * server sends is kept as given.
     */
    public String state;
    public String transferHosp;
    public String transferDept;
    public String expertName;
    public String transferSchedulDate;
    /**
     * Uses the same 1 to 3 range codes as TFRangeType.rangeFlg, and both are strings, so they can
     * be compared directly with equals.
     */
    public String transferRangeFlg;
    public String confirmDate;
    public String sectionType;
    public String auditState;
    public String reason;

    public String printTransferUrl;

    public String getPrintTransferUrl() {
        return printTransferUrl;
    }

    public void setPrintTransferUrl(String printTransferUrl) {
        this.printTransferUrl = printTransferUrl;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getTransferRangeFlg() {
        return transferRangeFlg;
    }

    public void setTransferRangeFlg(String transferRangeFlg) {
        this.transferRangeFlg = transferRangeFlg;
    }

    /**
     * Defaults thirteen fields to empty strings so their getters do not return null on a fresh
     * instance. requestName, requestHospital and requestDept are left out and remain null.
     */
    public TFInfo(){
        id = "";
        patientName = "";
        state = "";
        transferHosp = "";
        transferDept = "";
        expertName = "";
        transferSchedulDate = "";
        transferRangeFlg = "";
        sectionType = "";
        confirmDate = "";
        auditState = "";
        reason = "";
        printTransferUrl = "";
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestHospital() {
        return requestHospital;
    }

    public void setRequestHospital(String requestHospital) {
        this.requestHospital = requestHospital;
    }

    public String getRequestDept() {
        return requestDept;
    }

    public void setRequestDept(String requestDept) {
        this.requestDept = requestDept;
    }
}
