/*
 * Article video entry made of six text fields: file name, update, creator, content type, sort and
 * introduction. Each starts as "".
 */
package cn.obvolor.datacenter.offaccscenter.data;

/**
 * 文章视频
 */
public class ArticleDetailInfoVideos {
	public String fileName;
	public String updated;
	public String creator;
	public String cotentType;
	public String sort;
	public String introduction;

	public ArticleDetailInfoVideos() {
		fileName = "";
		updated = "";
		creator = "";
		cotentType = "";
		sort = "";
		introduction = "";
	}
}
