/*
 * Builds a client parameter request from a device model, a serial number and a list of requested
 * parameter names, and sends it to the primary and slave NPS addresses through the inherited exec.
 * acquire validates its input, assembles URL-encoded JSON text in the sb field, and appends it as
 * the params query value to both URLs. parseContentBody hands the parsed JSON back unchanged, and
 * replies are read with EnterpriseCenterParser.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataDouble;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.enterprisecenter.EnterpriseCenterParser;
import cn.obvolor.log.CustomLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 
 *	客户端参数请求
 */
public abstract class AcquireParameter extends
		AbstractBusinessDataDouble<JSONObject> {

	private static final String tag = AcquireParameter.class.getName();
	
	/**
	 * Rebuilt from scratch at each acquire call, so nothing from an earlier request carries over.
	 */
	private StringBuffer sb;
	
	public int acquire(List<String> requestList, String devModel,String serialNumber){
		CustomLog.d(tag, "call acquire devModel = "+devModel
				+",serialNumber="+serialNumber+",requestList = "+requestList);
		// Returns -5 when devModel or serialNumber is null or empty; requestList may be null or
		// empty.
		if(serialNumber == null || serialNumber.equals("") || devModel == null || devModel.equals("")){
			CustomLog.e(tag, "参数不合法");
			return -5;
		}
		
		if(ConstConfig.getNpsUrl() == null || ConstConfig.getNpsUrl().equals("")){
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		
		try {
			sb = new StringBuffer();
			// Each fragment is URL-encoded on its own and then concatenated, which matches
			// encoding the whole text at once; devModel X yields %22devModel%22%3A%22X%22%2C.
			sb.append(encode("\"devModel\"")).append(encode(":")).append(encode("\""+devModel+"\"")).append(encode(",")).append(encode("\"serialNumber\"")).append(encode(":")).append(encode("\""+serialNumber+"\"")).append(encode(","));
			StringBuffer sb1 = new StringBuffer();
			if(requestList != null && requestList.size() > 0){
				for (String param : requestList) {
					sb1.append(param).append("|");
				}
				// Drops the trailing separator, so ["a","b"] becomes a|b; the size check above
				// keeps this from running on an empty buffer.
				sb1.deleteCharAt(sb1.length()-1);
			}
			sb.append(encode("\"requestParam\"")).append(encode(":")).append(encode("\""+sb1.toString()+"\""));
		
			// The encoded braces wrap the body, giving params=%7B...%7D; the same query is
			// appended to the slave prefix on the next line.
			String FirstRequestUrl = ConstConfig.getNpsUrl()+"parameter/getServiceParameters?params="+encode("{")+sb.toString()+encode("}");
			String SecondRequestUrl = ConstConfig.getSlaveNpsUrl()+"parameter/getServiceParameters?params="+encode("{")+sb.toString()+encode("}");
			return exec(FirstRequestUrl,SecondRequestUrl, "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// -3 is returned only when UTF-8 is reported as unsupported.
			return -3;
		}
	}
	
	@Override
	protected JSONObject parseContentBody(JSONObject jo)
			throws InvalidateResponseException {
		// A null response becomes InvalidateResponseException; any other object is returned
		// unchanged.
		if (jo == null) {
			CustomLog.e(tag, "enterprise login invalidate reponse");
			throw new InvalidateResponseException();
		}

		return jo;
	}

	private String encode(String str) throws UnsupportedEncodingException {
		
		return URLEncoder.encode(str, "UTF-8");
	}

	@Override
	protected Parser getParser() {
		return new EnterpriseCenterParser();
	}

}
