/*
 * Referral department id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 转诊科室
 */
public class TFdepInfo {
	public String id;
	public String name;

	public TFdepInfo() {
		id = "";
		name = "";
	}
}
