/*
 * Reports a client information string to the server. submitInfo URL-encodes the string and posts
 * it as the params of the ClientReportInfo service to the address from
 * ConstConfig.getBindOnAccountUrl, then returns the code from the inherited exec.
 */
package cn.obvolor.datacenter.meetingmanage;

import cn.obvolor.datacenter.AbstractBusinessDataSub;
import cn.obvolor.datacenter.ExecResultCode;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.data.ResponseEmpty;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;

public abstract class ClientReportInfo extends
		AbstractBusinessDataSub<ResponseEmpty> {

	private String tag = ClientReportInfo.class.getName();

	@Override
	protected Parser getParser() {
		return new MeetingManageParser();
	}

	public int submitInfo(String info) {
		CustomLog.d(tag, "ClientReportInfo:"+info);
		if (ConstConfig.getBindOnAccountUrl() == null
				|| ConstConfig.getBindOnAccountUrl().equals("")) {
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}		
		String JsonString="";
		try {
			JsonString=URLEncoder.encode(info);
			return exec(ConstConfig.getBindOnAccountUrl(),
					"service=ClientReportInfo&params=" + JsonString);
		} catch (Exception e) {			
			CustomLog.e(tag, e.getMessage());
			return -3;
		}	
	}
}
