/*
 * Groups the three sections of a home page: recommended items and official-account items as
 * MDSHomelistInfo lists, and custom modules as an MDSHomeCustomInfo list.
 */
package cn.obvolor.datacenter.medicalcenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * List<MDSHomelistInfo> homeRecommendList;//推荐栏目
 * List<MDSHomelistInfo> homeOfficialAccountList;//公众号栏目
 * List<MDSHomeCustomInfo> homeCustomList;//自定义栏目
 * 
 */
public class MDSHomeInfo {

	public List<MDSHomelistInfo> homeRecommendList;
	
	public List<MDSHomelistInfo> homeOfficialAccountList;
	
	//自定义
	public List<MDSHomeCustomInfo> homeCustomList;
	
	/**
	 * All three lists start empty, not null, so callers can iterate or add on a new instance
	 * without a null check.
	 */
	public MDSHomeInfo() {
		homeRecommendList = new ArrayList<MDSHomelistInfo>();
		homeOfficialAccountList = new ArrayList<MDSHomelistInfo>();
		homeCustomList = new ArrayList<MDSHomeCustomInfo>();
	}
	
	/**
	 * Takes the source's three list references as they are; the new object and the source then
	 * read and write the same lists.
	 */
	public MDSHomeInfo(MDSHomeInfo homeInfo) {
		this.homeRecommendList = homeInfo.homeRecommendList;
		this.homeOfficialAccountList = homeInfo.homeOfficialAccountList;
		this.homeCustomList = homeInfo.homeCustomList;
	}

	public List<MDSHomelistInfo> getHomeRecommendList() {
		return homeRecommendList;
	}

	public void setHomeRecommendList(List<MDSHomelistInfo> homeRecommendList) {
		this.homeRecommendList = homeRecommendList;
	}

	public List<MDSHomelistInfo> getHomeOfficialAccountList() {
		return homeOfficialAccountList;
	}

	public void setHomeOfficialAccountList(
			List<MDSHomelistInfo> homeOfficialAccountList) {
		this.homeOfficialAccountList = homeOfficialAccountList;
	}

	public List<MDSHomeCustomInfo> getHomeCustomList() {
		return homeCustomList;
	}

	/**
	 * Setters store the given list directly, so passing null here makes later getHomeCustomList
	 * calls return null.
	 */
	public void setHomeCustomList(List<MDSHomeCustomInfo> homeCustomList) {
		this.homeCustomList = homeCustomList;
	}
	
	
}
