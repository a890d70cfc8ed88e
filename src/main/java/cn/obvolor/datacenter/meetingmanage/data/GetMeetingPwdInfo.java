/*
 * Holds a returned meeting password; copying from null leaves meetingPwd null rather than the
 * no-arg constructor's empty string.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class GetMeetingPwdInfo {
	
	/** 密码 只有成功时才有此节点返回 */
	public String meetingPwd;
	
	public GetMeetingPwdInfo(){
		super();

		this.meetingPwd = "";
	}
	
	public GetMeetingPwdInfo(GetMeetingPwdInfo chInfo) {
		super();

		if(chInfo==null){
			return;
		}
		this.meetingPwd = chInfo.meetingPwd;
	}
}
