/*
 * Carries three strings, a show type, a schedule date and content, with an empty-string default
 * constructor, a field-by-field copy constructor and plain accessors.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class ArticleDetailInfoSds {

	public String showType;
	public String schedueDate;
	public String content;
	
	public ArticleDetailInfoSds(){
		showType = "";
		schedueDate = "";
		content = "";
		
		
	}
	/**
	 * All three fields are immutable strings, so the copy is fully independent of its source.
	 */
	public ArticleDetailInfoSds(ArticleDetailInfoSds info)
	{
		this.showType = info.showType;
		this.schedueDate = info.schedueDate;
		this.content = info.content;
	}
	public String getShowType() {
		return showType;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public String getSchedueDate() {
		return schedueDate;
	}
	public void setSchedueDate(String schedueDate) {
		this.schedueDate = schedueDate;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	


}
