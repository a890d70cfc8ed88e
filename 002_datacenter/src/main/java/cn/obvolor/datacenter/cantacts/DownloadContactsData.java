package cn.obvolor.datacenter.cantacts;

import cn.obvolor.datacenter.AbstractBusinessData;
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

public abstract class DownloadContactsData extends
		AbstractBusinessData<List<ContanctsInfo>> {
	private String tag = DownloadContactsData.class.getName();

	public int downloadContactsData(long timestamp, int startLineNo,
			int maxNum, int hasDelete, String accessToken) {
		CustomLog.i(tag, "downloadContactsData");

		JSONObject json = new JSONObject();
		try {
			json.put("timestamp", timestamp);
			json.put("startLineNo", startLineNo);
			json.put("maxNum", maxNum);
			json.put("hasDelete", hasDelete);
		} catch (JSONException e) {
			return -3;
		}
		String jsonString = URLEncoder.encode(json.toString());
		return exec(
				ConstConfig.getDownloadContactsData(),
				new StringBuilder("service=downloadContactsData&params=")
						.append(jsonString).append("&accessToken=")
						.append(accessToken).toString());
	}

	public List<ContanctsInfo> downloadContactsDataSync(long timestamp,
			int startLineNo, int maxNum, int hasDelete, String accessToken) {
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
		return execSync(
				ConstConfig.getDownloadContactsData(),
				new StringBuilder("service=downloadContactsData&params=")
						.append(jsonString).append("&accessToken=")
						.append(accessToken).toString());
	}

	@Override
	protected List<ContanctsInfo> parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		try {

			if (jo == null) {
				CustomLog.e(tag, "downloadContactsData invalidate reponse");
				throw new InvalidateResponseException();
			}

            List<ContanctsInfo> mylist = new ArrayList<ContanctsInfo>();

            CustomLog.d("DownLoadCantactsInfo：", jo.toString());

            ContanctsInfo coninfo=null;
            JSONArray jary=null;
            jary = (JSONArray) jo.get("contacts");

            if(jary.length()>0){
            	CustomLog.d("有这么多联系人", "有"+jary.length()+"个联系人");
                

                for (int j = 0; j < jary.length(); j++) {
                	CustomLog.d("第", j+"个联系人");		
                    JSONObject contactObj = jary.getJSONObject(j);
                    CustomLog.d("内容为：", contactObj.toString());

                    coninfo = new ContanctsInfo();
                    coninfo.contactId = contactObj.getString("contactId");

                    if(contactObj.has("isDeleted")) {
                        coninfo.isDeleted = contactObj.getInt("isDeleted");
                    } else {
                        coninfo.isDeleted = 0;
                        CustomLog.d("没有isDeleted字段", "没有isDeleted字段");
                    }

                    if(contactObj.has("name")) {
                        coninfo.name = contactObj.getString("name");
                    } else {
                    	coninfo.name = "";
                    	CustomLog.d("没有name字段", "没有name字段");
                    }

                    if(contactObj.has("nickName")) {
                        coninfo.nickName = contactObj.getString("nickName");
                    } else {
                    	coninfo.nickName = "";
                    	CustomLog.d("没有nickName字段", "没有nickName字段");
                    }

					coninfo.clientLineNumber=contactObj.getString("clientLineNumber");
					coninfo.timestamp = contactObj.getLong("timestamp");


                    
                    // each entry of extendProperties is a single-key object whose value is an array
                    if(contactObj.has("extendProperties")){
                    	boolean hasUserFrom=false;
                    	boolean hasServiceType=false;
                    	boolean hasAppType=false;
						boolean hasAccountType=false;
                    	boolean hasworkUnitType=false;
                    	boolean hasworkUnit=false;
                    	boolean hasdepartment=false;
                    	boolean hasprofessional=false;
                    	boolean hasofficeTel=false;
						boolean hassaveToContactsTime=false;
                    	int tmp=0;
                    	JSONArray extendJarry=new JSONArray(contactObj.getString("extendProperties"));
						for(tmp = 0;tmp<extendJarry.length();tmp++){
							CustomLog.d("有属性", ((JSONObject)extendJarry.get(tmp)).keys().next().toString()+" 属性");
							if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("UserFrom")){
								hasUserFrom=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("UserFrom");

								try{
									coninfo.UserFrom=stJary.getInt(0);	 
								}catch (Exception ex){
									CustomLog.d(tag, "coninfo.UserFrom error: "+ex.getMessage());
									hasUserFrom=false;
									
								}

		                    	
		                    	
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("ServiceType")){
		                    	hasServiceType=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("ServiceType");
								try{
									coninfo.ServiceType=stJary.getInt(0);	 
								}catch (Exception ex){
									CustomLog.d(tag, "coninfo.ServiceType error: "+ex.getMessage());
									hasServiceType=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("AppType")){
		                    	hasAppType=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("AppType");
								try{
									coninfo.AppType=stJary.getString(0);	 
								}catch (Exception ex){
									CustomLog.d(tag, "coninfo.AppType error: "+ex.getMessage());
									hasAppType=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("accountType")){
								hasAccountType=true;
								JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("accountType");
								try{
									coninfo.accountType=stJary.getInt(0);
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.accountType error: "+ex.getMessage());
									hasAccountType=false;

								}
							}else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("workUnitType")){
		                    	hasworkUnitType=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("workUnitType");
		                    	try{
									coninfo.workUnitType=stJary.getInt(0);	 
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.workUnitType error: "+ex.getMessage());
									hasworkUnitType=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("workUnit")){
		                    	hasworkUnit=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("workUnit");
		                    	try{
									coninfo.workUnit=stJary.getString(0);	 
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.workUnit  error: "+ex.getMessage());
									hasworkUnit=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("department")){
		                    	hasdepartment=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("department");
		                    	try{
									coninfo.department=stJary.getString(0);	 
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.department error: "+ex.getMessage());
									hasdepartment=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("professional")){
		                    	hasprofessional=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("professional");
		                    	try{
									coninfo.professional=stJary.getString(0);	 
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.professional error: "+ex.getMessage());
									hasprofessional=false;
									
								}
		                    }else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("officeTel")){
		                    	hasofficeTel=true;
		                    	JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("officeTel");
		                    	try{
									coninfo.officeTel=stJary.getString(0);	 
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.officeTel error: "+ex.getMessage());
									hasofficeTel=false;
									
								}
		                    }
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("saveToContactsTime")){
								hassaveToContactsTime=true;
								JSONArray stJary=((JSONObject)extendJarry.get(tmp)).getJSONArray("saveToContactsTime");
								try{
									coninfo.saveToContactsTime=stJary.getString(0);
								}catch (Exception ex){
									CustomLog.e(tag, "coninfo.saveToContactsTime error: "+ex.getMessage());
									hassaveToContactsTime=false;

								}
							}
							else if(((JSONObject)extendJarry.get(tmp)).keys().next().toString().equals("model")){
							}
						}
                    	if(!hasUserFrom){
			    			coninfo.UserFrom=0;
			    		}
			    		if(!hasServiceType){
			    			coninfo.ServiceType=1;
			    		}
			    		if(!hasAppType){
			    			coninfo.AppType="";
			    		}
			    		if(!hasAccountType){
			    			coninfo.accountType=0;
			    		}
			    		if(!hasworkUnitType){
			    			coninfo.workUnitType=0;
			    		}
			    		if(!hasworkUnit){
			    			coninfo.workUnit="";
			    		}
			    		if(!hasdepartment){
			    			coninfo.department="";
			    		}
			    		if(!hasprofessional){
			    			coninfo.professional="";
			    		}
			    		if(!hasofficeTel){
			    			coninfo.officeTel="";
			    		}
						if(!hassaveToContactsTime){
							coninfo.saveToContactsTime="";
						}
                    	
                    }else{
                    	CustomLog.d("没有extendProperties字段", "没有extendProperties字段");
                    	coninfo.ServiceType=1;
                		coninfo.AppType="";
			    		coninfo.UserFrom=0;
                    }
                    
                    if(contactObj.has("nubeInfos")){
                    	JSONArray nubeJarry=new JSONArray(contactObj.getString("nubeInfos"));
	                    JSONObject nubeinfoobj=new JSONObject(nubeJarry.get(0).toString());
	                    if(nubeinfoobj.has("contactUserId")){
	                    	coninfo.contactUserId=nubeinfoobj.getString("contactUserId");

	                    }else{
	                    	CustomLog.d("没有contactUserId字段", "没有contactUserId字段");
		                	coninfo.contactUserId="";
	                    }
	                    if(nubeinfoobj.has("nubeNumber")){
	                    	coninfo.nubeNumber=nubeinfoobj.getString("nubeNumber");
	                    }else{
	                    	coninfo.nubeNumber="";
	                    }
                    }else{
                    	CustomLog.d("没有nubeInfos字段", "没有nubeInfos字段");
	                	coninfo.contactUserId="";
	                    coninfo.nubeNumber="";
                    }
                    
                    
                    if(contactObj.has("phones")){
                    	JSONArray phoneJarry=new JSONArray(contactObj.getString("phones"));
                    	if(phoneJarry.getJSONObject(0).has("移动电话")){
                    		JSONArray yddhJsrray=new JSONArray(phoneJarry.getJSONObject(0).getString("移动电话"));
			        		JSONObject tmpobj=new JSONObject(yddhJsrray.getString(0));
			            	if(tmpobj.has("contactUserId")){
			            		coninfo.contactUserId=tmpobj.getString("contactUserId");
			            		
			            	}else{
			            		coninfo.contactUserId="";
			            	}
			            	if(tmpobj.has("number")){
				            	coninfo.number= tmpobj.getString("number");
			    	            
			    	        }else{
			    	        	coninfo.number="";
			    	        }
			            	if(tmpobj.has("trueNumber")){
				            	coninfo.trueNumber= tmpobj.getString("trueNumber");
			    	            
			    	        }else{
			    	        	coninfo.trueNumber="";
			    	        }
			        	}else{
			        		CustomLog.d("没有移动电话", "没有移动电话字段");
			        		coninfo.contactUserId="";
			            	coninfo.number="";
			            	coninfo.trueNumber="";
			        	}
                    }else{
                    	CustomLog.d("没有phones", "没有phones字段");
                    	coninfo.contactUserId="";
		            	coninfo.number="";
		            	coninfo.trueNumber="";
                    }
                    
                    
                    if(contactObj.has("emails")){
                    	JSONArray emailJarry=new JSONArray(contactObj.getString("emails"));
                    	if(emailJarry.getJSONObject(0).has("工作")){
                    		JSONArray yddhJsrray=new JSONArray(emailJarry.getJSONObject(0).getString("工作"));
			        		JSONObject tmpobj=new JSONObject(yddhJsrray.getString(0));
		                	if(tmpobj.has("contactUserId")){
		                		coninfo.contactUserId=tmpobj.getString("contactUserId");
		                	}else{
		                		coninfo.contactUserId="";
		                	}
		            		if(tmpobj.has("email")){
				            	coninfo.email= tmpobj.getString("email");
			    	            
			    	        }else{
			    	        	coninfo.email="";
			    	        }
		                }else{
		                	CustomLog.d("没有工作", "没有工作字段");
		                	coninfo.contactUserId="";
		                	coninfo.email="";
		                }
                    }else{
                    	CustomLog.d("没有emails", "没有emails字段");
	                	coninfo.contactUserId="";
	                	coninfo.email="";
                    }
                   
                    
                    
                    
                    if(contactObj.has("urls")){
                    	JSONArray urlJarry=new JSONArray(contactObj.getString("urls"));
                    	JSONObject urlobj=new JSONObject(urlJarry.getString(0));
                    	if(urlobj.has("headUrl")){
                    		JSONArray headarray=new JSONArray(urlobj.getString("headUrl"));
	                    	coninfo.urls=headarray.get(0).toString();
                    	}else{
                    		CustomLog.d("没有headUrl字段", "没有headUrl字段");
		                	coninfo.urls="";
                    	}
                    }else{
                    	CustomLog.d("没有urls字段", "没有urls字段");
	                	coninfo.urls="";
                    }

                    mylist.add(coninfo);
                }
            }

            
            return mylist;
			
		} catch (JSONException e) {
			CustomLog.e(tag,"DownLoadContacts  invalidate reponse" +  e);
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser() {
		return new DownlaodContactsParser();
	}

	boolean objExist(String str, JSONObject contactObj) {
		return contactObj.has(str);
	}

}
