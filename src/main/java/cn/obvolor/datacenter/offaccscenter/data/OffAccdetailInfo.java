/*
 * Collects an account's full profile as public mutable fields with accessors. The profile covers
 * identity, logo, introductions, service phone, business scope, theme background, subscription
 * figures, enterprise name, article preview and name spelling. A new instance holds "" in every
 * string and 0 in isSubscribe, and the copy constructor duplicates each field. Because all fields
 * are strings or ints, the copy is independent of its source.
 */
package cn.obvolor.datacenter.offaccscenter.data;

public class OffAccdetailInfo {
	public String id;
	public String name;
	public String logoUrl;
	public String functionIntroduction;
	
	public String serviceTel;
	public String businessScope;
	
	public String enterpriseIntroduction;
	public String themeBackgroundUrl;
	public String introduction;
	/**
	 * Stored as a String while isSubscribe below is an int; the two are independent and nothing
	 * here keeps them consistent.
	 */
	public String subscribeNumber;
	/**
	 * Int flag defaulting to 0 for a new instance; the setter stores any value unchecked.
	 */
	public int isSubscribe;
	
	public String entName;
	public String articlePreviewUrl;
	public String articleIntro;
	
    /**
     * nameSpell and nameInitial are separate fields; setting one does not update the other.
     */
    public String nameSpell;
    
    public String nameInitial;
	
	public OffAccdetailInfo(){
		
		id = "";
		name = "";
		logoUrl = "";
		functionIntroduction = "";
		
		// Plain strings with no format check; an unset phone number or scope reads as "" rather
		// than null.
		serviceTel = "";
		businessScope = "";
		
		enterpriseIntroduction = "";
		themeBackgroundUrl = "";
		introduction = "";
		subscribeNumber = "";
		isSubscribe = 0;
		
		entName = "";
		articleIntro = "" ;
		articlePreviewUrl = "";
		nameSpell = "";
		nameInitial = "";
		
	}
	/**
	 * A null argument throws NullPointerException at the first field read, before any field of the
	 * new object is assigned.
	 */
	public OffAccdetailInfo(OffAccdetailInfo info)
	{
		this.id = info.id;
		this.name = info.name;
		this.logoUrl = info.logoUrl;
		this.functionIntroduction = info.functionIntroduction;
		
		this.serviceTel = info.serviceTel;
		this.businessScope = info.businessScope;
		
		this.enterpriseIntroduction = info.enterpriseIntroduction;
		this.themeBackgroundUrl = info.themeBackgroundUrl;
		this.introduction = info.introduction;
		this.subscribeNumber = info.subscribeNumber;
		this.isSubscribe = info.isSubscribe;
		
		this.entName = info.entName;
		this.articleIntro = info.articleIntro;
		this.articlePreviewUrl = info.articlePreviewUrl;
		// nameInitial is copied before nameSpell, the reverse of the declaration order; the order
		// does not matter because the fields are independent.
		this.nameInitial = info.nameInitial;
		this.nameSpell = info.nameSpell;
	}	
	
	public String getNameSpell() {
		return nameSpell;
	}
	public void setNameSpell(String nameSpell) {
		this.nameSpell = nameSpell;
	}
	public String getNameInitial() {
		return nameInitial;
	}
	public void setNameInitial(String nameInitial) {
		this.nameInitial = nameInitial;
	}
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	public String getArticlePreviewUrl() {
		return articlePreviewUrl;
	}
	public void setArticlePreviewUrl(String articlePreviewUrl) {
		this.articlePreviewUrl = articlePreviewUrl;
	}
	public String getArticleIntro() {
		return articleIntro;
	}
	public void setArticleIntro(String articleIntro) {
		this.articleIntro = articleIntro;
	}
	public int getIsSubscribe() {
		return isSubscribe;
	}
	public void setIsSubscribe(int isSubscribe) {
		this.isSubscribe = isSubscribe;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public String getFunctionIntroduction() {
		return functionIntroduction;
	}
	public void setFunctionIntroduction(String functionIntroduction) {
		this.functionIntroduction = functionIntroduction;
	}
	public String getServiceTel() {
		return serviceTel;
	}
	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}
	public String getBusinessScope() {
		return businessScope;
	}
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	public String getEnterpriseIntroduction() {
		return enterpriseIntroduction;
	}
	public void setEnterpriseIntroduction(String enterpriseIntroduction) {
		this.enterpriseIntroduction = enterpriseIntroduction;
	}
	public String getThemeBackgroundUrl() {
		return themeBackgroundUrl;
	}
	public void setThemeBackgroundUrl(String themeBackgroundUrl) {
		this.themeBackgroundUrl = themeBackgroundUrl;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getSubscribeNumber() {
		return subscribeNumber;
	}
	/**
	 * Takes a String, so a count must be formatted by the caller before it is stored here.
	 */
	public void setSubscribeNumber(String subscribeNumber) {
		this.subscribeNumber = subscribeNumber;
	}
	
	
	
	

}
