/*
 * Holds one official account entry: its identifiers, its name and a list of MainBannerInfo
 * articles. Every string and the list start empty, so a fresh instance returns no nulls until a
 * setter stores one. The copy constructor copies the strings but shares the article list with its
 * source.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

public class MainOfficalInfo {
    public String id;
    public String dtId;
    public String offaccId;
    public String offaccName;
    public List<MainBannerInfo> articleInfos;

    public MainOfficalInfo(){
        id = "";
        dtId = "";
        offaccId = "";
        offaccName = "";
        articleInfos = new ArrayList<>();
    }

    public MainOfficalInfo(MainOfficalInfo info){
        id = info.id;
        dtId = info.dtId;
        offaccId = info.offaccId;
        offaccName = info.offaccName;
        // Shares the list object instead of duplicating it, so adding an article through either
        // instance shows in both.
        articleInfos = info.articleInfos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDtId() {
        return dtId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public String getOffaccId() {
        return offaccId;
    }

    public void setOffaccId(String offaccId) {
        this.offaccId = offaccId;
    }

    public String getOffaccName() {
        return offaccName;
    }

    public void setOffaccName(String offaccName) {
        this.offaccName = offaccName;
    }

    public List<MainBannerInfo> getArticleInfos() {
        return articleInfos;
    }

    public void setArticleInfos(List<MainBannerInfo> articleInfos) {
        this.articleInfos = articleInfos;
    }
}
