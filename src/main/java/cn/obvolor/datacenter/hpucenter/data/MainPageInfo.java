/*
 * Holds one page entry of the home response: its dtId and dtName plus two item lists, which
 * HPUHomeListInfo.analyseInfo fills from an element of "data.mainList". The recommend list
 * receives the "mainNavigation" items and the custom list receives the "mainAccOffList" accounts,
 * both added through the getters.
 */
package cn.obvolor.datacenter.hpucenter.data;

import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import java.util.ArrayList;
import java.util.List;

public class MainPageInfo {
    public String dtId;
    public String dtName;

    //直播
    public List<MDSHomelistInfo> homeRecommendList;
    //百宝
    public List<MDSHomeCustomInfo> homeCustomList;

    /**
     * Starts with empty strings and empty lists, which the parser relies on because it adds to the
     * lists without creating them.
     */
    public MainPageInfo(){
        dtId = "";
        dtName = "";
        homeRecommendList = new ArrayList<>();
        homeCustomList = new ArrayList<>();
    }

    /**
     * Shares both lists with info rather than copying their contents.
     */
    public MainPageInfo(MainPageInfo info){
        dtId = info.dtId;
        dtName = info.dtName;
        homeRecommendList = info.homeRecommendList;
        homeCustomList = info.homeCustomList;
    }

    public String getDtId() {
        return dtId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public String getDtName() {
        return dtName;
    }

    public void setDtName(String dtName) {
        this.dtName = dtName;
    }

    public List<MDSHomelistInfo> getHomeRecommendList() {
        return homeRecommendList;
    }

    public void setHomeRecommendList(List<MDSHomelistInfo> homeRecommendList) {
        this.homeRecommendList = homeRecommendList;
    }

    public List<MDSHomeCustomInfo> getHomeCustomList() {
        return homeCustomList;
    }

    public void setHomeCustomList(List<MDSHomeCustomInfo> homeCustomList) {
        this.homeCustomList = homeCustomList;
    }
}
