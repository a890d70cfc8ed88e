/*
 * Pairs a total count with one page of MDSfocusOffAccArtcleInfo entries; totalSize is set
 * separately and is not derived from the list's size.
 */
package cn.obvolor.datacenter.offaccscenter.data;

import java.util.ArrayList;
import java.util.List;

public class MDSFocusPageInfo {
	public int totalSize;
	public List<MDSfocusOffAccArtcleInfo> focusList;
	public MDSFocusPageInfo(){
		totalSize = 0;
		focusList = new ArrayList<MDSfocusOffAccArtcleInfo>();

	}
	/**
	 * Shares the source's list object rather than copying it, so adding to either instance's list
	 * changes both.
	 */
	public MDSFocusPageInfo(MDSFocusPageInfo info)
	{
		this.totalSize = info.totalSize;
		this.focusList = info.focusList;
		
	}
	
	public int getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	public List<MDSfocusOffAccArtcleInfo> getFocusList() {
		return focusList;
	}
	public void setFocusList(List<MDSfocusOffAccArtcleInfo> focusList) {
		this.focusList = focusList;
	}

}
