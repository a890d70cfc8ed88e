/*
 * Second-level department id and name, both starting as empty strings.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 二级科室
 */
public class MDSDepartmentInfoB {
	public String departmentId;
	public String departmentName;

	public MDSDepartmentInfoB() {
		departmentId = "";
		departmentName = "";
	}
}
