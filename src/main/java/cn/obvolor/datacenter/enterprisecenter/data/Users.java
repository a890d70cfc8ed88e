/*
 * Carries a user or enterprise record as public mutable fields: identity, contact details, login
 * result, service period, product rights, payment details and six feature switches. The
 * no-argument constructor sets every String to "" and every switch to 0. The copy constructor
 * reproduces every field of another instance, including status. Most fields match those of
 * AccountInfo, with login outcome, contact and product data added.
 */
package cn.obvolor.datacenter.enterprisecenter.data;

public class Users {
    
    public String nubeNumber;
    public String nickName;
    public String headUrl;
    
    public String appType;
    
    public String uid;
    
    public String mobile;   
    public String mail; 
    
    public int serviceType;//用户或企业的类型
    public String name;//昵称for ent
    public String imei;
    
    public String useStartTime;//用户使用开始时间(预付费企业为合同开始时间)
    public String useEndTime;  //用户使用结束时间(预付费企业为合同结束时间)
    
    public String accessToken;
    public String allowedRecommend;
    
    public String productId;//企业用户权限 prod001 云会议  prod002 云呼叫 all 全开
    public String blockStrangeCall;//阻止陌生人呼叫 0不阻止  1阻止
    public String prod002;//云呼get用户昵称
    
    public String message;//登陆状态描述
    /**
     * Not assigned in the no-argument constructor, so a new instance reports Java's default 0,
     * which this comment lists as success, until a caller sets it.
     */
    public int status;//登陆状态  0成功 1用户名或密码为空 2用户名与密码错误
   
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
     * With these defaults, reading any String field yields "" rather than null. serviceType 0
     * marks a personal user.
     */
    public Users() {
        nubeNumber = "";
        nickName = "";
        headUrl = "";
        
        appType = "";
        
        uid = "";
        
        mobile = "";
        mail = "";
        
        serviceType = 0;//默认为0个人用户 1企业用户
        name = "";
        imei = "";
        
        accessToken = "";
        allowedRecommend = "";
        
        productId = "";
        blockStrangeCall = "";
        prod002 = "";
        
        message = "";

        useStartTime = "";
        useEndTime = "";
        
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
     * Unlike the no-argument constructor, this one copies status explicitly. String values are
     * shared, which is enough because they are immutable, and a null argument throws
     * NullPointerException.
     */
    public Users(Users data) {
        this.nubeNumber = data.nubeNumber;
        this.nickName = data.nickName;
        this.headUrl = data.headUrl;
        
        this.appType = data.appType;
        
        this.uid = data.uid;
        
        this.mobile = data.mobile;
        
        this.serviceType = data.serviceType;
        this.name = data.name;
        this.imei = data.imei;

        this.useStartTime = data.useStartTime;
        this.useEndTime = data.useEndTime;
        
        this.mail = data.mail;
        
        this.accessToken = data.accessToken;
        this.allowedRecommend = data.allowedRecommend;
        
        this.productId = data.productId;
        this.blockStrangeCall = data.blockStrangeCall;
        this.prod002 = data.prod002;
        
        this.message = data.message;
        this.status = data.status;
        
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
