/*
 * Home-page column item. The sort field is held as text, while articleType and showPicType are
 * ints that start at 0.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * 首页栏目内容
 */
public class MDSHomelistInfo {
	public String id;
	public String name;
	public String showName;
	public String showPic;
	public String sort;
	public int articleType;
	public int showPicType;

	public MDSHomelistInfo() {
		id = "";
		name = "";
		showName = "";
		showPic = "";
		sort = "";
		articleType = 0;
		showPicType = 0;
	}
}
