/*
 * Describes one recommended account, with id, logo, name, introduction and subscribe flag,
 * together with a list of its ArtcleInfo entries. A new instance starts with empty strings, 0 and
 * an empty ArrayList.
 */
package cn.obvolor.datacenter.offaccscenter.data;

import java.util.ArrayList;
import java.util.List;

public class MDSRecommedOffaccInfo {
	public String offaccid;
	public String logoUrl;
	public String name;
	public String introduction;
	
	public int subscribe;
	public List<ArtcleInfo> artcleList;
	public MDSRecommedOffaccInfo(){
		offaccid = "";
		logoUrl = "";
		name = "";
		introduction = "";
		subscribe = 0;
		artcleList = new ArrayList<ArtcleInfo>();
		
	}
	/**
	 * Scalar fields are copied, but artcleList is the same list object as in the source, so
	 * changes to its contents show through both instances.
	 */
	public MDSRecommedOffaccInfo(MDSRecommedOffaccInfo info)
	{
		this.offaccid = info.offaccid;
		this.logoUrl = info.logoUrl;
		this.name = info.name;
		this.introduction = info.introduction;
		this.subscribe = info.subscribe;
		this.artcleList = info.artcleList;
	}
	
	public int getSubscribe() {
		return subscribe;
	}
	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}
	public String getOffaccid() {
		return offaccid;
	}
	public void setOffaccid(String offaccid) {
		this.offaccid = offaccid;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public List<ArtcleInfo> getArtcleList() {
		return artcleList;
	}
	/**
	 * Replaces the list reference outright; passing null leaves getArtcleList returning null
	 * instead of the empty list the constructor supplies.
	 */
	public void setArtcleList(List<ArtcleInfo> artcleList) {
		this.artcleList = artcleList;
	}
	

}
