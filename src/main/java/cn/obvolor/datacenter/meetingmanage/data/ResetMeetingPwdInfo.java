/*
 * Carries a password-reset result code and message; copying from null leaves rd null, not the ""
 * that the no-arg constructor sets.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class ResetMeetingPwdInfo {
	
	/** 返回码 0: 成功 ,  1 ： 失败 */
	public int rc;
	
	/** 返回信息 */
	public String rd;
	
	public ResetMeetingPwdInfo(){
		super();

		this.rc = 0;
		this.rd = "";
	}
	
	public ResetMeetingPwdInfo(ResetMeetingPwdInfo chInfo) {
		super();

		if(chInfo==null){
			return;
		}
		this.rc = chInfo.rc;
		this.rd = chInfo.rd;
	}
}
