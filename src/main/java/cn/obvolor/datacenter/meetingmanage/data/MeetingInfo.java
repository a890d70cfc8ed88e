/*
 * Pairs a meeting ID with an admin phone number; the copy constructor copies both, and a null
 * source leaves both null instead of empty.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class MeetingInfo {
	
	/**  会议ID */
	public String meetingId;
	
	/**  管理号手机号 */
	public String adminPhoneId;
	
	public MeetingInfo(){
		super();

		this.meetingId = "";
		this.adminPhoneId = "";
	}
	
	public MeetingInfo(MeetingInfo miInfo) {
		super();

		if(miInfo==null){
			return;
		}
		this.meetingId = miInfo.meetingId;
		this.adminPhoneId = miInfo.adminPhoneId;
	}
}
