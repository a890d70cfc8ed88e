/*
 * Holds the member-center URL returned by JHYappJIGetMCUrl, which starts as an empty string.
 */
package cn.obvolor.datacenter.jhycenter.data;

public class JHYVipInfo{
    public String memberCenterUrl = "";

    public String getMemberCenterUrl() {
        return memberCenterUrl;
    }

    public void setMemberCenterUrl(String memberCenterUrl) {
        this.memberCenterUrl = memberCenterUrl;
    }
}
