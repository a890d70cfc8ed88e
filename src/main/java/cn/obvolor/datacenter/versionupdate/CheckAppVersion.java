/*
 * Builds a CheckVersion request from terminal, project, package name, version, an optional device
 * serial and the current UTC seconds. It sends this as a form field to the primary and secondary
 * update URLs from ConstConfig, through the inherited exec. The reply is read by
 * CheckAppInstallParser and turned into CheckAppVersionInfo by parseContentBody.
 */
package cn.obvolor.datacenter.versionupdate;

import cn.obvolor.datacenter.AbstractBusinessDataDouble;
import cn.obvolor.datacenter.InvalidateResponseException;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;

import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

public abstract class CheckAppVersion extends AbstractBusinessDataDouble<CheckAppVersionInfo>
{
	private String TAG = CheckAppVersion.class.getName();

	/**
	 * 检查版本更新
	 * 
	 * @param version
	 *            当前版本号
	 * @param pkgName
	 *            包名
	 * @param terminal
	 *            终端标识
	 * @param projectName
	 *            工程名
	 * @return 消息码
	 */
	public int checkVersion(String version, String pkgName, String terminal, String projectName)
	{
		CustomLog.d(TAG, "CheckAppVersion.checkVersion  version=" + version + ",pkgName=" + pkgName + ",terminal="+ terminal + ",projectName=" + projectName);
		
		// Any null argument returns -1 before a request is built; an exception while building or
		// sending returns -2.
		if(null == version || null == pkgName || null == terminal || null == projectName)
		{
			CustomLog.e(TAG,"参数为空");
			return -1;
		}
		
		JSONObject updateJsonObject = new JSONObject();
		String FirstRequestUrl;
		String SecondRequestUrl;
		try 
		{
			updateJsonObject.put("terminal", terminal);
			updateJsonObject.put("project", projectName);
			updateJsonObject.put("name", pkgName);
			updateJsonObject.put("version", version);
			// Milliseconds are divided down to whole seconds, so 12345678 ms is sent as "12345".
			updateJsonObject.put("utctime", String.valueOf(new Date().getTime()/1000));
			
			// The URLs are read from ConstConfig on each call, so a master and slave swap there
			// applies to the next check.
			FirstRequestUrl = ConstConfig.getAppUpdateUrl();
			SecondRequestUrl = ConstConfig.getSlaveAppUpdateUrl();
			// The JSON text is URL-encoded to sit as the params value in the form body; the
			// single-argument encode uses the platform default charset.
			String jsonString = URLEncoder.encode(updateJsonObject.toString());
			return this.exec(FirstRequestUrl, SecondRequestUrl,"service=CheckVersion&params="+jsonString);
		}
		catch (Exception e)
		{
			CustomLog.e(TAG, "调用接口出错 "+e.getMessage());
			return -2;
		}
	}
	/**
	 * 检查版本更新
	 * 
	 * @param version
	 *            当前版本号
	 * @param pkgName
	 *            包名
	 * @param sn
	 *            设备序列号
	 * @param terminal
	 *            终端标识
	 * @param projectName
	 *            工程名
	 * @return 消息码
	 */
	public int checkVersion(String version, String pkgName, String sn,String terminal, String projectName)
	{
		// Same request as the four-argument version plus the sn field, which is also required to
		// be non-null.
		CustomLog.d(TAG, "CheckAppVersion.checkVersion  version=" + version + ",pkgName=" +
					 pkgName +"sn = "+ sn +",terminal="+ terminal + ",projectName=" + projectName);
		
		if(null == version || null == pkgName || null == terminal || null == projectName || null == sn)
		{
			CustomLog.e(TAG,"参数为空");
			return -1;
		}
		
		JSONObject updateJsonObject = new JSONObject();
		String FirstRequestUrl;
		String SecondRequestUrl;
		try 
		{
			updateJsonObject.put("terminal", terminal);
			updateJsonObject.put("project", projectName);
			updateJsonObject.put("sn", sn);
			updateJsonObject.put("name", pkgName);
			updateJsonObject.put("version", version);
			updateJsonObject.put("utctime", String.valueOf(new Date().getTime()/1000));
			
			FirstRequestUrl = ConstConfig.getAppUpdateUrl();
			SecondRequestUrl = ConstConfig.getSlaveAppUpdateUrl();
			String jsonString = URLEncoder.encode(updateJsonObject.toString());
			
			return this.exec(FirstRequestUrl, SecondRequestUrl,"service=CheckVersion&params="+jsonString);
		}
		catch (Exception e)
		{
			CustomLog.e(TAG, "调用接口出错 "+e.getMessage());
			return -2;
		}
	}

	@Override
	protected CheckAppVersionInfo parseContentBody(int headerValue, JSONObject responseJsonObject) throws InvalidateResponseException
	{
		try
		{
			// Code 0 returns a result with only checkValue set and ignores the body; any other
			// code, such as 1 which the parser also accepts, reads the fields from the body.
			if(headerValue == 0)
			{
				CheckAppVersionInfo checkAppVersionInfo = new CheckAppVersionInfo();
				checkAppVersionInfo.checkValue = headerValue;
				CustomLog.d(TAG, "CheckAppVersionInfo "+checkAppVersionInfo);
				return checkAppVersionInfo;
			}
			
			if (null == responseJsonObject)
			{
				CustomLog.e(TAG, "CheckAppVersionInfo JSONObject == null");
				throw new InvalidateResponseException();
			}
			CheckAppVersionInfo checkAppVersionInfo = new CheckAppVersionInfo();
			
			checkAppVersionInfo.checkValue = headerValue;
			// The opt getters yield 0 or an empty string for missing keys instead of throwing, so
			// absent fields never fail the parse.
			checkAppVersionInfo.interval = responseJsonObject.optLong("interval");
			checkAppVersionInfo.updatePlugin = responseJsonObject.optString("updator");
			checkAppVersionInfo.appInstallPackage = responseJsonObject.optString("installer");
			checkAppVersionInfo.appHashCode = responseJsonObject.optString("installerCode");
			checkAppVersionInfo.appInstallVersion = responseJsonObject.optString("version");
			checkAppVersionInfo.isForcedInstall = responseJsonObject.optInt("compatible");
			checkAppVersionInfo.descriptions = responseJsonObject.optString("descriptions");
			
			
			return checkAppVersionInfo;
		}
		catch (Exception e)
		{
			CustomLog.e(TAG, "CheckAppVersion invalidate reponse");
			throw new InvalidateResponseException();
		}
	}

	@Override
	protected Parser getParser()
	{
		// A fresh parser each call, so no state carries over from an earlier reply.
		return new CheckAppInstallParser();
	}
}
