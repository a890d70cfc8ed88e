/*
 * Holds one meeting's details: IDs, account names, expected and real times as strings, screen
 * split, name, status, type, notice, start point, password flag and host. The no-arg constructor
 * sets every string to "" and every number to 0 except hasMeetingPwd, and the copy constructor
 * copies all sixteen fields one by one.
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class MeetingInfomation {

	/** 会议ID */
	public int meetingId;

	/** 企业ID */
	public String enterpriseId;

	/** 用户账户名 */
	public String terminalAccount;

	/** 用户名 */
	public String terminalAccountName;

	/** 会议开始时间 */
	public String expectStarttime;

	/** 会议结束时间 */
	public String expectEndtime;

	/**
	 * 实际开始时间
	 * 
	 */
	public String realStarttime;

	/**
	 * 实际结束时间
	 * 
	 */
	public String realEndtime;

	/** 分屏 */
	public int numberOfsquares;

	/** 会议名称 */
	public String meetingName;

	/** 会议状态 */
	public int meetingStatus;

	/** 会议类型 */
	public int meetingType;

	/** 会议通知 */
	public String topic;

	/** 开会的时间点 */
	public String yyBeginTime;

	/** 是否有会议密码 1： 有密码 0： 无密码 */
	public int hasMeetingPwd;

	/** 会议主持人 */
	public String meetingHost;

	public MeetingInfomation() {
		super();
		this.meetingId = 0;
		this.enterpriseId = "";
		this.terminalAccount = "";
		this.terminalAccountName = "";
		this.expectStarttime = "";
		this.expectEndtime = "";
		this.realStarttime = "";
		this.realEndtime = "";
		this.numberOfsquares = 0;
		this.meetingName = "";
		this.meetingStatus = 0;
		this.meetingType = 0;
		this.topic = "";
		this.yyBeginTime = "";
		// Defaults to 1, which the field comment defines as having a password, so a fresh object
		// reports a password until a caller sets 0.
		this.hasMeetingPwd = 1;
		this.meetingHost = "";
	}

	public MeetingInfomation(MeetingInfomation miInfo) {
		super();
		// A null source returns before any copy, leaving strings null and ints 0; this differs
		// from the no-arg defaults, and in particular hasMeetingPwd becomes 0 instead of 1.
		if(miInfo==null){
			return ;
		}

		this.meetingId = miInfo.meetingId;
		this.enterpriseId = miInfo.enterpriseId;
		this.terminalAccount = miInfo.terminalAccount;
		this.terminalAccountName = miInfo.terminalAccountName;
		this.expectStarttime = miInfo.expectStarttime;
		this.expectEndtime = miInfo.expectEndtime;
		this.realStarttime = miInfo.realStarttime;
		this.realEndtime = miInfo.realEndtime;
		this.numberOfsquares = miInfo.numberOfsquares;
		this.meetingName = miInfo.meetingName;
		this.meetingStatus = miInfo.meetingStatus;
		this.meetingType = miInfo.meetingType;
		this.topic = miInfo.topic;
		this.yyBeginTime = miInfo.yyBeginTime;
		this.hasMeetingPwd = miInfo.hasMeetingPwd;
		this.meetingHost = miInfo.meetingHost;
	}

}
