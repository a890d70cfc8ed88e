/*
 * Describes one video or activity entry: channel id, name, content and access settings, a web-view
 * URL, an enrollment flag, and an activity link, sign-up type, picture and end date. New instances
 * start with "" strings and 0 ints, and the copy constructor duplicates every field. All fields
 * are strings or ints, so nothing mutable is shared.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class VideoInfo {
	public String channelId;
	public String name;
	/**
	 * contentType and accessType are ints with no listed codes here and no range checks in their
	 * setters.
	 */
	public int contentType;
	/**
	 * Stored as a plain string beside accessType; nothing in this class checks one against the
	 * other.
	 */
	public String accessPassword;
	public int accessType;
	public String webViewUrl;
	public int enrollFlag;  // 0表示未填写信息，1表示已填写信息
	
	public String activityUrl;
	public String signUpType;
	public String activityPic;
	/**
	 * Kept as a string and never parsed here, so its date format is whatever the setter was given.
	 */
	public String activityEndDate;
	
	public VideoInfo(){
		channelId = "";
		name = "";
		contentType = 0;
		accessPassword = "";
		accessType = 0;
		webViewUrl = "" ;
		// 0 matches the not-filled-in value noted on enrollFlag, so a fresh instance reads as not
		// enrolled.
		enrollFlag = 0;
		
		activityUrl = "";
		signUpType = "";
		activityPic = "";
		activityEndDate = "";
		
	}
	public VideoInfo(VideoInfo info)
	{
		this.channelId = info.channelId;
		this.name = info.name;
		this.contentType = info.contentType;
		this.accessPassword = info.accessPassword;
		this.accessType = info.accessType;
		this.webViewUrl = info.webViewUrl;
		this.enrollFlag = info.enrollFlag;
		
		this.activityUrl = info.activityUrl;
		this.signUpType = info.signUpType;
		this.activityPic = info.activityPic;
		this.activityEndDate = info.activityEndDate;
		
	}
	
	public String getActivityPic() {
		return activityPic;
	}
	public void setActivityPic(String activityPic) {
		this.activityPic = activityPic;
	}
	public String getActivityEndDate() {
		return activityEndDate;
	}
	public void setActivityEndDate(String activityEndDate) {
		this.activityEndDate = activityEndDate;
	}
	public int getEnrollFlag() {
		return enrollFlag;
	}
	public void setEnrollFlag(int enrollFlag) {
		this.enrollFlag = enrollFlag;
	}
	public String getActivityUrl() {
		return activityUrl;
	}
	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}
	public String getSignUpType() {
		return signUpType;
	}
	public void setSignUpType(String signUpType) {
		this.signUpType = signUpType;
	}
	public int getContentType() {
		return contentType;
	}
	public void setContentType(int contentType) {
		this.contentType = contentType;
	}
	public String getAccessPassword() {
		return accessPassword;
	}
	public void setAccessPassword(String accessPassword) {
		this.accessPassword = accessPassword;
	}
	public int getAccessType() {
		return accessType;
	}
	public void setAccessType(int accessType) {
		this.accessType = accessType;
	}
	public String getWebViewUrl() {
		return webViewUrl;
	}
	public void setWebViewUrl(String webViewUrl) {
		this.webViewUrl = webViewUrl;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	

}
