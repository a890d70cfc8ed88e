/*
 * Referral expert id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 转诊专家
 */
public class TFDoctorInfo {
	public String id;
	public String name;

	public TFDoctorInfo() {
		id = "";
		name = "";
	}
}
