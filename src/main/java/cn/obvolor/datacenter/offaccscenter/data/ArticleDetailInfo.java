/*
 * Article detail made of text fields plus three nested lists: schedules, customized contents and
 * videos. The constructor gives every String "" and each list its own new empty ArrayList, so
 * callers can iterate or add to any list without a null check.
 */
package cn.obvolor.datacenter.offaccscenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailInfo {
	public String name;
	public String introduction;
	public String label;
	public String previewUrl;
	public String accessPassword;
	public String commentType;
	public String description;
	public String creator;
	public List<ArticleDetailInfoSds> schedules;
	public List<ArticleDetailInfoCts> customizedContents;
	public List<ArticleDetailInfoVideos> videos;

	public ArticleDetailInfo() {
		name = "";
		introduction = "";
		label = "";
		previewUrl = "";
		accessPassword = "";
		commentType = "";
		description = "";
		creator = "";
		schedules = new ArrayList<ArticleDetailInfoSds>();
		customizedContents = new ArrayList<ArticleDetailInfoCts>();
		videos = new ArrayList<ArticleDetailInfoVideos>();
	}
}
