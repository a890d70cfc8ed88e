/*
 * Holds one article's listing data as public mutable fields with matching getters and setters. The
 * no-argument constructor puts "" in every string and 0 in every int, and the copy constructor
 * duplicates another instance field by field.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class ArtcleInfo {
	public String articleId;
	public String title;
	public String publishTime;
	
	public int playCount;
	
	/**
	 * Int flag kept beside encipherPwd; the setters store each value unchecked, so nothing ties
	 * the flag to the password.
	 */
	public int isEncipher;
    public String encipherPwd;
	
    public int articleType;  // 1 图文 2：直播流入流出 3：普通视频点播
    
    public String previewUrl;
	public ArtcleInfo(){
		articleId = "";
		title = "";
		playCount = 0;
		publishTime = "";
		isEncipher = 0;
		encipherPwd = "";
		// 0 is none of the codes listed on articleType, so a new article has no type until one is
		// set.
		articleType = 0;
		previewUrl = "";
		
		
	}
	
	/**
	 * Every field is a String or an int, so the copy shares nothing mutable; a null argument
	 * throws NullPointerException.
	 */
	public ArtcleInfo(ArtcleInfo info)
	{
		this.articleId = info.articleId;
		this.title = info.title;
		this.publishTime = info.publishTime;
		this.isEncipher = info.isEncipher;
		this.encipherPwd = info.encipherPwd;
		this.playCount = info.playCount;
		this.articleType = info.articleType;
		this.previewUrl = info.previewUrl;
	}	
	
	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public int getArticleType() {
		return articleType;
	}

	public void setArticleType(int articleType) {
		this.articleType = articleType;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public int getIsEncipher() {
		return isEncipher;
	}

	public void setIsEncipher(int isEncipher) {
		this.isEncipher = isEncipher;
	}

	public String getEncipherPwd() {
		return encipherPwd;
	}

	public void setEncipherPwd(String encipherPwd) {
		this.encipherPwd = encipherPwd;
	}

	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	
	

}
