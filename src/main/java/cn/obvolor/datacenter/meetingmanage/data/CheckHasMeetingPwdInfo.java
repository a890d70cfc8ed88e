/*
 * Holds a meeting host and a password flag; copying from null leaves meetingHost null instead of
 * the empty string the no-arg constructor sets.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class CheckHasMeetingPwdInfo {
	
	public String meetingHost;
	public int hasMeetingPwd;
	
	public CheckHasMeetingPwdInfo(){
		super();

		this.meetingHost = "";
		this.hasMeetingPwd = 0;
	}
	
	public CheckHasMeetingPwdInfo(CheckHasMeetingPwdInfo chInfo) {
		super();

		if(chInfo==null){
			return;
		}
		this.meetingHost = chInfo.meetingHost;
		this.hasMeetingPwd = chInfo.hasMeetingPwd;
	}
}
