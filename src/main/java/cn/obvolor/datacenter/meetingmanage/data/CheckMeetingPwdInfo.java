/*
 * Carries a password-check result code and message; copying from null leaves rd null instead of
 * the no-arg constructor's empty string.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class CheckMeetingPwdInfo {
	
	/** 返回码 0: 成功 ,  1 ： 失败 */
	public int rc;
	
	/** 返回信息 */
	public String rd;
	
	public CheckMeetingPwdInfo(){
		super();

		this.rc = 0;
		this.rd = "";
	}
	
	public CheckMeetingPwdInfo(CheckMeetingPwdInfo chInfo) {
		super();

		if(chInfo==null){
			return;
		}
		this.rc = chInfo.rc;
		this.rd = chInfo.rd;
	}
}
