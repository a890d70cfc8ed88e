/*
 * Holds one collected web page as six public strings: the head and foot fragments, the body HTML,
 * an image address, a header title and a summary. The no-argument constructor starts every field
 * as an empty string instead of null. The copy constructor takes each field from another instance,
 * and plain getters and setters also expose the fields.
 */
package cn.obvolor.datacenter.collectcenter;

public class WebDataInfo {
	public String headStr;
	public String footStr;
	//网页正文主体
	public String htmlStr;
	//图片地址
	public String imageUrl;
	//头标题
	public String titleStr;
	//摘要
	public String desStr;
	
	/**
	 * Every field starts as "" so callers can concatenate or compare without a null check until a
	 * setter stores null.
	 */
	public WebDataInfo() {
		headStr = "";
		footStr = "";
		htmlStr = "";
		imageUrl = "";
		titleStr = "";
		desStr = "";
	}
	
	/**
	 * 拷贝构造函数
	 * @param webDataInfo 待拷贝WebDataInfo对象
	 */
	public WebDataInfo(WebDataInfo webDataInfo) {
		// Copying the references is enough because String is immutable. A null argument throws
		// NullPointerException on this first read.
		this.headStr = webDataInfo.headStr;
		this.footStr = webDataInfo.footStr;
		this.htmlStr = webDataInfo.htmlStr;
		this.imageUrl = webDataInfo.imageUrl;
		this.titleStr = webDataInfo.titleStr;
		this.desStr = webDataInfo.desStr;
	}
	
	public String getHeadStr() {
		return headStr;
	}
	public void setHeadStr(String headStr) {
		this.headStr = headStr;
	}
	public String getFootStr() {
		return footStr;
	}
	public void setFootStr(String footStr) {
		this.footStr = footStr;
	}
	public String getHtmlStr() {
		return htmlStr;
	}
	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getTitleStr() {
		return titleStr;
	}
	public void setTitleStr(String titleStr) {
		this.titleStr = titleStr;
	}
	public String getDesStr() {
		return desStr;
	}
	public void setDesStr(String desStr) {
		this.desStr = desStr;
	}
}
