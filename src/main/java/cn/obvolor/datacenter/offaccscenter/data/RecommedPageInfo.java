/*
 * Pairs a total count with one page of MDSRecommedOffaccInfo entries; totalSize is stored
 * separately and not computed from the list.
 */
package cn.obvolor.datacenter.offaccscenter.data;

import java.util.ArrayList;
import java.util.List;

public class RecommedPageInfo {
	public int totalSize;
	public List<MDSRecommedOffaccInfo> recommedList;
	public RecommedPageInfo(){
		totalSize = 0;
		recommedList = new ArrayList<MDSRecommedOffaccInfo>();

	}
	/**
	 * The copy shares the source's recommedList object, so list changes appear in both.
	 */
	public RecommedPageInfo(RecommedPageInfo info)
	{
		this.totalSize = info.totalSize;
		this.recommedList = info.recommedList;
		
	}
	public int getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	public List<MDSRecommedOffaccInfo> getRecommedList() {
		return recommedList;
	}
	public void setRecommedList(List<MDSRecommedOffaccInfo> recommedList) {
		this.recommedList = recommedList;
	}
	

}
