/*
 * Describes what a player should show: a source type and URL, a live state, a preview video and
 * poster, a preview type, and start and end times kept as strings. The constructors either give ""
 * and 0 defaults or copy every field from another instance.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class PlayerInfo {
	public String sourceType;
	public String url;
	public int liveState;       // 1 直播中 2 尚未开始
	
	public String previewVideo;
	public String poster;
	public int previewType;      //  1：直播 2：视频点播
	public String startTime;
	public String endTime;
	
	
	
	/**
	 * These time accessors sit before the constructors but behave like the others, storing strings
	 * without parsing them.
	 */
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public PlayerInfo(){
		
		sourceType = "";
		url = "";
		liveState = 0;
		previewVideo = "";
		poster = "";
		// liveState and previewType default to 0, which is none of the codes listed on their
		// fields.
		previewType = 0;
		startTime = "";
		endTime = "";
		
		
	}
	
	/**
	 * Strings and ints only, so the copy is independent of its source.
	 */
	public PlayerInfo(PlayerInfo info)
	{
		this.sourceType = info.sourceType;
		this.url = info.url;
		this.liveState = info.liveState;
		this.previewVideo = info.previewVideo;
		this.poster = info.poster;
		this.previewType = info.previewType;
		this.startTime = info.startTime;
		this.endTime = info.endTime;
	}	
	
	public String getSourceType() {
		return sourceType;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getLiveState() {
		return liveState;
	}
	public void setLiveState(int liveState) {
		this.liveState = liveState;
	}
	public String getPreviewVideo() {
		return previewVideo;
	}
	public void setPreviewVideo(String previewVideo) {
		this.previewVideo = previewVideo;
	}
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public int getPreviewType() {
		return previewType;
	}
	public void setPreviewType(int previewType) {
		this.previewType = previewType;
	}
	

}
