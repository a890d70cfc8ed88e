/*
 * Holds the schedule lists and answers lookups over them: each department in mList carries range
 * types, and each range type carries doctors. Both lookups scan every entry without stopping
 * early, so when several entries share an id the last one wins. With no match they return a new
 * empty list rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

public class TFSchedInfo {
    public List<TFdepSchedulInfo> mList;
    public List<TFSectionInfo> sectionInfos;

    public List<TFSectionInfo> getSectionInfos() {
        return sectionInfos;
    }

    public void setSectionInfos(List<TFSectionInfo> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public TFSchedInfo(){
        mList = new ArrayList<>();
        sectionInfos = new ArrayList<>();
    }


    /**
     * Compares each department's id with equals; for example, if the first and third departments
     * both have id "5", the third one's types are returned.
     */
    public List<TFRangeType> getRangeTypesById(String id){
        List<TFRangeType> rangeTypes = new ArrayList<>();
        if (mList.size() > 0){
            for (int i = 0; i < mList.size(); i++) {
                TFdepSchedulInfo schedTmp = mList.get(i);
                if (schedTmp.id.equals(id)){
                    rangeTypes = schedTmp.getTypes();
                }
            }
        }
        return rangeTypes;
    }

    public List<TFDoctorInfo> getDoctorInfosById(String id){
        List<TFDoctorInfo> docs = new ArrayList<>();
        if (mList.size() > 0){
            for (int i = 0; i < mList.size(); i++) {
                TFdepSchedulInfo schedTmp = mList.get(i);
                if (schedTmp.types.size() > 0){
                    for (int j = 0; j < schedTmp.types.size(); j++) {
                        TFRangeType rangeTypetmp = schedTmp.types.get(j);
                        if (rangeTypetmp.id.equals(id)){
                            // Returns the range's own docs list, so adding to the result changes
                            // that TFRangeType.
                            docs = rangeTypetmp.docs;
                        }
                    }
                }
            }
        }
        return docs;
    }

    public List<TFdepSchedulInfo> getmList() {
        return mList;
    }

    public void setmList(List<TFdepSchedulInfo> mList) {
        this.mList = mList;
    }
}
