/*
 * Requests play information for an id and an option, then maps the JSON body into a PlayInfo
 * holding opt and src.
 */
package cn.obvolor.datacenter;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.meetingmanage.PlayInfo;
import cn.obvolor.log.CustomLog;

import org.json.JSONObject;

public abstract class PlayRefresher extends AbstractBusinessDataForPlayRefresher<PlayInfo>{
	private String tag = PlayRefresher.class.getName();

	/**
	 * Returns PARAM_ERROR (-4) without sending a request when the play URL is null or empty;
	 * otherwise returns whatever exec returns.
	 */
	public int playrefresher(int id,int opt,String userAgent) {
		if(ConstConfig.getPlayUrl() == null || ConstConfig.getPlayUrl().equals("") )
		{
			CustomLog.e(tag, "请求服务器地址为空");
			return ExecResultCode.PARAM_ERROR;
		}
		// The query is appended directly to the configured URL, so for id 5 and opt 2 the suffix
		// is id=5&opt=2. The configured URL must already end where a query can begin.
		return exec(ConstConfig.getPlayUrl()+"id="+id+"&"+"opt="+opt,"",userAgent);
	}
	
	@Override
	protected PlayInfo parseContentBody(JSONObject jo)
			throws InvalidateResponseException {

		if (null == jo) {
			CustomLog.e(tag, "PlayRefresher JSONObject == null");
			throw new InvalidateResponseException();
		}

		PlayInfo info = new PlayInfo();
		// optInt and optString fall back to 0 and an empty string when a key is missing.
		info.opt = jo.optInt("opt");
		info.src = jo.optString("src");
		
		return info;
	}


	@Override
	protected Parser getParser() {
		return new PlayParser();
	}

	
}
