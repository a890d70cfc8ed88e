/*
 * Wraps a list of meeting rows; no code here assigns meetingDataList, so it stays null until a
 * caller sets it.
 */
package cn.obvolor.datacenter.meetingmanage.data;

import java.util.List;

public class MeetingList {

	/** 返回信息 */
	public List<MeetingData> meetingDataList;

	/**会议信息表**/
	public class MeetingData {

		/** 会议ID */
		public int meetingId;

		/** 手机号 */
		public String phoneId;

		/** 创建人 */
		public String creatorName;

		/** 会议创建时间 */
		public long createTime;

		/**
		 * MeetingData is an inner, non-static class, so it must be created through a MeetingList
		 * instance; this constructor leaves the strings null and the numbers 0.
		 */
		public MeetingData() {
			super();
		}

		public MeetingData(MeetingData md) {
			super();

			if(md == null) {
				return;
			}

			this.meetingId = md.meetingId;
			this.phoneId = md.phoneId;
			this.creatorName = md.creatorName;
			this.createTime = md.createTime;
			
		}
	}

}
