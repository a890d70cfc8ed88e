/*
 * Carries one version-check result. CheckAppVersion always sets checkValue, and for codes other
 * than 0 it also fills the interval, download locations, hash, target version, forced-install flag
 * and descriptions from the response body.
 */
package cn.obvolor.datacenter.versionupdate;

public class CheckAppVersionInfo
{
	/**
	 * 轮询间隔
	 */
	public long interval;

	/**
	 * /修改插件下载地址
	 */
	public String updatePlugin;

	/**
	 * 应用程序安装包下载地址
	 */
	public String appInstallPackage;

	/**
	 * /安装包hashcode码
	 */
	public String appHashCode;

	/**
	 * 安装包升级后版本号
	 */
	public String appInstallVersion;

	/**
	 * /是否强制安装
	 */
	public int isForcedInstall;
	/**
	 * /检查结果码
	 */
	public int checkValue;
	/***
	 * /强制安装描述
	 */
	public String descriptions;
	

	/**
	 * Leaves every string null and every number 0, unlike the empty-string defaults of the user
	 * data classes.
	 */
	public CheckAppVersionInfo(){
		
	}
	
	public CheckAppVersionInfo(CheckAppVersionInfo srcCheckAppVersionInfo)
	{
		// A null source leaves all fields at those defaults; otherwise string references are
		// shared, not copied.
		if (null == srcCheckAppVersionInfo)
		{
			return;
		}

		this.interval = srcCheckAppVersionInfo.interval;
		this.updatePlugin = srcCheckAppVersionInfo.updatePlugin;
		this.appInstallPackage = srcCheckAppVersionInfo.appInstallPackage;
		this.appHashCode = srcCheckAppVersionInfo.appHashCode;
		this.appInstallVersion = srcCheckAppVersionInfo.appInstallVersion;
		this.isForcedInstall = srcCheckAppVersionInfo.isForcedInstall;
		this.checkValue = srcCheckAppVersionInfo.checkValue;
		this.descriptions = srcCheckAppVersionInfo.descriptions;
		
	}
}
