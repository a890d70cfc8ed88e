/*
 * Lists a department's transfer schedules for one date and builds a TFSchedInfo that holds two
 * parallel lists. One is a list of TFdepSchedulInfo entries, each with its range types and the
 * experts of each range. The other is sectionInfos, whose TFSectionInfo entries hold only an id
 * and a name. getscheduls posts the token, deptId and schedulDate through exec. parseContentBody
 * walks data, then rangeList, then expertList, and keeps a department only when at least one range
 * type survives.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFDoctorInfo;
import cn.obvolor.datacenter.hpucenter.data.TFRangeType;
import cn.obvolor.datacenter.hpucenter.data.TFSchedInfo;
import cn.obvolor.datacenter.hpucenter.data.TFSectionInfo;
import cn.obvolor.datacenter.hpucenter.data.TFdepSchedulInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetTfScheduls  extends MDSAbstractBusinessData<TFSchedInfo>{
    public void getscheduls(String token,String deptid,String time) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("deptId",deptid);
            json.put("schedulDate",time);
        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/transfer/listschedulsbydate",json.toString());
    }

    @Override
    protected TFSchedInfo parseContentBody(JSONObject jo) {
        // If the data array is missing, the result is a TFSchedInfo with an empty list.
        JSONArray array = jo.optJSONArray("data");
        TFSchedInfo tfInfo = new TFSchedInfo();
        List<TFdepSchedulInfo> mList = new ArrayList<TFdepSchedulInfo>();
        if (array != null){
            for (int i = 0;i < array.length();i++){
                JSONObject json = array.optJSONObject(i);
                TFdepSchedulInfo info = new TFdepSchedulInfo();
                // The section copy takes the department's id and name and is added in the same
                // step as the department. sectionInfos and the list therefore stay the same length
                // and in the same order.
                TFSectionInfo tmpInfo1 = new TFSectionInfo();
                if (json != null){
                    info.id = json.optString("id");
                    info.name = json.optString("name");

                    tmpInfo1.id = json.optString("id");
                    tmpInfo1.name = json.optString("name");

                    JSONArray ranges = json.optJSONArray("rangeList");
                    if (ranges != null){
                        for (int j = 0;j < ranges.length();j++){
                            JSONObject raObject = ranges.optJSONObject(j);
                            TFRangeType type = new TFRangeType();
                            if (raObject != null){
                                type.id = raObject.optString("id");
                                type.rangeFlg = raObject.optString("rangeFlg");
                                type.rangeName = raObject.optString("rangeName");
                                type.enableFlg = raObject.optString("enableFlg");

                                // A range whose expertList is absent is never added to the
                                // department.
                                JSONArray docArray =  raObject.optJSONArray("expertList");
                                if (docArray != null){
                                    for (int k = 0;k < docArray.length();k++){
                                        JSONObject docObject =  docArray.optJSONObject(k);
                                        TFDoctorInfo doctorInfo = new TFDoctorInfo();
                                        if (docObject != null){
                                            doctorInfo.id =  docObject.optString("id");
                                            doctorInfo.name = docObject.optString("name");
                                            type.docs.add(doctorInfo);
                                        }
                                    }

                                    // A range is kept when expertList has any entries, even if
                                    // none of them is an object, in which case it is kept with no
                                    // doctors. When the list is empty, departments with id "1" or
                                    // "2" still keep the range by adding a placeholder doctor with
                                    // an empty id and the department's name. Any other department
                                    // drops the range. For example, department "1" named X with
                                    // expertList [] gets one range holding the doctor {"", X},
                                    // while department "7" gets nothing from that range.
                                    if (docArray.length() != 0){
                                        info.types.add(type);
                                    }else if (info.id.equals("1")){
                                        TFDoctorInfo tmpInfo = new TFDoctorInfo();
                                        tmpInfo.id = "";
                                        tmpInfo.name = info.name;
                                        type.docs.add(tmpInfo);
                                        info.types.add(type);

                                    }else if (info.id.equals("2")){
                                        TFDoctorInfo tmpInfo = new TFDoctorInfo();
                                        tmpInfo.id = "";
                                        tmpInfo.name = info.name;
                                        type.docs.add(tmpInfo);
                                        info.types.add(type);
                                    }
                                }
                            }
                        }

                        // A department is kept only if it had ranges and at least one of them
                        // survived. For example, id "7" with two ranges that both have an empty
                        // expertList leaves types empty, so neither the department nor its section
                        // copy is added.
                        if (ranges.length()!= 0 && info.types.size() != 0){
                            mList.add(info);
                            tfInfo.sectionInfos.add(tmpInfo1);
                        }
                    }
                }
            }
        }

        // The list is attached once, after all departments have been processed.
        tfInfo.setmList(mList);

        return tfInfo;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
