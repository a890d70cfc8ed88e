/*
 * One shared-contact entry, the element type of ShareContactInfo.contactInfos. Its public fields
 * carry identity, contact channels and workplace details. The constructor sets every String to ""
 * and both numbers to 0, so a new entry has no nulls.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 共享联系人信息
 */
public class ContactInfo {
	public String uid;
	public String dtId;
	public String dtName;
	public String nube;
	public String nickName;
	public String mobile;
	public String mail;
	public String headThumUrl;
	public String workUnit;
	public String department;
	public String officeTel;
	public String professional;
	public int workUnitType;
	public long updateTime;

	public ContactInfo() {
		uid = "";
		dtId = "";
		dtName = "";
		nube = "";
		nickName = "";
		mobile = "";
		mail = "";
		headThumUrl = "";
		workUnit = "";
		department = "";
		officeTel = "";
		professional = "";
		workUnitType = 0;
		updateTime = 0;
	}
}
