/*
 * Holds one meeting entry for a list and orders entries by creation time, with the sort direction
 * chosen by the entry's own meetingType.
 */
package cn.obvolor.datacenter.meetingmanage;

public class GetMeetingInfo implements Comparable<GetMeetingInfo> {

	public String phoneId;
	public int meetingId;
	public String topic;
	public String creatorName;
	public String createTime;
	public int count;
	public int meetingType;
	public String expectEndtime;
	public String meetingHost;

	public int hasMeetingPwd;
	// 0 表示密码正确，1 表示密码错误&未验证
	public void setMeetingId(int id) {
		meetingId = id;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setPhoneId(String id) {
		phoneId = id;
	}

	public String getPhoneId() {
		return phoneId;
	}

	/**
	 * The no-argument constructor starts the strings empty and hasMeetingPwd at 1. phoneId and
	 * meetingId keep their Java defaults.
	 */
	public GetMeetingInfo() {

		super();
		creatorName = "";
		createTime = "";
		topic = "";
		count = 0;
		meetingType = 0;
		expectEndtime = "";
		meetingHost = "";
		hasMeetingPwd = 1;

	};

	public GetMeetingInfo(GetMeetingInfo info) {
		// A null source returns at once, leaving every field at its Java default (null strings,
		// zeros), not the values the no-argument constructor sets.
		if (info == null) {
			return;
		}
		this.phoneId = info.phoneId;
		this.meetingId = info.meetingId;
		this.topic = info.topic;
		this.creatorName = info.creatorName;
		this.createTime = info.createTime;
		this.count = info.count;
		this.meetingType = info.meetingType;
		this.expectEndtime = info.expectEndtime;
		this.meetingHost = info.meetingHost;
		this.hasMeetingPwd = info.hasMeetingPwd;
	}

	@Override
	public int compareTo(GetMeetingInfo data) {
		if (null != data) {
			// Only this object's meetingType picks the order. For type 1, createTime 200 against
			// 100 returns -1, so newer sorts first; for type 2, older sorts first; equal times
			// give -1. createTime must parse as a long, or NumberFormatException is thrown.
			if (this.meetingType == 1) {
				if (Long.parseLong(this.createTime) < Long
						.parseLong(data.createTime)) {
					return 1;
				} else {
					return -1;
				}
			} else if (this.meetingType == 2) {
				if (Long.parseLong(this.createTime) > Long
						.parseLong(data.createTime)) {
					return 1;
				} else {
					return -1;
				}
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

}
