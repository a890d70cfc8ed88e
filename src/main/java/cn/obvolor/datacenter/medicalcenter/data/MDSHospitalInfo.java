/*
 * Hospital id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 医院信息
 */
public class MDSHospitalInfo {
	public String hospitalId;
	public String hospitalName;

	public MDSHospitalInfo() {
		hospitalId = "";
		hospitalName = "";
	}
}
