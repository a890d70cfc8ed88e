/*
 * Requests a page of contacts, either through exec, which returns a result code, or through
 * execSync, which returns the list. Both request methods pack timestamp, startLineNo, maxNum and
 * hasDelete into a JSON object, URL-encode it and send it with the service name and access token
 * as a form-style string. getParser supplies DownlaodContactsParser. parseContentBody walks the
 * contacts array of a response body and fills one ContanctsInfo per entry, giving each optional
 * field a default. A missing required field or a malformed nested array fails the whole page with
 * InvalidateResponseException.
 */
package cn.obvolor.datacenter.cantacts;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.cantacts.data.ContanctsInfo;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DownloadContactsData extends AbstractBusinessData<List<ContanctsInfo>>{
	private String tag = DownloadContactsData.class.getName();

	/**
	 * 下载联系人
	 * @param timestamp
	 * @param startLineNo
	 * @param maxNum
	 * @return
	 */
	public int downloadContactsData(long timestamp,int startLineNo,int maxNum,int hasDelete,String accessToken){
		CustomLog.i(tag, "downloadContactsData");
		// Returns JSON_FORMAT_ERROR (-3) if building the parameter object throws.
		JSONObject json = new JSONObject();
		try {
			json.put("timestamp", timestamp);
			json.put("startLineNo", startLineNo);
			json.put("maxNum", maxNum);
			json.put("hasDelete", hasDelete);
		} catch (JSONException e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
	
		// The single-argument URLEncoder.encode uses the platform default charset. Braces and
		// quotes become %7B and %22, so the JSON travels as one form value. accessToken is
		// appended without encoding.
		String jsonString = URLEncoder.encode(json.toString());

		// The form string is service=downloadContactsData&params=<encoded
		// JSON>&accessToken=<token>, sent to the configured contacts address. The result code
		// comes from exec.
		return exec(ConstConfig.getDownloadContactsData(),"service=downloadContactsData&params="+jsonString+"&"+"accessToken="+accessToken);
	}
	
	
	/**
	 * Builds the same request as downloadContactsData but returns the list from execSync instead
	 * of a code, or null when the parameter object cannot be built.
	 */
	public List<ContanctsInfo> downloadContactsDataSync(long timestamp,int startLineNo,int maxNum,int hasDelete,String accessToken){
		CustomLog.i(tag, "downloadContactsData");
		JSONObject json = new JSONObject();
		try {
			json.put("timestamp", timestamp);
			json.put("startLineNo", startLineNo);
			json.put("maxNum", maxNum);
			json.put("hasDelete", hasDelete);
		} catch (JSONException e) {
			return null;
		}
		
		String jsonString = URLEncoder.encode(json.toString());

		return execSync(ConstConfig.getDownloadContactsData(),"service=downloadContactsData&params="+jsonString+"&"+"accessToken="+accessToken);
	}

	
	/**
	 * Only JSONException is caught and converted. An InvalidateResponseException thrown inside
	 * passes straight through. No partial list is returned when any contact fails.
	 */
	@Override
	protected List<ContanctsInfo> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
	
		 try{
			if (null == jo) {  
				CustomLog.e(tag, "downloadContactsData invalidate reponse");
				throw new InvalidateResponseException();
			}
		
			List<ContanctsInfo> mylist = new ArrayList<ContanctsInfo>();
			ContanctsInfo coninfo = null;
			CustomLog.d("DownLoadCantactsInfo：", jo.toString());
			JSONArray jary = null;
			// A missing contacts key throws JSONException and fails the page. The cast requires
			// the value to be an array.
			jary = (JSONArray) jo.get("contacts");
			// An empty contacts array skips the loop and yields an empty list, not null.
			if(jary.length()>0)
			{
				CustomLog.d("有这么多联系人", "有"+jary.length()+"个联系人");
				for(int j=0;j<jary.length();j++)
				{
					CustomLog.d("第",j+"个联系人");
				
					JSONObject contactObj = jary.getJSONObject(j);
					
					CustomLog.d("内容为：", contactObj.toString());
					
					// contactId, clientLineNumber and timestamp use throwing getters, so a contact
					// lacking any of them fails the whole page. isDeleted defaults to 0, and name
					// and nickName default to empty strings.
					coninfo = new ContanctsInfo();
					/**contactId*/
					coninfo.contactId = contactObj.getString("contactId");
					/**isDeleted*/
					if(objExist("isDeleted", contactObj))
					coninfo.isDeleted = contactObj.getInt("isDeleted");
					else{coninfo.isDeleted =0;	
						CustomLog.d("没有isDeleted字段", "没有isDeleted字段");
						}
					
					/**name*/
					if(objExist("name", contactObj))
					coninfo.name = contactObj.getString("name");
					else{coninfo.name ="";	
					CustomLog.d("没有name字段", "没有name字段");
					}
					
					/**nickName*/
					if(objExist("nickName", contactObj))
					coninfo.nickName = contactObj.getString("nickName");
					else{coninfo.nickName ="";
					CustomLog.d("没有nickName字段", "没有nickName字段");
					}
					
					/**clientLineNumber*/
					coninfo.clientLineNumber = contactObj.getString("clientLineNumber");
					
					/**timestamp*/
					coninfo.timestamp = contactObj.getLong("timestamp");
					
					/**extendProperties*/
					boolean isFinishedFrom=false,isFinishedSType=false,isFinishedAType=false,isFinishedAcType=false;
					// Each flag records whether its extended property was read successfully. After
					// the loop, every unset flag replaces its field with a default.
					boolean isFinishedwkUType=false,isFinishedwk=false,isFinisheddepar=false,isFinishedProf=false;
					boolean isFinisheOfficeTel=false,isFinishedSaveTime=false;
				
					if(objExist("extendProperties", contactObj))
					{
						JSONArray propertyValues;
						// The extendProperties value is read with getString and then parsed again
						// as an array.
						JSONArray extendJarry = new JSONArray(contactObj.getString("extendProperties"));
	
						// each entry is an object whose single key names the property
						for(int tmp=0;tmp<extendJarry.length();tmp++)
						{	
							CustomLog.d("有属性", ((JSONObject)extendJarry.get(tmp)).keys().next().toString()+" 属性");
							// Only the first key of each entry is compared, and the matching value
							// must be an array. getJSONArray sits outside the inner try, so a
							// value that is not an array throws JSONException and fails the page.
							if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("UserFrom"))
							{
								// The flag is set before the read and reset if reading element 0
								// fails. A bad value therefore falls back to the default below
								// instead of failing the page.
								isFinishedFrom = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("UserFrom");							
		 						try{
		 							coninfo.UserFrom = propertyValues.getInt(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.d(tag, "coninfo.UserFrom error: "+e.getMessage());
		 							isFinishedFrom = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("ServiceType"))
							{
								isFinishedSType = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("ServiceType");							
		 						try{
		 							coninfo.ServiceType = propertyValues.getInt(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.d(tag, "coninfo.ServiceType error: "+e.getMessage());
		 							isFinishedSType = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("AppType"))
							{
								isFinishedAType = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("AppType");							
		 						try{
		 							coninfo.AppType = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.d(tag, "coninfo.AppType error: "+e.getMessage());
		 							isFinishedAType = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("accountType"))
							{
								isFinishedAcType = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("accountType");							
		 						try{
		 							coninfo.accountType = propertyValues.getInt(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.accountType error: "+e.getMessage());
		 							isFinishedAcType = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("workUnitType"))
							{
								isFinishedwkUType = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("workUnitType");							
		 						try{
		 							coninfo.workUnitType = propertyValues.getInt(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.workUnitType error: "+e.getMessage());
		 							isFinishedwkUType = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("workUnit"))
							{
								isFinishedwk = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("workUnit");							
		 						try{
		 							coninfo.workUnit = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.workUnit  error: "+e.getMessage());
		 							isFinishedwk = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("department"))
							{
								isFinisheddepar = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("department");							
		 						try{
		 							coninfo.department = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.department error: "+e.getMessage());
		 							isFinisheddepar = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("professional"))
							{
								isFinishedProf = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("professional");							
		 						try{
		 							coninfo.professional = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.professional error: "+e.getMessage());
		 							isFinishedProf = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("officeTel"))
							{
								isFinisheOfficeTel = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("officeTel");							
		 						try{
		 							coninfo.officeTel = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.officeTel error: "+e.getMessage());
		 							isFinisheOfficeTel = false;
		 						}
							}
							
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("saveToContactsTime"))
							{
								isFinishedSaveTime = true;
								propertyValues = ((JSONObject)extendJarry.get(tmp)).getJSONArray("saveToContactsTime");							
		 						try{
		 							coninfo.saveToContactsTime = propertyValues.getString(0);	
		 						}
		 						catch(Exception e){
		 							CustomLog.e(tag, "coninfo.saveToContactsTime error: "+e.getMessage());
		 							isFinishedSaveTime = false;
		 						}
							}
							
						}
						// Defaults apply after the whole array is read: ServiceType becomes 1, the
						// other numbers 0 and the strings empty. With
						// [{"UserFrom":[3]},{"ServiceType":["x"]}], UserFrom stays 3, while getInt
						// on "x" fails, so ServiceType ends as 1. A repeated key whose later value
						// fails also resets an earlier good value to the default.
						if(!isFinishedFrom)
						{
							coninfo.UserFrom = 0;
						}
						if(!isFinishedSType)
						{
							coninfo.ServiceType =1;
						}
						if(!isFinishedAType)
						{
							coninfo.AppType = "";
						}
						if(!isFinishedAcType)
						{
							coninfo.accountType =0;
						}
						if(!isFinishedwkUType)
						{
							coninfo.workUnitType =0;
						}
						if(!isFinishedwk)
						{
							coninfo.workUnit ="";
						}
						if(!isFinisheddepar)
						{
							coninfo.department ="";
						}
						if(!isFinishedProf)
						{
							coninfo.professional ="";
						}
						if(!isFinisheOfficeTel)
						{
							coninfo.officeTel ="";
						}
						if(!isFinishedSaveTime)
						{
							coninfo.saveToContactsTime ="";
						}
					}
					else{
						// Without extendProperties, only ServiceType, AppType and UserFrom get
						// defaults. The other extended fields keep whatever a new ContanctsInfo
						// holds.
						CustomLog.d("没有extendProperties字段", "没有extendProperties字段");
						coninfo.ServiceType = 1;
						coninfo.AppType = "";
						coninfo.UserFrom = 0;
					}
					
					/**nubeInfos*/
					if(objExist("nubeInfos", contactObj))
					{
						// Only the first nubeInfos element is read. An empty array makes get(0)
						// throw and fails the page.
						JSONArray nubeJarry = new JSONArray(contactObj.getString("nubeInfos"));
						JSONObject nubeinfoobj= new JSONObject(nubeJarry.get(0).toString());
					 	if(objExist("contactUserId", nubeinfoobj))		
					 		coninfo.contactUserId =nubeinfoobj.getString("contactUserId"); 
					 	else{
					 		CustomLog.d("没有contactUserId字段", "没有contactUserId字段");
					 		coninfo.contactUserId = "";
					 	}
					 	
					 	if(objExist("nubeNumber", nubeinfoobj))							
							coninfo.nubeNumber = nubeinfoobj.getString("nubeNumber");
					 	else{
					 		coninfo.nubeNumber ="";
					 	}
						
					}
					else{
						CustomLog.d("没有nubeInfos字段", "没有nubeInfos字段");
						coninfo.contactUserId = "";
			 			coninfo.nubeNumber = "";
					}
					
					
					/**phones*/
					if(objExist("phones", contactObj))
					{
						// Only the first phones element is checked, and only for the 移动电话 key. Its
						// value is an array whose first item is parsed as an object.
						JSONArray phoneJarry = new JSONArray(contactObj.getString("phones"));
						
						if(objExist("移动电话", phoneJarry.getJSONObject(0)))
						{
							JSONArray yddhJsrray = new JSONArray(phoneJarry.getJSONObject(0).getString("移动电话"));
							JSONObject tmpobj;
							tmpobj = new JSONObject(yddhJsrray.getString(0).toString());
							
							// A contactUserId in this phone entry overrides the one taken from
							// nubeInfos. If the key is missing, the earlier value stays.
							if(objExist("contactUserId", tmpobj))
								coninfo.contactUserId = tmpobj.getString("contactUserId");
							if(objExist("number", tmpobj))
								coninfo.number = tmpobj.getString("number");
							else{
								coninfo.number ="";
							}
							if(objExist("trueNumber", tmpobj))
								coninfo.trueNumber = tmpobj.getString("trueNumber");
							else{
								coninfo.trueNumber ="";
							}
						}
						else{
							CustomLog.d("没有移动电话", "没有移动电话字段");
							coninfo.number = "";
							coninfo.trueNumber = "";						
						}
						
					}
					
					else{
						CustomLog.d("没有phones", "没有phones字段");
						coninfo.number = "";
						coninfo.trueNumber = "";
					}
					/**emails*/
					if(objExist("emails", contactObj))
					{
						JSONArray emailJarry = new JSONArray(contactObj.getString("emails"));
						if(objExist("工作", emailJarry.getJSONObject(0)))
						{
							// The 工作 key holds an array whose first item is parsed as an object
							// carrying the email.
							JSONArray yddhJsrray = new JSONArray(emailJarry.getJSONObject(0).getString("工作"));
							JSONObject tmpobj;
							tmpobj = new JSONObject(yddhJsrray.getString(0).toString());
							// Emails are read after phones, so a contactUserId here wins over both
							// the phone entry and nubeInfos.
							if(objExist("contactUserId", tmpobj))
								coninfo.contactUserId = tmpobj.getString("contactUserId");
							if(objExist("email", tmpobj))
								coninfo.email = tmpobj.getString("email");
							else{
								coninfo.email ="";
							}
						}
						else{
							CustomLog.d("没有工作", "没有工作字段");
							coninfo.email = "";
						}
					}else{
						CustomLog.d("没有emails", "没有emails字段");
						coninfo.email = "";
					}
					
					/**urls*/
					if(objExist("urls", contactObj))
					{
						JSONArray urlJarry = new JSONArray(contactObj.getString("urls"));
						// Only the first urls element is read, and of its headUrl array only the
						// first entry, which is stored as text in urls.
						JSONObject urlobj = new JSONObject(urlJarry.getString(0));
						if(objExist("headUrl", urlobj))
						{							
							JSONArray headarray = new JSONArray(urlobj.getString("headUrl"));
							coninfo.urls = headarray.get(0).toString();
						}
						else{
							CustomLog.d("没有headUrl字段", "没有headUrl字段");
							coninfo.urls = "";
						}
					}
					else{
						CustomLog.d("没有urls字段", "没有urls字段");
						coninfo.urls = "";
					}
							 			
		 			mylist.add(coninfo);
	
				}

				return mylist;
			}
			
			return mylist;
		}catch(JSONException e){
			// Malformed nested data in any contact ends up here, and contacts already parsed are
			// discarded.
			CustomLog.e(tag, "DownLoadContacts  invalidate reponse"+e);
			throw new  InvalidateResponseException();
		}
	}

	
	

	@Override
	protected Parser getParser() {
		// Responses to this request count as successful only with status 1, as
		// DownlaodContactsParser checks.
		return new DownlaodContactsParser();
	}
	
	/**
	 * Gives the same result as contactObj.has(key): a key present with a JSON null value still
	 * counts as existing.
	 */
	boolean objExist(String key,JSONObject contactObj)
	{
		boolean isExist =  false;
		
		if(contactObj.has(key))
		{
			isExist = true;
		}
		
		
		return isExist;
	}
	

}
