/*
 * Groups two CSLInfo lists, seekInfos and cslInfos, which the default constructor starts empty.
 * The copy constructor shares both list objects with its source, so changes made through either
 * instance are visible in the other.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

public class MyAllCslListInfo {
    public List<CSLInfo> seekInfos;
    public List<CSLInfo> cslInfos;

    public MyAllCslListInfo(){
        seekInfos = new ArrayList<>();
        cslInfos = new ArrayList<>();
    }

    public MyAllCslListInfo(MyAllCslListInfo info){
        seekInfos = info.seekInfos;
        cslInfos = info.cslInfos;
    }

    public List<CSLInfo> getSeekInfos() {
        return seekInfos;
    }

    public void setSeekInfos(List<CSLInfo> seekInfos) {
        this.seekInfos = seekInfos;
    }

    public List<CSLInfo> getCslInfos() {
        return cslInfos;
    }

    public void setCslInfos(List<CSLInfo> cslInfos) {
        this.cslInfos = cslInfos;
    }
}
