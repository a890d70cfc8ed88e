/*
 * Holds an invitation SMS text, a picture URL and a stream-pull URL; all three start as "" but
 * stay null when copied from a null source.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class MeetingZBInvitationInfo {
	
	/**  短信内容 */
	public String invitationSMS;
	
	/**  短信会议小图片的地址 */
	public String meetingPictureURL;
	
	/** 拉流的地址 */
	public String zbURL;
	
	public MeetingZBInvitationInfo(){
		super();

		this.invitationSMS = "";
		this.meetingPictureURL = "";
		this.zbURL = "";
	}
	
	public MeetingZBInvitationInfo(MeetingZBInvitationInfo chInfo) {
		super();

		if(chInfo==null){
			return;
		}
		this.invitationSMS = chInfo.invitationSMS;
		this.meetingPictureURL = chInfo.meetingPictureURL;
		this.zbURL = chInfo.zbURL;
	}
}
