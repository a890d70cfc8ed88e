/*
 * Province id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 省份信息
 */
public class MDSProviceInfo {
	public String proviceId;
	public String proviceName;

	public MDSProviceInfo() {
		proviceId = "";
		proviceName = "";
	}
}
