/*
 * Referral section id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 转诊科室(排班)
 */
public class TFSectionInfo {
	public String id;
	public String name;

	public TFSectionInfo() {
		id = "";
		name = "";
	}
}
