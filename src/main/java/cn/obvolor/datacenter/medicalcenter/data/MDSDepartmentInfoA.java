/*
 * Holds one first-level department: its id, its name and the list of second-level
 * MDSDepartmentInfoB entries under it, exposed both as public fields and through getters and
 * setters.
 */
package cn.obvolor.datacenter.medicalcenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * String class_a_departmentId;//一级科室id
 * 
 * String class_a_departmentName;//一级科室名称
 * 
 * List<MDSDepartmentInfoB> infoBlist;//二级科室集合
 *
 */
public class MDSDepartmentInfoA {

	public String class_a_departmentId; 
	
	public String class_a_departmentName;
	
	public List<MDSDepartmentInfoB> infoBlist;
	
	/**
	 * Starts with empty strings and an empty list, so a fresh instance has no null fields.
	 */
	public MDSDepartmentInfoA() {
		class_a_departmentId = "";
		class_a_departmentName = "";
		infoBlist = new ArrayList<MDSDepartmentInfoB>();
	}
	
	public MDSDepartmentInfoA(MDSDepartmentInfoA departmentInfoA) {
		this.class_a_departmentId = departmentInfoA.class_a_departmentId;
		this.class_a_departmentName = departmentInfoA.class_a_departmentName;
		// Shares the source's list rather than copying it, so adding or removing second-level
		// entries through either object changes both.
		this.infoBlist = departmentInfoA.infoBlist;
	}

	public String getClass_a_departmentId() {
		return class_a_departmentId;
	}

	public void setClass_a_departmentId(String class_a_departmentId) {
		this.class_a_departmentId = class_a_departmentId;
	}

	public String getClass_a_departmentName() {
		return class_a_departmentName;
	}

	public void setClass_a_departmentName(String class_a_departmentName) {
		this.class_a_departmentName = class_a_departmentName;
	}

	public List<MDSDepartmentInfoB> getInfoBlist() {
		return infoBlist;
	}

	public void setInfoBlist(List<MDSDepartmentInfoB> infoBlist) {
		this.infoBlist = infoBlist;
	}
	
	
}
