/*
 * Describes one selectable transfer range, such as a hospital or body part, together with the
 * doctors offered under it. TFSchedInfo.getDoctorInfosById finds a range by matching its id and
 * returns its docs list. All fields start as empty strings or an empty list.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

public class TFRangeType {
//    "id": "专家所属医院的医院id/部位id",
//            "rangeFlg": "转诊范围标识（1-3） 1本院 2 医联体 3 附近医院",
//            "rangeName": "医院名称或者 部位名称",
//            "enableFlg": "1可以选择  0不可以选择",
//            "docs": [ 专家列表 ]

    public String id;
    public String rangeFlg;
    public String rangeName;
    /**
     * Holds the "1"/"0" choice code as text, so enablement checks compare strings.
     */
    public String enableFlg;
    /**
     * getDocs and the public field hand out this same list, so edits through either reach the
     * stored doctors.
     */
    public List<TFDoctorInfo> docs;

    public TFRangeType(){
        id = "";
        rangeFlg = "";
        rangeName = "";
        enableFlg = "";
        docs = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRangeFlg() {
        return rangeFlg;
    }

    public void setRangeFlg(String rangeFlg) {
        this.rangeFlg = rangeFlg;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    public String getEnableFlg() {
        return enableFlg;
    }

    public void setEnableFlg(String enableFlg) {
        this.enableFlg = enableFlg;
    }

    public List<TFDoctorInfo> getDocs() {
        return docs;
    }

    public void setDocs(List<TFDoctorInfo> docs) {
        this.docs = docs;
    }
}
