/*
 * Customized-content title and body, both starting as empty strings.
 */
package cn.obvolor.datacenter.offaccscenter.data;

/**
 * 文章定制内容
 */
public class ArticleDetailInfoCts {
	public String title;
	public String content;

	public ArticleDetailInfoCts() {
		title = "";
		content = "";
	}
}
