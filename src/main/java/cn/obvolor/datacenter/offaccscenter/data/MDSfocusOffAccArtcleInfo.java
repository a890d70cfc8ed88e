/*
 * Flattens an account's id, URL and name together with one of its articles into a single record.
 * The article part covers id, title, image, introduction, publish time, praise and comment counts,
 * encryption flag and password, play count and type. The default constructor sets every string to
 * "" and every int to 0, and the copy constructor duplicates all fourteen fields. Since these are
 * only strings and ints, the copy shares nothing mutable with its source.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class MDSfocusOffAccArtcleInfo {
	/**
	 * The first three fields identify the account and the rest describe the article, so each entry
	 * carries the account fields next to the article fields.
	 */
	public String offaccId;
	public String offaccLoginUrl;
	public String offaccName;

	public String articleId;
	public String articleTitle;
	public String showImgUrl;
	public String instroduction;
	public String publishTime;
	
	/**
	 * Counts are plain ints with no bounds checks; the setters accept negative values.
	 */
	public int praiseNumber;
	public int commentNumber;
	
	/**
	 * Int flag stored beside encipherPwd; nothing here ties the two together, so a password can be
	 * set while the flag stays 0.
	 */
	public int isEncipher;
    public String encipherPwd;
	
    public int playCount;
    public int articleType;   // 1 图文 2：直播流入流出 3：普通视频点播
	public MDSfocusOffAccArtcleInfo(){
		offaccId = "";
		offaccLoginUrl = "";
		offaccName = "";
		articleId = "";
		articleTitle = "";
		showImgUrl = "";
		instroduction = "";
		publishTime = "";
		praiseNumber = 0;
		commentNumber = 0;
		isEncipher = 0;
		encipherPwd = "";
		playCount = 0;
		// 0 lies outside the codes listed on the articleType field, so a record that was never
		// assigned a type matches none of them.
		articleType = 0;
		
	}
	/**
	 * A null argument throws NullPointerException on its first field read.
	 */
	public MDSfocusOffAccArtcleInfo(MDSfocusOffAccArtcleInfo info)
	{
		this.offaccId = info.offaccId;
		this.offaccLoginUrl = info.offaccLoginUrl;
		this.offaccName = info.offaccName;
		this.articleId = info.articleId;
		this.articleTitle = info.articleTitle;
		this.showImgUrl = info.showImgUrl;
		this.instroduction = info.instroduction;
		this.publishTime = info.publishTime;
		this.praiseNumber = info.praiseNumber;
		this.commentNumber = info.commentNumber;
		this.isEncipher = info.isEncipher;
		this.encipherPwd = info.encipherPwd;
		this.playCount = info.playCount;
		this.articleType = info.articleType;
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

	public String getOffaccId() {
		return offaccId;
	}
	public void setOffaccId(String offaccId) {
		this.offaccId = offaccId;
	}
	public String getOffaccLoginUrl() {
		return offaccLoginUrl;
	}
	public void setOffaccLoginUrl(String offaccLoginUrl) {
		this.offaccLoginUrl = offaccLoginUrl;
	}
	public String getOffaccName() {
		return offaccName;
	}
	public void setOffaccName(String offaccName) {
		this.offaccName = offaccName;
	}
	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public String getShowImgUrl() {
		return showImgUrl;
	}
	public void setShowImgUrl(String showImgUrl) {
		this.showImgUrl = showImgUrl;
	}
	public String getInstroduction() {
		return instroduction;
	}
	public void setInstroduction(String instroduction) {
		this.instroduction = instroduction;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	public int getPraiseNumber() {
		return praiseNumber;
	}
	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
	}
	public int getCommentNumber() {
		return commentNumber;
	}
	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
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
	
	
	
	
}
