/*
 * User detail record in which every field except userType is a String. This includes accountType
 * and workUnitType, which are ints in ContanctsInfo, so code copying values between the two
 * classes has to convert them. The constructor sets every String to "" and userType to 0.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 用户详细信息
 */
public class MDSDetailInfo {
	public String uid;
	public String headThumUrl;
	public String headPreviewUrl;
	public String nickName;
	public String account;
	public String accountType;
	public String nubeNumber;
	public String qrCodeUrl;
	public String workUnit;
	public String workUnitType;
	public String department;
	public String professional;
	public String officTel;
	public String mail;
	public String mobile;
	public String remarks;
	public String model;
	public String remarks2;
	public String remarks3;
	public String expiryDate;
	public String headUrl;
	public int userType;

	public MDSDetailInfo() {
		uid = "";
		headThumUrl = "";
		headPreviewUrl = "";
		nickName = "";
		account = "";
		accountType = "";
		nubeNumber = "";
		qrCodeUrl = "";
		workUnit = "";
		workUnitType = "";
		department = "";
		professional = "";
		officTel = "";
		mail = "";
		mobile = "";
		remarks = "";
		model = "";
		remarks2 = "";
		remarks3 = "";
		expiryDate = "";
		headUrl = "";
		userType = 0;
	}
}
