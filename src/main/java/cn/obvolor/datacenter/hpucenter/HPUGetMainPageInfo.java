/*
 * Requests the home page data for one user and turns the JSON reply into an HPUHomeListInfo.
 * getmainInfo packs the token, message id, latest update time and item count into a JSON body and
 * sends it through the inherited exec to the hpu/main/allmainpageinfo endpoint. parseContentBody
 * reads two parts of the reply's data object: mainList, one entry per team with its navigation
 * articles and official accounts, and hosMedia, which holds the hospital-wide recommendation,
 * official account and custom lists. getParser gives the base class an HpuParser for the reply.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.HPUHomeListInfo;
import cn.obvolor.datacenter.hpucenter.data.MainPageInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取慧医首页信息
 *  
 */
public class HPUGetMainPageInfo extends MDSAbstractBusinessData<HPUHomeListInfo>{
	/**
	 * 获取首页信息 
	 * @param token
	 * @param id 消息id
	 * @param updateTime 消息的最新更新时间
	 * @param num 获取数量
	 */
	public void getmainInfo(String token, String id, String updateTime,int num){
		// The four request keys are put in a fresh object, so num goes out as a JSON number and
		// the other three go out as strings.
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("id", id);
			json.put("updateTime", updateTime);
			json.put("num", num);
		} catch (JSONException e) {
			
		}
		
		// The path is appended to the medical center base URL from ConstConfig, and the body is
		// passed to exec as JSON text.
		exec(ConstConfig.getMedicalCenterUrl()+"hpu/main/allmainpageinfo", json.toString());
	}

	/**
	 * The whole reply is kept in mainJson before anything is parsed. If there is no data object,
	 * the method returns an HPUHomeListInfo whose only set field is mainJson.
	 */
	@Override
	protected HPUHomeListInfo parseContentBody(JSONObject jo) {
		// 填充信息
		HPUHomeListInfo homeInfo = new HPUHomeListInfo();
		homeInfo.mainJson= jo;
		
		JSONObject json =jo.optJSONObject("data");
		if(null != json){
			// optLong falls back to 0 when updateTime is missing or is not a number.
			homeInfo.updateTime=json.optLong("updateTime"); // 更新时间

			// The key read here is "dtFlg", stored into dtFlag. Integer.parseInt needs integer
			// text, so any other value throws NumberFormatException out of this method.
			homeInfo.dtFlag=Integer.parseInt(json.optString("dtFlg")); // 标记，判断是否加入了团队  0 : 没有加入任何团队
																	// 1： 加入任何团队

			// home页信息
			JSONArray mainArray=json.optJSONArray("mainList");
			 // 不为空
			if(null !=mainArray && mainArray.length()>0){ 
				// Each object slot of mainList becomes one MainPageInfo. A slot that is not an
				// object is skipped and adds nothing, so [obj, 5, obj] gives two pageInfos.
				for(int i=0;i<mainArray.length();i++){
					MainPageInfo mainInfo=new MainPageInfo();
					JSONObject mainJson=mainArray.optJSONObject(i);
					if(null !=mainJson){
						mainInfo.dtId=mainJson.optString("dtId");
						mainInfo.dtName=mainJson.optString("dtName");
						
						// 首页导航菜单
						JSONArray bannerArray=mainJson.optJSONArray("mainNavigation");
						// Navigation items go into the team's homeRecommendList. Their id is taken
						// from "articleId", not "id".
						if( null !=bannerArray && bannerArray.length()>0){
							// 解析轮播图信息
							for(int j=0;j<bannerArray.length();j++){
								MDSHomelistInfo homelistInfo=new MDSHomelistInfo();
								JSONObject bannerJson=bannerArray.optJSONObject(j);
								if(null !=bannerJson){
									homelistInfo.id=bannerJson.optString("articleId"); 
									homelistInfo.name=bannerJson.optString("name");
									homelistInfo.articleType=bannerJson.optInt("articleType");
									homelistInfo.showName=bannerJson.optString("showName");
									homelistInfo.sort=bannerJson.optString("sort");
									homelistInfo.showPic=bannerJson.optString("showPic");
									// The picture type is fixed at 2 for every navigation item,
									// whatever the reply holds.
									homelistInfo.showPicType=2;
									
									mainInfo.homeRecommendList.add(homelistInfo);
								}
							}
							
						}
						
						// 首页公众号推荐list
						JSONArray offaccArray=mainJson.optJSONArray("mainAccOffList");
						// Each official account object becomes one MDSHomeCustomInfo with showMode
						// fixed at 1. It is added to homeCustomList even when its articleList is
						// missing or empty.
						if(null !=offaccArray&& offaccArray.length()>0){
							for(int k=0;k<offaccArray.length();k++){
								MDSHomeCustomInfo customInfo=new MDSHomeCustomInfo();
								JSONObject officalJson=offaccArray.optJSONObject(k);
								if(null !=officalJson){
									customInfo.customName=officalJson.optString("offaccName");
													
									customInfo.showMode=1; // 显示样式
									customInfo.officalId=officalJson.optString("offaccId"); // 公众号id
									
									// 公众号  文章集合
									JSONArray articleArray=officalJson.optJSONArray("articleList");
									if(null !=articleArray&&articleArray.length()>0){ // 不为空
									    
										// Article entries use the same mapping as navigation
										// items: the id comes from "articleId" and showPicType is
										// fixed at 2. Non-object slots are skipped.
										for(int m=0;m<articleArray.length();m++){
										    MDSHomelistInfo homelistInfo=new MDSHomelistInfo();
											JSONObject articleJson=articleArray.optJSONObject(m);
											
											if(null !=articleJson){
												homelistInfo.id=articleJson.optString("articleId"); 
												homelistInfo.name=articleJson.optString("name");
												homelistInfo.articleType=articleJson.optInt("articleType");
												homelistInfo.showName=articleJson.optString("showName");
												homelistInfo.sort=articleJson.optString("sort");
												homelistInfo.showPic=articleJson.optString("showPic");
												homelistInfo.showPicType=2;
												customInfo.articleList.add(homelistInfo);
											}
										}
									}
									mainInfo.homeCustomList.add(customInfo); // 添加
								}
								
							}
							
						}
						// The team entry is added after both of its inner lists are filled, so it
						// is added even when both are empty.
						homeInfo.pageInfos.add(mainInfo); // 分团队列表					
					}
				}
			}
			
			// The hosMedia loops below differ from the team loops. They create and add an object
			// for every array slot, so a non-object slot still adds an entry with default fields:
			// [obj, null] gives two entries. They also take ids from "id".
			JSONObject homeJson= json.optJSONObject("hosMedia");
			if(null != homeJson){
				// 专家文章推荐
				JSONArray recommendArr=homeJson.optJSONArray("homeRecommendList");
				if(null != recommendArr){
					for(int i=0;i<recommendArr.length();i++){
						JSONObject recommendTmp=recommendArr.optJSONObject(i);
						MDSHomelistInfo info=new MDSHomelistInfo();
						if(null != recommendTmp){
							info.id=recommendTmp.optString("id");
							info.name=recommendTmp.optString("name");
							info.articleType=recommendTmp.optInt("articleType");
							info.showName=recommendTmp.optString("showName");
							info.showPic=recommendTmp.optString("showPic");
						}
						homeInfo.homeRecommendList.add(info);
					}
				}
				
				// 公众号推荐
				JSONArray officalArr=homeJson.optJSONArray("homeOfficialAccountList");
				if(null != officalArr){
					for(int i=0;i<officalArr.length();i++){
						JSONObject officalTmp=officalArr.optJSONObject(i);
						// Official account entries read only id, name, showName and showPic, so
						// articleType and showPicType keep their defaults.
						MDSHomelistInfo info=new MDSHomelistInfo();
						if(null != officalTmp){
							info.id=officalTmp.optString("id");
							info.name=officalTmp.optString("name");
							info.showName=officalTmp.optString("showName");
							info.showPic=officalTmp.optString("showPic");
						}
						
						homeInfo.homeOfficialAccountList.add(info);
					}
				}
				
				// 按照不同样式人气推荐文章集合
				JSONArray customArr=homeJson.optJSONArray("homeCustomList");
				// Here showMode and each article's showPicType come from the reply instead of
				// being fixed as they are in the team lists.
				if(null != customArr){ // 不为空  ,取数据,放入list集合
					for(int i=0;i<customArr.length();i++){
						JSONObject customJson=customArr.optJSONObject(i);
						MDSHomeCustomInfo info=new MDSHomeCustomInfo();
						if(null != customJson){
							info.customName=customJson.optString("customName");
							info.showMode=customJson.optInt("showMode");
							
							JSONArray articleArr=customJson.optJSONArray("articleList");
							if(null != articleArr){
								for(int j=0;j<articleArr.length();j++){
									JSONObject articleJson=articleArr.optJSONObject(j);
									MDSHomelistInfo tmpInfo=new MDSHomelistInfo();
									if(null != articleJson){
										tmpInfo.id=articleJson.optString("id");
										tmpInfo.name=articleJson.optString("name");
										tmpInfo.articleType=articleJson.optInt("articleType");
										tmpInfo.showName=articleJson.optString("showName");
										tmpInfo.showPic=articleJson.optString("showPic");
										tmpInfo.showPicType=articleJson.optInt("showPicType");								
									}
									
									info.articleList.add(tmpInfo);
								}
							}
						}
						
						homeInfo.homeCustomList.add(info);
					}
				}
			}
		}
		
		return homeInfo;
	}
	
	@Override
	protected Parser getParser() {
		// A new HpuParser is returned on each call.
		return new HpuParser();
	}
	

}
