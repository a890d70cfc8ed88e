/*
 * Department schedule with an id, a name and a list of TFRangeType entries that starts empty.
 * getTypes returns the live list itself, so changes made through it alter this object.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊科室排班
 */
public class TFdepSchedulInfo {
	public String id;
	public String name;
	public List<TFRangeType> types;

	public TFdepSchedulInfo() {
		id = "";
		name = "";
		types = new ArrayList<TFRangeType>();
	}

	public List<TFRangeType> getTypes() {
		return types;
	}
}
