/*
 * Builds the home page model from a server JSON response through the static analyseInfo, which
 * starts from a default instance with empty lists and fills it from the "data" object. Entries of
 * "data.mainList" become MainPageInfo objects in pageInfos, and each page carries its own
 * navigation and account lists. The "data.hosMedia" arrays feed the three top-level lists. Getters
 * hand out the live lists, and the copy constructor shares them with its source, so a change made
 * through one instance shows in the other. mainJson is reached only through its accessors, and
 * analyseInfo never sets it.
 */
package cn.obvolor.datacenter.hpucenter.data;

import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc: 首页返回参数
 */

public class HPUHomeListInfo implements Serializable
{
    /**
     * Stays 0 when the response has no "data" object or no numeric updateTime, because optLong
     * falls back to 0.
     */
    public long updateTime;//更新时间
    public int dtFlag;//医联体标识   0：不属于医联体   1 属于医联体
    /**
     * Gets one entry per object element of "data.mainList", in array order; elements that are not
     * JSON objects are skipped.
     */
    public List<MainPageInfo> pageInfos;
    /**
     * Left null by both constructors and by analyseInfo, so it must be set before it is read.
     */
    public JSONObject mainJson;

    //直播
    public List<MDSHomelistInfo> homeRecommendList;
    //医界
    public List<MDSHomelistInfo> homeOfficialAccountList;
    //百宝
    public List<MDSHomeCustomInfo> homeCustomList;

    public JSONObject getMainJson() {
        return mainJson;
    }

    public void setMainJson(JSONObject mainJson) {
        this.mainJson = mainJson;
    }

    public int getDtFlag() {
        return dtFlag;
    }

    public void setDtFlag(int dtFlag) {
        this.dtFlag = dtFlag;
    }

    public List<MDSHomelistInfo> getHomeRecommendList()
    {
        return homeRecommendList;
    }
    public void setHomeRecommendList(List<MDSHomelistInfo> homeRecommendList)
    {
        this.homeRecommendList = homeRecommendList;
    }
    public List<MDSHomelistInfo> getHomeOfficialAccountList()
    {
        return homeOfficialAccountList;
    }
    public void setHomeOfficialAccountList(List<MDSHomelistInfo> homeOfficialAccountList)
    {
        this.homeOfficialAccountList = homeOfficialAccountList;
    }
    public List<MDSHomeCustomInfo> getHomeCustomList()
    {
        return homeCustomList;
    }
    public void setHomeCustomList(List<MDSHomeCustomInfo> homeCustomList)
    {
        this.homeCustomList = homeCustomList;
    }


    /**
     * Starts every list empty rather than null, so analyseInfo and callers can add straight to
     * what the getters return.
     */
    public HPUHomeListInfo()
    {
        updateTime = 0;
        dtFlag = 0;
        pageInfos = new ArrayList<>();
        homeRecommendList = new ArrayList<>();
        homeOfficialAccountList = new ArrayList<>();
        homeCustomList = new ArrayList<>();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<MainPageInfo> getPageInfos() {
        return pageInfos;
    }

    public void setPageInfos(List<MainPageInfo> pageInfos) {
        this.pageInfos = pageInfos;
    }

    /**
     * Copies field values only, so the four lists are the same objects as in mds and adding to one
     * instance's list changes the other; mainJson is not carried over and stays null.
     */
    public HPUHomeListInfo(HPUHomeListInfo mds)
    {
        updateTime = mds.updateTime;
        pageInfos = mds.pageInfos;
        homeRecommendList = mds.homeRecommendList;
        homeOfficialAccountList = mds.homeOfficialAccountList;
        homeCustomList = mds.homeCustomList;
        dtFlag = mds.dtFlag;
    }

    /**
     * Parses a response of the form {"data":{...}}. If "data" is missing or not an object, the
     * result is the default instance with updateTime 0, dtFlag 0 and empty lists. The method never
     * returns null, but jsonObject itself must not be null or the first call throws
     * NullPointerException.
     */
    public static HPUHomeListInfo analyseInfo(JSONObject jsonObject){
        HPUHomeListInfo hpuHomeListInfo = new HPUHomeListInfo();
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null){
            hpuHomeListInfo.setUpdateTime(data.optLong("updateTime"));
            // Reads the key "dtFlg". parseInt throws NumberFormatException when that key is absent
            // or not an integer string, so the whole parse fails instead of leaving dtFlag at 0.
            hpuHomeListInfo.setDtFlag(Integer.parseInt(data.optString("dtFlg")));
            JSONArray mainJsonArr = data.optJSONArray("mainList");
            // With a missing or empty mainList no MainPageInfo is added, and pageInfos stays
            // empty.
            if (mainJsonArr != null && mainJsonArr.length() > 0){
                for (int i = 0; i < mainJsonArr.length(); i++) {
                    MainPageInfo mainPageInfo = new MainPageInfo();
                    JSONObject mainPageTmp = mainJsonArr.optJSONObject(i);
                    // Non-object elements produce no page; for example, mainList [{"dtId":"a"}, 3]
                    // yields a single page with dtId "a".
                    if (mainPageTmp != null){
                        mainPageInfo.setDtId(mainPageTmp.optString("dtId"));
                        mainPageInfo.setDtName(mainPageTmp.optString("dtName"));
                        JSONArray mainNavigationArr = mainPageTmp.optJSONArray("mainNavigation");
                        // Navigation items go into the page's own recommend list, not into this
                        // object's top-level homeRecommendList.
                        if (mainNavigationArr != null && mainNavigationArr.length() > 0){
                            for (int j = 0; j < mainNavigationArr.length(); j++) {
                                MDSHomelistInfo mdsHomeListInfo = new MDSHomelistInfo();
                                JSONObject navigationTmp = mainNavigationArr.optJSONObject(j);
                                if (navigationTmp != null){
                                    // Takes the id from "articleId", while the hosMedia lists
                                    // below read "id".
                                    mdsHomeListInfo.id = navigationTmp.optString("articleId");
                                    mdsHomeListInfo.name = navigationTmp.optString("name");
                                    mdsHomeListInfo.articleType = navigationTmp.optInt("articleType");
                                    mdsHomeListInfo.showName = navigationTmp.optString("showName");
                                    mdsHomeListInfo.sort = navigationTmp.optString("sort");
                                    mdsHomeListInfo.showPic = navigationTmp.optString("showPic");
                                    // Fixes showPicType at 2 for every navigation item instead of
                                    // reading it from JSON.
                                    mdsHomeListInfo.showPicType = 2;
                                    mainPageInfo.getHomeRecommendList().add(mdsHomeListInfo);
                                }
                            }
                        }
                        // Turns each object in mainAccOffList into an MDSHomeCustomInfo, with
                        // showMode fixed at 1 and the name taken from "offaccName". Its
                        // "articleList" objects become items parsed the same way as navigation
                        // items.
                        JSONArray mainOffaccArr = mainPageTmp.optJSONArray("mainAccOffList");
                        if (mainOffaccArr != null && mainOffaccArr.length() > 0){
                            for (int j = 0; j < mainOffaccArr.length(); j++) {
                                MDSHomeCustomInfo mdsHomeCustomInfo = new MDSHomeCustomInfo();
                                JSONObject offaccTmp = mainOffaccArr.optJSONObject(j);
                                if (offaccTmp != null){
                                    mdsHomeCustomInfo.customName = offaccTmp.optString("offaccName");
                                    mdsHomeCustomInfo.showMode = 1;
                                    JSONArray articleList = offaccTmp.optJSONArray("articleList");
                                    if (articleList != null && articleList.length() > 0){
                                        for (int k = 0; k < articleList.length(); k++) {
                                            MDSHomelistInfo mdsHomeListInfo = new MDSHomelistInfo();
                                            JSONObject articleTmp = articleList.optJSONObject(k);
                                            if (articleTmp != null){
                                                mdsHomeListInfo.id = articleTmp.optString("articleId");
                                                mdsHomeListInfo.name = articleTmp.optString("name");
                                                mdsHomeListInfo.articleType = articleTmp.optInt("articleType");
                                                mdsHomeListInfo.showName = articleTmp.optString("showName");
                                                mdsHomeListInfo.sort = articleTmp.optString("sort");
                                                mdsHomeListInfo.showPic = articleTmp.optString("showPic");
                                                mdsHomeListInfo.showPicType = 2;
                                                mdsHomeCustomInfo.articleList.add(mdsHomeListInfo);
                                            }
                                        }
                                    }
                                    // Adds only accounts that are JSON objects, so the page's
                                    // custom list can be shorter than mainAccOffList.
                                    mainPageInfo.getHomeCustomList().add(mdsHomeCustomInfo);
                                }
                            }
                        }
                        // Runs after both nested lists are filled, so each page is complete by the
                        // time it joins pageInfos.
                        hpuHomeListInfo.getPageInfos().add(mainPageInfo);
                    }
                }
            }
            // Parses the hosMedia lists independently of mainList; either block may be absent
            // without affecting the other.
            JSONObject hosMediaObj = data.optJSONObject("hosMedia");
            if (hosMediaObj != null){
                //直播列表
                JSONArray arrRecommend = hosMediaObj.optJSONArray("homeRecommendList");
                if (arrRecommend != null)
                {
                    for (int i=0; i < arrRecommend.length(); i++)
                    {
                        JSONObject objTmp = arrRecommend.optJSONObject(i);
                        MDSHomelistInfo hlist = new MDSHomelistInfo();
                        if (objTmp != null)
                        {
                            hlist.id = objTmp.optString("id");
                            hlist.name = objTmp.optString("name");
                            hlist.articleType = objTmp.optInt("articleType");
                            hlist.showName = objTmp.optString("showName");
                            hlist.showPic = objTmp.optString("showPic");

                        }
                        // Unlike the mainList loops, this add sits outside the null check, so a
                        // non-object element still yields a blank MDSHomelistInfo. For example,
                        // [{"id":"1"}, 5] gives two entries, the second with default fields.
                        hpuHomeListInfo.getHomeRecommendList().add(hlist);
                    }
                }

                JSONArray arrOffAcc = hosMediaObj.optJSONArray("homeOfficialAccountList");
                if (arrOffAcc != null)
                {
                    for (int i=0; i < arrOffAcc.length(); i++)
                    {
                        JSONObject objTmp = arrOffAcc.optJSONObject(i);

                        MDSHomelistInfo hlist = new MDSHomelistInfo();
                        // Does not read articleType for official accounts, so it keeps whatever
                        // the MDSHomelistInfo constructor sets.
                        if (objTmp != null)
                        {
                            hlist.id = objTmp.optString("id");
                            hlist.name = objTmp.optString("name");
                            hlist.showName = objTmp.optString("showName");
                            hlist.showPic = objTmp.optString("showPic");

                        }
                        hpuHomeListInfo.getHomeOfficialAccountList().add(hlist);
                    }
                }

                JSONArray arrCustomList = hosMediaObj.optJSONArray("homeCustomList");
                if (arrCustomList != null)
                {
                    for (int i=0; i < arrCustomList.length(); i++)
                    {
                        JSONObject objCustom = arrCustomList.optJSONObject(i);

                        MDSHomeCustomInfo hcus = new MDSHomeCustomInfo();
                        if (objCustom != null)
                        {
                            hcus.customName = objCustom.optString("customName");
                            // Reads showMode from the JSON here, and optInt gives 0 when it is
                            // missing, unlike the fixed 1 used for mainAccOffList entries.
                            hcus.showMode = objCustom.optInt("showMode");

                            JSONArray arrList = objCustom.optJSONArray("articleList");
                            if (arrList != null)
                            {
                                for (int j=0; j< arrList.length(); j++)
                                {
                                    JSONObject objArticle = arrList.optJSONObject(j);
                                    MDSHomelistInfo hlist = new MDSHomelistInfo();
                                    if (objArticle != null)
                                    {
                                        hlist.id = objArticle.optString("id");
                                        hlist.name = objArticle.optString("name");
                                        hlist.articleType = objArticle.optInt("articleType");
                                        hlist.showName = objArticle.optString("showName");
                                        hlist.showPic = objArticle.optString("showPic");
                                        // Also reads showPicType from JSON here, giving 0 when it
                                        // is missing, rather than fixing it at 2 as the mainList
                                        // parsing does.
                                        hlist.showPicType = objArticle.optInt("showPicType");
                                    }
                                    hcus.articleList.add(hlist);
                                }
                            }

                        }
                        // A non-object element still adds an MDSHomeCustomInfo, with nothing
                        // parsed into it.
                        hpuHomeListInfo.getHomeCustomList().add(hcus);
                    }
                }

            }
        }
        return hpuHomeListInfo;
    }
}
