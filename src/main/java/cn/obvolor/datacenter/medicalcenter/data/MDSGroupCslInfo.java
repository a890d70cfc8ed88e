/*
 * Carries a consultation room's number, subject and password as public fields with plain getters
 * and setters.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * String cslRoomNo;//会诊号

 */
public class MDSGroupCslInfo {

	public String cslRoomNo;
	
	public String cslSubject;
	
	public String cslPassword;
	
	/**
	 * Every field begins as an empty string rather than null.
	 */
	public MDSGroupCslInfo() {
		cslRoomNo = "";
		cslSubject = "";
		cslPassword = "";
	}
	
	/**
	 * Copies the three string references from the source; a null source throws
	 * NullPointerException.
	 */
	public MDSGroupCslInfo(MDSGroupCslInfo groupCslInfo) {
		this.cslRoomNo = groupCslInfo.cslRoomNo;
		this.cslSubject = groupCslInfo.cslSubject;
		this.cslPassword = groupCslInfo.cslPassword;
	}

	public String getCslRoomNo() {
		return cslRoomNo;
	}

	public void setCslRoomNo(String cslRoomNo) {
		this.cslRoomNo = cslRoomNo;
	}

	public String getCslSubject() {
		return cslSubject;
	}

	public void setCslSubject(String cslSubject) {
		this.cslSubject = cslSubject;
	}

	public String getCslPassword() {
		return cslPassword;
	}

	public void setCslPassword(String cslPassword) {
		this.cslPassword = cslPassword;
	}
	
	
	
}
