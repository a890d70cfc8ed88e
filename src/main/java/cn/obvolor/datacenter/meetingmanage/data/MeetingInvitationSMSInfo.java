/*
 * Holds an invitation SMS text and a URL; the no-arg constructor sets both to "", while copying
 * from null leaves both null.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class MeetingInvitationSMSInfo {

	/** 短信内容 */
	public String invitationSMS;

	/** yy密匙URL */
	public String yyURL;

	public MeetingInvitationSMSInfo() {
		super();

		this.invitationSMS = "";
		this.yyURL = "";
	}

	public MeetingInvitationSMSInfo(MeetingInvitationSMSInfo chInfo) {
		super();

		if (chInfo == null) {
			return;
		}
		this.invitationSMS = chInfo.invitationSMS;
		this.yyURL = chInfo.yyURL;
	}
}
