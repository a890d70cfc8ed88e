/*
 * Bundles a web-view URL with a list of VideoInfo entries, starting from "" and an empty
 * ArrayList.
 */
package cn.obvolor.datacenter.offaccscenter.data;

import java.util.ArrayList;
import java.util.List;

public class OffAccContentDetailInfo {

	
	public String webViewUrl;
	public List<VideoInfo> videolist;
	

	public OffAccContentDetailInfo(){
		webViewUrl = "";
		videolist = new ArrayList<VideoInfo>();

	}
	/**
	 * The copy reuses the source's videolist object, so both instances see the same entries.
	 */
	public OffAccContentDetailInfo(OffAccContentDetailInfo info)
	{
		this.webViewUrl = info.webViewUrl;
		this.videolist = info.videolist;

	}
	
	
	public String getWebViewUrl() {
		return webViewUrl;
	}
	public void setWebViewUrl(String webViewUrl) {
		this.webViewUrl = webViewUrl;
	}

	public List<VideoInfo> getVideolist() {
		return videolist;
	}
	public void setVideolist(List<VideoInfo> videolist) {
		this.videolist = videolist;
	}
	

}
