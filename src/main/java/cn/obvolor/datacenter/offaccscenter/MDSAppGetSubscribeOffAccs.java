/*
 * Loads the official accounts the user has subscribed to and returns them sorted by the pinyin
 * spelling of their names. appGetSubscribeOffAccs posts the token to the appGetSubscribeOffAccs
 * endpoint through the inherited exec. parseContentBody maps each entry of the data array to an
 * OffAccdetailInfo, converts its name with getPingYin, and sorts the list with a comparator built
 * on getAscii. The two static helpers keep no state.
 */
package cn.obvolor.datacenter.offaccscenter;

import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.datacenter.offaccscenter.data.OffAccdetailInfo;
import cn.obvolor.log.CustomLog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MDSAppGetSubscribeOffAccs extends MDSAbstractBusinessData<List<OffAccdetailInfo>> {
	private String tag = MDSAppGetSubscribeOffAccs.class.getName();
	
	public int appGetSubscribeOffAccs(String token) {
		CustomLog.d(tag, "appGetSubscribeOffAccs "+"token="+token);
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
		}catch(Exception e) {
			return ExecResultCode.JSON_FORMAT_ERROR;
		}
		
		return exec(ConstConfig.getMedicalCenterUrl() + "appGetSubscribeOffAccs",
				json.toString());
	}

	@Override
	protected List<OffAccdetailInfo> parseContentBody(JSONObject jo) throws InvalidateResponseException {
		List<OffAccdetailInfo> offList = new ArrayList<OffAccdetailInfo>();
		try {
			if(jo == null) {
				CustomLog.e(tag, "appGetSubscribeOffAccs jo = null");
				throw new InvalidateResponseException();
			}
			// A missing data array leaves the list empty, and the empty list is still sorted and
			// returned.
			JSONArray json = jo.optJSONArray("data");
			OffAccdetailInfo info = null;
			if (json != null) {
				for (int i = 0; i < json.length(); i++){
					JSONObject tmpjson = json.getJSONObject(i);
					info = new OffAccdetailInfo();
					/**
					 * 公众号id
					 */
					info.id = tmpjson.optString("id");
					/**
					 * 公众号名称
					 */
					info.name = tmpjson.optString("name");
					/**
					 * 公众号缩略图url
					 */
					info.logoUrl = tmpjson.optString("logoUrl");
					/**
					 * 简介信息
					 */
					info.functionIntroduction = URLDecoder.decode(tmpjson.optString("introduction"));
					/**
					 * 客服电话
					 */
					info.serviceTel = tmpjson.optString("customerPhone");
					/**
					 * 企业业务范围
					 */
					info.businessScope = URLDecoder.decode(tmpjson.optString("scope"));
					/**
					 * 企业介绍
					 */
					info.enterpriseIntroduction = URLDecoder.decode(tmpjson.optString("entIntroduction"));
					/**
					 * 公众号主题背景图url
					 */
					info.themeBackgroundUrl = tmpjson.optString("themeBackgroundUrl");
					/**
					 * 公众号首页顶部介绍文字
					 */
					info.introduction = URLDecoder.decode(tmpjson.optString("homeIntroduction"));
					/**
					 * 订阅人数
					 */
					info.subscribeNumber = tmpjson.optString("subscribeNumber");
					/**
					 * 所属企业名称
					 */
					info.entName = tmpjson.optString("entName");
					/**
					 * 文章介绍文字
					 */
					info.articleIntro = URLDecoder.decode(tmpjson.optString("articleIntro"));
					/**
					 * app文章展示页面预览图url
					 */
					info.articlePreviewUrl = tmpjson.optString("articlePreviewUrl");
					
					// nameInitial receives the whole lowercase pinyin string and nameSpell its
					// first character upper-cased; for a name "Ab" these are "ab" and "A".
					info.nameInitial = getPingYin(info.name);
					info.nameSpell = info.nameInitial.substring(0,1).toUpperCase();
					
					offList.add(info);
				}
				
			}
		} catch (JSONException e) {
			CustomLog.e(tag, "appGetSubscribeOffAccs invalidate reponse");
			throw new InvalidateResponseException();
		}
		
		// Sorting runs only after the JSON has been read, so a parse failure never reaches it. The
		// comparator compares the first characters' codes, then walks both strings up to the
		// shorter length. If that common prefix matches it returns 0, so "ab" and "abc" count as
		// equal and keep their input order, since Collections.sort is stable.
		Collections.sort(offList, new Comparator<OffAccdetailInfo>() {
			@Override
			public int compare(OffAccdetailInfo arg0, OffAccdetailInfo arg1) {
				
					char c1 = arg0.nameInitial.charAt(0);
					char c2 = arg1.nameInitial.charAt(0);
				
					int a = getAscii(c1);
					int b = getAscii(c2);
					
					if (a > b){
						return 1;
					}else if (a == b){
						int length = 0;
						if (arg0.nameInitial.length() >= arg1.nameInitial.length()){
							length = arg1.nameInitial.length();
						}else{
							length = arg0.nameInitial.length();
						}
						
						for(int i = 0 ; i < length ; i++){
							 char c3 = arg0.nameInitial.charAt(i);
							 char c4 = arg1.nameInitial.charAt(i);
							 int c = getAscii(c3);
							 int d = getAscii(c4);
							 if (c != d){
								 if (c > d){
									 return 1;
								 }else{
									 return -1;
								 }
							 }
						}
					}else{
						return -1;
					}
					return 0;
			}
		});
		
		return offList;
		
	}

	@Override
	protected Parser getParser() {
		return new MedicalParser();
	}
	
	/**
	 * 汉字转换成拼音
	 * @param src
	 * @return
	 */
	public static String getPingYin(String src) {
		// Each character in the range U+4E00 to U+9FA5 is replaced by a pinyin reading, lowercase,
		// without tone marks and with ü written as v. Any other character is kept, and the result
		// is lowercased, so "X1" becomes "x1".
		char[] t1 = null;
		t1 = src.toCharArray();
		String[] t2 = new String[t1.length];
		HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
		t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		t3.setVCharType(HanyuPinyinVCharType.WITH_V);
		String t4 = "";
		int t0 = t1.length;
		try {
			for (int i = 0; i < t0; i++) {
				if (java.lang.Character.toString(t1[i]).matches(
						"[\\u4E00-\\u9FA5]+")) {
					t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);
					// Only the first entry is used, so a character with several readings always
					// takes the first one.
					t4 += t2[0];
				} else
					t4 += java.lang.Character.toString(t1[i]);
			}
			return t4.toLowerCase();
		} catch (BadHanyuPinyinOutputFormatCombination e1) {
			e1.printStackTrace();
		}
		// If pinyin4j rejects the output format, the text converted so far is returned.
		return t4.toLowerCase();
	}
	
	/**
	 * 字符转换成ASCII码
	 * @param cn1
	 * @return
	 */
	public static int getAscii(char cn1){
		// getBytes uses the platform default charset, so the code a character gets depends on that
		// charset.
		byte[] bytes = String.valueOf(cn1).getBytes();
		
		if(bytes.length == 1){
			// A one-byte encoding, such as for ASCII letters and digits, returns that byte value;
			// for example 'a' gives 97.
			return bytes[0];
		}
		if(bytes.length == 2){
			int hightByte = 256 + bytes[0];
			int lowByte = 256 + bytes[1];
			
			// This equals 256 * b0 + 256 + b1 with the signed bytes; for bytes -80 and -95 it is
			// 45056 + 161 - 65536 = -20319.
			return 256 * hightByte + lowByte - 256 * 256;
		}
		// Encodings of three or more bytes all map to 0, so such characters compare as equal.
		return 0;
	}
	
}
