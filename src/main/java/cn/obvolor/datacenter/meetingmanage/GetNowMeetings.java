/*
 * Lists the current meetings by asking a primary and a secondary server and combining both
 * answers. getNowMeetings posts service GetNowMeetings with the token to the primary URL and to a
 * secondary URL built from the slave prefix plus bmsWebDomainSuffix. getParser supplies
 * GetNowMeetingsParser, which places the secondary server's data array into the body as data2.
 * parseContentBody reads data, merges in the data2 entries not already present, and orders the
 * result. ProcessInfo fills one GetMeetingInfo from one JSON entry.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataBoth;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取即时会议接口
public  abstract class GetNowMeetings extends AbstractBusinessDataBoth<List<GetMeetingInfo>> {
	private String tag = GetNowMeetings.class.getName();
	
	public GetNowMeetings(){
		
	}
	
	/**
	 功    能：当前会议列表
	 HTTP请求方式：POST
	 请求参数：
	 token  ：标识
	 返回结果：
	  {"result":{"rd":"","rc":0},
		 "response":{"data":[{
		                      "meetingId":"...",
		                     "meetingType":"...",
		                     "createTime":"...",
		                     "phoneId":"...",
		                     "creatorName":"...",
		                     "meetingHost":"",
		                     "expectEndtime":"",
						      "topic": "..."
				   }]}}

	 * 
	 * */
	public int getNowMeetings(String token) {
		CustomLog.i(tag, "call getNowMeetings");
		if (token == null || token.equals("")) {
			CustomLog.e(tag, "token为空");
			return -5;
		}

		String FirstRequestUrl = ConstConfig.getGetMeetingsUrl();
		if (FirstRequestUrl == null || FirstRequestUrl.equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		// The secondary URL is not checked for null or empty before it is passed to exec.
		String SecondRequestUrl =ConstConfig.getSlaveMeetingManagementHttpUrlPrefix() + ConstConfig.bmsWebDomainSuffix;
		try {
			JSONObject json = new JSONObject();
 			json.put("token", token);
			String params = URLEncoder.encode(json.toString());

			return exec(FirstRequestUrl, SecondRequestUrl,
					"service=GetNowMeetings&params="
							+ params);
		} catch (Exception e) {
			CustomLog.e(tag, e.getMessage());
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	}

	@Override
	protected List<GetMeetingInfo> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {
			if (jo == null) {
				CustomLog.e(tag, "GetNowMeetings jo == null");
				throw new InvalidateResponseException();
			}
			CustomLog.d(tag, jo.toString());
			// getMeetingInfoList gathers every primary entry; the other two lists hold only
			// meetingType 1 and meetingType 2 entries, which feed the combined ordering below.
			List<GetMeetingInfo> getMeetingInfoList = new ArrayList<GetMeetingInfo>();
			List<GetMeetingInfo> getConveneMeetingInfoList = new ArrayList<GetMeetingInfo>();
			List<GetMeetingInfo> getReserveMmeetingInfoList = new ArrayList<GetMeetingInfo>();
			GetMeetingInfo info = null;
		
			JSONArray jary = jo.optJSONArray("data");
			for (int i = 0; i < (jary).length(); i++) {
				JSONObject obj = jary.getJSONObject(i);
				info = new GetMeetingInfo();
				ProcessInfo(obj, info);
				getMeetingInfoList.add(info);
				if(info.meetingType==1)
				{
					getConveneMeetingInfoList.add(info);
				}
				else if(info.meetingType==2)
				{
					getReserveMmeetingInfoList.add(info);
				}
			}

			// Only the first SizeOfData1 entries, the primary ones, are used in duplicate checks,
			// so data2 entries are never compared with each other.
			int SizeOfData1 = getMeetingInfoList.size();
			boolean matchFlag = false;
		
			// data2 holds the meetings from the second server, merged in when not already present
			JSONArray jary2 = jo.optJSONArray("data2");
			// Without data2, the primary entries are returned in server order, including any whose
			// meetingType is neither 1 nor 2.
			if (jary2 == null || jary2.length() <= 0) {
				CustomLog.e(tag, "GetNowMeetings data2==null || length=0");
				
				return getMeetingInfoList;
			} else 
			{

				CustomLog.e(tag, "GetNowMeetings data2!=null && length>0");
				for (int i = 0; i < (jary2.length()); i++) {
					JSONObject obj = jary2.getJSONObject(i);
					info = new GetMeetingInfo();
					ProcessInfo(obj, info);
					matchFlag = false;
					for (int s = 0; s < SizeOfData1; s++) {
						// A data2 entry is a duplicate only when meetingId and phoneId both match
						// a primary entry; for example, meetingId 100 with phoneId A and meetingId
						// 100 with phoneId B both stay.
						if (info.meetingId == getMeetingInfoList.get(s).getMeetingId() 
								&& info.phoneId.equals(getMeetingInfoList.get(s).getPhoneId())) {
							matchFlag = true;
							break;
						}
					}
					if (matchFlag) {
						continue;
					} else {
						// Unmatched data2 entries of any other meetingType are dropped.
						if(info.meetingType==1)
						{
							getConveneMeetingInfoList.add(info);
						}
						else if(info.meetingType==2)
						{
							getReserveMmeetingInfoList.add(info);
						}
					}
				}
				
				// Sorting uses GetMeetingInfo's natural ordering. The rebuilt list holds all
				// type-1 meetings followed by all type-2 meetings, so on this path primary entries
				// of other types are dropped too.
				Collections.sort(getConveneMeetingInfoList);
				Collections.sort(getReserveMmeetingInfoList);
				
				getMeetingInfoList.clear();
				
				for (int a = 0; a < getConveneMeetingInfoList.size(); a++) {
					getMeetingInfoList.add(getConveneMeetingInfoList.get(a));
				}
				for (int b = 0; b < getReserveMmeetingInfoList.size(); b++) {
					getMeetingInfoList.add(getReserveMmeetingInfoList.get(b));
				}
			}
		
			return getMeetingInfoList;

		}
	
		catch(JSONException e)
		{
			// A malformed entry in either array aborts the whole parse as an invalid response.
			CustomLog.e(tag, " GetNowMeetings invalidate reponse");
			throw new InvalidateResponseException();
		}
	
	}
	 /**
	  * Fills info in place and returns the same object; a missing number becomes 0 and a missing
	  * string becomes empty, so an entry without meetingType counts as type 0.
	  */
	 private GetMeetingInfo ProcessInfo(JSONObject obj,GetMeetingInfo info)
	 {
			info.createTime = obj.optString("createTime");
			info.creatorName = obj.optString("creatorName");
			info.meetingId = obj.optInt("meetingId");
			info.phoneId = obj.optString("phoneId");
			info.topic = obj.optString("topic");
			info.meetingType = obj.optInt("meetingType");
			info.hasMeetingPwd = obj.optInt("hasMeetingPwd");
			info.meetingHost = obj.optString("meetingHost");
			info.expectEndtime = obj.optString("expectEndtime");
			
			return info;
	 }
	@Override
	protected Parser getParser() {
		return new GetNowMeetingsParser();
	}

}
