/*
 * Holds one account's session token, identity, service period, device type, purchase and payment
 * details, and six feature switches as public mutable fields. The no-argument constructor fills
 * every String with "" and every int with 0, so a new instance has no null Strings. The copy
 * constructor takes each of those values from another instance.
 */
package cn.obvolor.datacenter.enterprisecenter.data;

public class AccountInfo {
    public String accesstoken;

    public String nubeNumber;
    public String nickName;
    public String headUrl;

    public int serviceType;
    public String useStartTime;
    public String useEndTime;
    
    public String mobile;

    
    public String deviceType;//设备类型

    public String tradeIds;//用户购买的功能
    public String paidType;//支付方式 0 预付费 1 后付费
    
    public int isEnableMeeting;//是否允许使用会议功能 0 不允许 1 允许 
    public int isEnableQueue;//是否允许使用排队功能 0 不允许 1 允许
    public int isEnableCharMessage;//是否允许使用文本聊天功能 0 不允许 1 允许
    public int isEnableShortVideo;//是否允许使用视频短信功能 0 不允许 1 允许
    public int isEnablePicture;//是否允许使用图片功能 0 不允许 1 允许
    public int isEnableCard;//是否允许使用名片功能 0 不允许 1 允许


    
    /**
     * Every feature switch starts at 0, which the field comments define as not allowed, so a fresh
     * account has all six features off until a caller sets them.
     */
    public AccountInfo() {
        accesstoken = "";
        nubeNumber = "";
        nickName = "";
        headUrl = "";
        
        
        serviceType = 0;
        useStartTime = "";
        useEndTime = "";
        
        mobile = "";
        
        deviceType = "";

        tradeIds = "";
        paidType = "";
        
        isEnableMeeting = 0;
        isEnableQueue = 0;
        isEnableCharMessage = 0;
        isEnableShortVideo = 0;
        isEnablePicture = 0;
        isEnableCard = 0;
    }
    
    /**
     * Copies field by field; String values are immutable, so sharing them is enough. A null
     * argument throws NullPointerException on the first read.
     */
    public AccountInfo(AccountInfo data) {
        this.accesstoken = data.accesstoken;
        this.nubeNumber = data.nubeNumber;
        this.nickName = data.nickName;
        this.headUrl = data.headUrl;
        
        
        this.serviceType = data.serviceType;
        this.useStartTime = data.useStartTime;
        this.useEndTime = data.useEndTime;
        
        this.mobile = data.mobile;
        
        this.deviceType = data.deviceType;

        this.tradeIds = data.tradeIds;
        this.paidType = data.paidType;
        
        
        this.isEnableMeeting = data.isEnableMeeting;
        this.isEnableQueue = data.isEnableQueue;
        this.isEnableCharMessage = data.isEnableCharMessage;
        this.isEnableShortVideo = data.isEnableShortVideo;
        this.isEnablePicture = data.isEnablePicture;
        this.isEnableCard = data.isEnableCard;
    }   
}
