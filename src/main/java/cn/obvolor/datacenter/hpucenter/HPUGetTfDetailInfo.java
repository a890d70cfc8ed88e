/*
 * Requests one transfer record by its id and copies the many flat fields of the data object onto a
 * TFdetailInfo. getdetailInfo posts the token and the id through exec and returns nothing to its
 * caller. parseContentBody builds the record one field at a time. Free-text fields are URL-decoded
 * here, which matches the URLEncoder use in HPUUpdatePatient, HPUSubmitAdvice and HPUReview before
 * they send chief, physical, problem, advice and review text.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.TFdetailInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HPUGetTfDetailInfo extends MDSAbstractBusinessData<TFdetailInfo>{
    /**
     * A JSONException from put is ignored, and the body is sent with the keys added so far.
     */
    public void getdetailInfo(String token,String cslid) {

        JSONObject json = new JSONObject();
        try {
            json.put("token",token);
            json.put("id",cslid);
        }catch (JSONException e){}

        exec(ConstConfig.getMedicalCenterUrl() + "hpu/transfer/info",json.toString());
    }

    @Override
    protected TFdetailInfo parseContentBody(JSONObject jo) {

        // When data is missing or is not an object, an empty TFdetailInfo is returned, not null. A
        // non-null result therefore does not by itself show that the record was found.
        JSONObject json =  jo.optJSONObject("data");
        TFdetailInfo info =  new TFdetailInfo();
        if (json != null){
            // optString gives an empty string for an absent key, so every string field set in this
            // block ends up non-null.
            info.patientId = json.optString("patientId");
            info.guardId =  json.optString("guardId");
            info.state = json.optString("state");
            info.curNum = json.optString("curNum");
            info.patientName = json.optString("patientName");
            info.patientCard = json.optString("patientCard");
            info.cardType = json.optString("cardType");
            info.patientMobile = json.optString("patientMobile");
            info.patientAge = json.optString("patientAge");
            info.patientSex =  json.optString("patientSex");
            info.height =  json.optString("height");
            info.weight =  json.optString("weight");
            // URLDecoder.decode without a charset uses the platform default encoding and turns '+'
            // into a space. For example, "chest+pain%2C" becomes "chest pain,". An absent key
            // decodes to the empty string, and a malformed percent sequence throws
            // IllegalArgumentException out of the parse.
            info.chief = URLDecoder.decode(json.optString("chief"));
            info.physical = URLDecoder.decode(json.optString("physical"));
            info.assCheckUrl = json.optString("assCheckUrl");
            info.problem = URLDecoder.decode(json.optString("problem"));
            info.guardCard =  json.optString("guardCard");
            info.guardId =  json.optString("guardId");
            info.guardMobile =  json.optString("guardMobile");
            info.guardSex =  json.optString("guardSex");
            info.requestName =  json.optString("requestName");
            info.requestDep =  json.optString("requestDep");
            info.requestHosp =  json.optString("requestHosp");
            info.requestNubeNumber =  json.optString("requestNubeNumber");
            info.responseNubeNumber =  json.optString("responseNubeNumber");
            info.responseName =  json.optString("responseName");
            info.responseHosp =  json.optString("responseHosp");
            info.responseDep =  json.optString("responseDep");
            // The advice text is decoded in the same way as chief. HPUSubmitAdvice encodes this
            // text before sending it.
            info.advice =  URLDecoder.decode(json.optString("advice"));
            info.requestHeadThumUrl =  json.optString("requestHeadThumUrl");
            info.responseHeadThumUrl =  json.optString("responseHeadThumUrl");
            info.schedulDate =  json.optString("schedulDate");
            info.requestProfessional =  json.optString("requestProfessional");
            info.responseProfessional = json.optString("responseProfessional");
            info.requestScore = json.optString("requestScore");
            // Both review texts are decoded in the same way. HPUReview URL-encodes review text
            // before sending it.
            info.requestReview = URLDecoder.decode(json.optString("requestReview"));
            info.responseReview = URLDecoder.decode(json.optString("responseReview"));
            info.responseScore = json.optString("responseScore");
            info.meetingNo = json.optString("meetingNo");
            info.groupId = json.optString("groupId");
            info.rangeNumber = json.optString("rangeName");
            info.guardName = json.optString("guardName");
            info.transferHosp = json.optString("transferHosp");
            info.transferDept = json.optString("transferDept");
            info.expertName = json.optString("expertName");
            info.transferSchedulDate = json.optString("transferSchedulDate");
            info.transferRangeFlg = json.optString("transferRangeFlg");
            info.transferQrCode = json.optString("transferQrCode");
            info.sectionType = json.optString("sectionType");
            info.transferRangeName = json.optString("transferRangeName");
            info.confirmDate = json.optString("confirmDate");
            info.printTransferUrl = json.optString("printTransferUrl");
            info.curSystemTime = json.optString("curSystemTime");
            info.cardTypeName = json.optString("cardTypeName");
            // The transfer and audit advice texts are URL-decoded in the same way as the other
            // free-text fields.
            info.transferAdvice = URLDecoder.decode(json.optString("transferAdvice"));
            info.transferFlg = json.optString("transferFlg");
            info.transferState = json.optString("transferState");
            info.reason =  json.optString("reason");
            // The org id and the department id come from keys prefixed with transfer, so here the
            // JSON key names differ from the field names.
            info.unionOrgId = json.optString("transferUnionOrgId");
            info.deptId =  json.optString("transferDeptId");
            info.transferSchedulId = json.optString("transferSchedulId");
            info.transferUserId = json.optString("transferUserId");
            info.dtId = json.optString("dtId");
            info.dtName = json.optString("dtName");
            info.appointDate = json.optString("appointDate");
            info.appointName = json.optString("appointName");
            info.appointHosp = json.optString("appointHosp");
            info.appointDept = json.optString("appointDept");
            // transferType is the one int field in this block. It reads as 0 when absent, so 0
            // cannot be told apart from a missing value.
            info.transferType = json.optInt("transferType");
            info.auditDoctor = json.optString("auditDoctor");
            info.auditAdvice =  URLDecoder.decode(json.optString("auditAdvice"));
        }

       return info;
    }

    @Override
    protected Parser getParser() {
        return new HpuParser();
    }
}
