/*
 * Plain data holder for one address-book contact, with public mutable fields that other code reads
 * and writes directly. The constructor sets every String field to "" and every number to 0, so a
 * newly built contact has no null fields. The int fields (isDeleted, status and the type fields)
 * therefore start at 0 until something assigns them.
 */
package cn.obvolor.datacenter.cantacts.data;

/**
 * 联系人信息
 */
public class ContanctsInfo {
	public String contactId;
	public String name;
	public String firstName;
	public String nickName;
	public String clientLineNumber;
	public String AppType;
	public String workUnit;
	public String department;
	public String professional;
	public String officeTel;
	public String saveToContactsTime;
	public String contactUserId;
	public String nubeNumber;
	public String number;
	public String trueNumber;
	public String email;
	public String urls;
	public String message;
	public int isDeleted;
	public int UserFrom;
	public int ServiceType;
	public int accountType;
	public int workUnitType;
	public int status;
	public long timestamp;

	public ContanctsInfo() {
		contactId = "";
		name = "";
		firstName = "";
		nickName = "";
		clientLineNumber = "";
		AppType = "";
		workUnit = "";
		department = "";
		professional = "";
		officeTel = "";
		saveToContactsTime = "";
		contactUserId = "";
		nubeNumber = "";
		number = "";
		trueNumber = "";
		email = "";
		urls = "";
		message = "";
		isDeleted = 0;
		UserFrom = 0;
		ServiceType = 0;
		accountType = 0;
		workUnitType = 0;
		status = 0;
		timestamp = 0;
	}
}
