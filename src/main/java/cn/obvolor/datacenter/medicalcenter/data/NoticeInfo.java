/*
 * Holds one notice's text together with a long createTime, with a copy constructor and plain
 * accessors.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 通知内容

 */
public class NoticeInfo {

	public String noticeContent;
	
	public long createTime;
	
	/**
	 * Defaults to empty content and a createTime of zero rather than null or the current time.
	 */
	public NoticeInfo() {
		noticeContent = "";
		createTime = 0;
	}
	
	public NoticeInfo(NoticeInfo noticeInfo) {
		this.noticeContent = noticeInfo.noticeContent;
		this.createTime = noticeInfo.createTime;
	}

	public String getNoticeContent() {
		return noticeContent;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	
	
}
