/*
 * Describes one custom home-page module: its name, the articles it pushes and a showMode number
 * that selects the layout, which the class comment lists as 0, 1 or 2 with 0 as the default.
 */
package cn.obvolor.datacenter.medicalcenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * String customName//自定义模块名称
 * List<MDSHomelistInfo> articleList;//自定义模块推送内容
 * int showMode;//0:一个图片+一个文章,1:多个图片+一个文章,2:无图+多个文章(字段缺省为0)

 */
public class MDSHomeCustomInfo {
	
	public String customName;
	
	public List<MDSHomelistInfo> articleList;

	public int showMode;

	/**
	 * Neither constructor sets officalId, so it stays null unless assigned directly, and it has no
	 * getter or setter.
	 */
	public String officalId;
	
	public MDSHomeCustomInfo() {
		customName = "";
		articleList = new ArrayList<MDSHomelistInfo>();
		showMode = 0;
	}
	
	public MDSHomeCustomInfo(MDSHomeCustomInfo customInfo) {
		this.customName = customInfo.customName;
		// The copy shares the source's article list instead of duplicating it.
		this.articleList = customInfo.articleList;
		this.showMode = customInfo.showMode;
	}

	public int getShowMode() {
		return showMode;
	}

	public void setShowMode(int showMode) {
		this.showMode = showMode;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public List<MDSHomelistInfo> getArticleList() {
		return articleList;
	}

	public void setArticleList(List<MDSHomelistInfo> articleList) {
		this.articleList = articleList;
	}
	
	
}
