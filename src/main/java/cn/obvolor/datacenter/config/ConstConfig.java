/*
 * Holds the server base addresses as public static fields and builds each service endpoint from
 * them on demand. Getters either return a base address unchanged or pass it through url(), which
 * appends a fixed path. Many endpoint getters simply delegate to one shared endpoint, so several
 * operations post to the same URL. Because the URL is rebuilt on every call, a domain changed at
 * run time takes effect on the next request. No synchronization guards the static fields.
 */
package cn.obvolor.datacenter.config;

/**
 * 服务器地址配置。
 * 各服务器地址是静态字段(以"/"结尾的http地址)，为空直到应用启动时设置；
 * getXxxUrl()在调用时由地址和固定路径拼成，地址为空时返回""
 */
public class ConstConfig {
	/** 用户中心(鉴权)主、从服务器 */
	public static String authorizeWebDomain = "";
	public static String slaveAuthorizeWebDomain = "";
	/** 企业用户中心主、从服务器 */
	public static String enterPriseUserCenterWebDomain = "";
	public static String slaveEnterPriseUserCenterWebDomain = "";
	/** 会议管理(BMS)主、从服务器 */
	public static String masterBmsWebDomain = "";
	public static String slaveBmsWebDomain = "";
	/**
	 * The same path is used by both the master and the slave BMS endpoints, and url() appends it
	 * directly to the domain.
	 */
	public static final String bmsWebDomainSuffix = "BMS/bmsService";
	/** 参数服务器主、从 */
	public static String npsWebDomain = "";
	public static String slaveNpsWebDomain = "";
	/** 应用升级主、从服务器 */
	public static String appUpdateServerWebDomain = "";
	public static String slaveAppUpdateServerWebDomain = "";
	/** 通讯录服务器 */
	public static String contactsWebDomain = "";
	/** 医疗中心(HPU、公众号、JHY)服务器 */
	public static String medicalCenterWebDomain = "";
	/** 好友、群组、播放、CDN服务器 */
	public static String friendManagerWebDomain = "";
	public static String groupManagerWebDomain = "";
	public static String playWebDomain = "";
	public static String cdnWebDomain = "";
	/** 账号是否附加appkey */
	public static boolean needtoaddAppkey = false;
	public static String appkey = "";
	public static final String MDS_SERVICE_VERSIONNO = "1";

	private static String url(String domain, String path) {
		return domain == null || domain.isEmpty() ? "" : domain + path;
	}

	public static boolean getNeedtoaddAppkey() {
		return needtoaddAppkey;
	}

	public static String getAppkey() {
		return appkey;
	}

	/**
	 * Joins the account and the appkey with a "|" separator, so ("u1", "k1") gives "u1|k1". A null
	 * argument becomes the text "null" through string concatenation.
	 */
	public static String getAccount(String account, String appkey) {
		return account + "|" + appkey;
	}

	// 用户中心
	public static String getAuthorizeUrlPrefix() {
		return authorizeWebDomain;
	}

	public static String getSlaveAuthorizeUrlPrefix() {
		return slaveAuthorizeWebDomain;
	}

	/**
	 * The register, activate, change-password, nube-list and resend-code getters below all return
	 * this same endpoint, so those five operations share one URL.
	 */
	public static String getAuthorizeUrl() {
		return url(authorizeWebDomain, "auth");
	}

	public static String getRegisterAccount() {
		return getAuthorizeUrl();
	}

	public static String getActivateAccount() {
		return getAuthorizeUrl();
	}

	public static String getChangePassword() {
		return getAuthorizeUrl();
	}

	public static String getGetNubeNumberList() {
		return getAuthorizeUrl();
	}

	public static String getReSendActivateCode() {
		return getAuthorizeUrl();
	}

	// 企业用户中心
	public static String getEnterpriseUserCenterHttpUrlPrefix() {
		return enterPriseUserCenterWebDomain;
	}

	public static String getSlaveEnterpriseUserCenterHttpUrlPrefix() {
		return slaveEnterPriseUserCenterWebDomain;
	}

	/**
	 * Setters exist only for the enterprise, BMS and app-update domains; all other domains are
	 * assigned directly through their public fields.
	 */
	public static void setEnterPriseUserCenterWebDomain(String domain) {
		enterPriseUserCenterWebDomain = domain;
	}

	public static void setSlaveEnterPriseUserCenterWebDomain(String domain) {
		slaveEnterPriseUserCenterWebDomain = domain;
	}

	/**
	 * The search, set-attribute and mobile-login getters delegate here, so all four operations
	 * share this endpoint.
	 */
	public static String getAcquireAccountInfo() {
		return url(enterPriseUserCenterWebDomain, "EnterpriseUserCenter/eucService");
	}

	public static String getSearchAccount() {
		return getAcquireAccountInfo();
	}

	public static String getSetAccountAttr() {
		return getAcquireAccountInfo();
	}

	public static String getLogin4Mobile() {
		return getAcquireAccountInfo();
	}

	// 会议管理
	public static String getMeetingManagementHttpUrlPrefix() {
		return masterBmsWebDomain;
	}

	public static String getSlaveMeetingManagementHttpUrlPrefix() {
		return slaveBmsWebDomain;
	}

	public static String getMasterBmsWebDomain() {
		return masterBmsWebDomain;
	}

	public static String getSlaveBmsWebDomain() {
		return slaveBmsWebDomain;
	}

	public static void setMasterBmsWebDomain(String domain) {
		masterBmsWebDomain = domain;
	}

	public static void setSlaveBmsWebDomain(String domain) {
		slaveBmsWebDomain = domain;
	}

	/**
	 * Every master meeting getter from here down to getSuggestionUrl returns this one BMS
	 * endpoint. Only the slave getters further down use slaveBmsWebDomain.
	 */
	public static String getCreateMeetingUrl() {
		return url(masterBmsWebDomain, bmsWebDomainSuffix);
	}

	public static String getEditMeetingUrl() {
		return getCreateMeetingUrl();
	}

	public static String getGetMeetingsUrl() {
		return getCreateMeetingUrl();
	}

	public static String getBindTokenUrl() {
		return getCreateMeetingUrl();
	}

	public static String getBindOnAccountUrl() {
		return getCreateMeetingUrl();
	}

	public static String getCheckHasMeetingPwdUrl() {
		return getCreateMeetingUrl();
	}

	public static String getGetMeetingPwdUrl() {
		return getCreateMeetingUrl();
	}

	public static String getMeetingInfomationUrl() {
		return getCreateMeetingUrl();
	}

	public static String getGetTerminalInfoUrl() {
		return getCreateMeetingUrl();
	}

	public static String getGetTimeNowUrl() {
		return getCreateMeetingUrl();
	}

	public static String getRefillTokenUrl() {
		return getCreateMeetingUrl();
	}

	public static String getResetMeetingPwdUrl() {
		return getCreateMeetingUrl();
	}

	public static String getVerifyMeetingNoUrl() {
		return getCreateMeetingUrl();
	}

	public static String getmodifyMeetingInvitersUrl() {
		return getCreateMeetingUrl();
	}

	public static String getSuggestionUrl() {
		return getCreateMeetingUrl();
	}

	/**
	 * Slave counterpart of getCreateMeetingUrl, built from slaveBmsWebDomain with the same suffix.
	 * Only the get-meetings and the three password operations have a slave form.
	 */
	public static String getSlaveGetMeetingsUrl() {
		return url(slaveBmsWebDomain, bmsWebDomainSuffix);
	}

	public static String getSlaveCheckHasMeetingPwdUrl() {
		return getSlaveGetMeetingsUrl();
	}

	public static String getSlaveGetMeetingPwdUrl() {
		return getSlaveGetMeetingsUrl();
	}

	public static String getSlaveResetMeetingPwdUrl() {
		return getSlaveGetMeetingsUrl();
	}

	// 参数服务器
	public static String getNpsUrl() {
		// Returns the base address without any path, so callers get the bare NPS address, or "" if
		// it was never set.
		return npsWebDomain;
	}

	public static String getSlaveNpsUrl() {
		return slaveNpsWebDomain;
	}

	// 应用升级
	public static String getAppUpdateUrlPrefix() {
		return appUpdateServerWebDomain;
	}

	public static String getSlaveAppUpdateUrlPrefix() {
		return slaveAppUpdateServerWebDomain;
	}

	public static void setMasterAppUpdateServerWebDomain(String domain) {
		appUpdateServerWebDomain = domain;
	}

	public static void setSlaveAppUpdateServerWebDomain(String domain) {
		slaveAppUpdateServerWebDomain = domain;
	}

	public static String getAppUpdateUrl() {
		return url(appUpdateServerWebDomain, "AppUpdate/service");
	}

	public static String getSlaveAppUpdateUrl() {
		return url(slaveAppUpdateServerWebDomain, "AppUpdate/service");
	}

	/**
	 * Uses the same appUpdateServerWebDomain as getAppUpdateUrl but a different path. There is no
	 * slave form of this endpoint.
	 */
	public static String getROMVersionCheckUrl() {
		return url(appUpdateServerWebDomain, "ROMVersion/check");
	}

	// 通讯录
	public static String getDownloadContactsData() {
		// Upload and download of contacts share this one endpoint.
		return url(contactsWebDomain, "Contacts/service");
	}

	public static String getUploadContactsData() {
		return getDownloadContactsData();
	}

	// 医疗中心、好友、群组、播放、CDN
	public static String getMedicalCenterUrl() {
		// The medical, friend and group addresses are returned raw, with no path and no empty
		// check, unlike the play and CDN getters, which go through url().
		return medicalCenterWebDomain;
	}

	public static String getFriendMangerUrl() {
		return friendManagerWebDomain;
	}

	public static String getGroupManagerUrl() {
		return groupManagerWebDomain;
	}

	public static String getPlayUrl() {
		// The trailing "?" lets a caller append a query string directly, such as "id=7&opt=2",
		// which is what PlayRefresherTest expects the server to receive.
		return url(playWebDomain, "play?");
	}

	public static String getCdnVideoUrl() {
		return url(cdnWebDomain, "videoImage");
	}
}
