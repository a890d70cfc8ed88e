/*
 * Groups device-type names as public static String fields, each holding the same text as its field
 * name, e.g. PC_ZB holds "PC_ZB". A value read from a deviceType String can therefore be compared
 * with equals against these fields.
 */
package cn.obvolor.datacenter.enterprisecenter.data;

public class DeviceType {
	public static String N8 = "N8";
    public static String N8J = "N8J";
    public static String N7 = "N7";
    public static String X1 = "X1";
    public static String MBOX = "MBOX";
    public static String TV = "TV";
    public static String M1 = "M1";
	
	/**
	 * Paired entries differ only in the platform prefix, IOS or ANDROID, and share the same
	 * suffix.
	 */
	public static String IOS_JIHY = "IOS_JIHY";
    public static String ANDROID_JIHY = "ANDROID_JIHY";
    
    public static String IOS_KESHI = "IOS_KESHI";
    public static String ANDROID_KESHI = "ANDROID_KESHI";

    
	public static String BBS_JIHY = "BBS_JIHY";
    public static String PC_JIHY = "PC_JIHY";

	public static String BBS_KESHI = "BBS_KESHI";
    public static String PC_KESHI = "PC_KESHI";
    
    //会议直播设备类型
    public static String PC_ZB = "PC_ZB";
    public static String YITJ_ZB = "YITJ_ZB";
    
    //计和云Connector设备类型
    public static String CONNECTSDK_JIHY = "CONNECTSDK_JIHY";
    
    public static String CONNECTSDK_KESHI = "CONNECTSDK_KESHI";
    
    public static String ENT_JRH = "ENT_JRH";
    
}
