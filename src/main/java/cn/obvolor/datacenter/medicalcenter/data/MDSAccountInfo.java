/*
 * Account record: token, identity and contact fields, expiry and service details, a user type and
 * a day count. The constructor sets every String to "" and both numbers to 0, so a freshly built
 * record has no nulls.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 账号信息
 */
public class MDSAccountInfo {
	public String token;
	public String id;
	public String nube;
	public String name;
	public String nickName;
	public String mobile;
	public String mail;
	public String headUrl;
	public String expiryDate;
	public String serviceTime;
	public String phone;
	public String qrCodeUrl;
	public String payIntroUrl;
	public int userType;
	public long day;

	public MDSAccountInfo() {
		token = "";
		id = "";
		nube = "";
		name = "";
		nickName = "";
		mobile = "";
		mail = "";
		headUrl = "";
		expiryDate = "";
		serviceTime = "";
		phone = "";
		qrCodeUrl = "";
		payIntroUrl = "";
		userType = 0;
		day = 0;
	}
}
