/*
 * Shared-contact list: a result code and message, an update time, a flag and the contacts. The
 * contact list starts as a new empty ArrayList rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享联系人列表
 */
public class ShareContactInfo {
	public int code;
	public String msg;
	public long updateTime;
	public int dtFlag;
	public List<ContactInfo> contactInfos;

	public ShareContactInfo() {
		code = 0;
		msg = "";
		updateTime = 0;
		dtFlag = 0;
		contactInfos = new ArrayList<ContactInfo>();
	}
}
