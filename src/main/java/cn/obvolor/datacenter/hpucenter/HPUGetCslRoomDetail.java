/*
 * Fetches one consultation's full record by id from hpu/csl/info and flattens the response's data
 * object into a CSLRoomDetailInfo. Fields fall into groups: patient, guardian, requesting and
 * responding parties, reviews and scores, meeting, and transfer details. Free-text fields (chief,
 * physical, problem, advice, requestReview, responseReview, transferAdvice) are URL-decoded on the
 * way in, matching how chief, physical, problem and advice are encoded by the request classes in
 * this package; every other field is copied as the raw string.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.CSLRoomDetailInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**查询时间表明细**/
public class HPUGetCslRoomDetail extends MDSAbstractBusinessData<CSLRoomDetailInfo>{

	private String TAG = HPUGetCslRoomDetail.class.getName();
	
	public void getcslroomdetail(String token,String id){
		
		JSONObject jp = new JSONObject();
		try {
			jp.put("token", token);
			jp.put("id", id);
		} catch (JSONException e) {
		}
		
		String url = ConstConfig.getMedicalCenterUrl() + "hpu/csl/info";
		String content = jp.toString();
		exec(url, content);
		
	}
	
	@Override
	protected CSLRoomDetailInfo parseContentBody(JSONObject jo) {
		
		JSONObject json = jo.optJSONObject("data");
		CSLRoomDetailInfo info = new CSLRoomDetailInfo();
		
		// Without a data object every field keeps its default.
		if(json != null){
			info.patientId = json.optString("patientId");
			info.guardId = json.optString("guardId");
			info.state = json.optString("state");
			info.curNum = json.optString("curNum");
			info.patientName = json.optString("patientName");
			info.patientCard = json.optString("patientCard");
			info.cardType = json.optString("cardType");
			info.patientMobile = json.optString("patientMobile");
			info.patientAge = json.optString("patientAge");
			info.patientSex = json.optString("patientSex");
			info.height = json.optString("height");
			info.weight = json.optString("weight");
			// URLDecoder.decode(String) uses the default charset and turns + into a space and %XX
			// into characters, e.g. "a+b%2Cc" becomes "a b,c"; a missing key gives an empty
			// string, which decodes to empty, and a malformed % sequence throws
			// IllegalArgumentException.
			info.chief = URLDecoder.decode(json.optString("chief"));
			info.physical = URLDecoder.decode(json.optString("physical"));
			info.assCheckUrl = json.optString("assCheckUrl");
			info.problem = URLDecoder.decode(json.optString("problem"));
			
			info.guardCard = json.optString("guardCard");
			info.guardId = json.optString("guardId");
			info.guardMobile = json.optString("guardMobile");
			info.guardSex = json.optString("guardSex");
			
			info.requestName = json.optString("requestName");
			info.requestDep = json.optString("requestDep");
			info.requestHosp = json.optString("requestHosp");
			info.requestNubeNumber = json.optString("requestNubeNumber");

			info.responseNubeNumber = json.optString("responseNubeNumber");
			info.responseName = json.optString("responseName");
			info.responseHosp = json.optString("responseHosp");
			info.responseDep = json.optString("responseDep");
			
			// Advice is decoded here because HPUCreateTftm sends it URL-encoded.
			info.advice = URLDecoder.decode(json.optString("advice"));
			
			info.requestHeadThumUrl = json.optString("requestHeadThumUrl");
			info.responseHeadThumUrl = json.optString("responseHeadThumUrl");
			
			info.schedulDate = json.optString("schedulDate");
			
			info.requestProfessional = json.optString("requestProfessional");
			info.responseProfessional = json.optString("responseProfessional");
			
			info.requestScore = json.optString("requestScore");
			// Reviews are decoded like the other free-text fields; the scores beside them stay as
			// raw strings.
			info.requestReview = URLDecoder.decode(json.optString("requestReview"));
			info.responseReview = URLDecoder.decode(json.optString("responseReview"));
			info.responseScore = json.optString("responseScore");
			info.meetingNo = json.optString("meetingNo");
			info.groupId = json.optString("groupId");
			info.rangeNumber = json.optString("rangeNumber");
			info.guardName = json.optString("guardName");
			
			// Transfer flags and ids are kept as strings; no numeric conversion happens in this
			// method.
			info.transferFlg = json.optString("transferFlg");
			info.transferId = json.optString("transferId");
			info.transferAdvice = URLDecoder.decode(json.optString("transferAdvice"));
			info.transferHosp = json.optString("transferHosp");
			info.transferDept = json.optString("transferDept");
			info.sectionType = json.optString("sectionType");
			info.expertName = json.optString("expertName");
			info.transferSchedulDate = json.optString("transferSchedulDate");
			
			info.transferRangeFlg = json.optString("transferRangeFlg");
			// Kept as a string here, unlike the date list query, which reads curSystemTime as a
			// long.
			info.curSystemTime = json.optString("curSystemTime");
		}
		
		return info;
	}
	
	@Override
	protected Parser getParser(){
		return new HpuParser();
	}
}
