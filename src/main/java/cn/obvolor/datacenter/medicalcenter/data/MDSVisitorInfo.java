/*
 * Keeps a visitor token and the long validityTime that the class comment calls the token's
 * validity time, both settable after construction.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * String token;//游客token值
 * long validityTime;//token有效时间

 */
public class MDSVisitorInfo {

	public String token;
	
	public long validityTime;
	
	/**
	 * Starts with an empty token and a validity time of zero.
	 */
	public MDSVisitorInfo() {
		token = "";
		validityTime = 0;
	}
	
	public MDSVisitorInfo(MDSVisitorInfo visitorInfo) {
		this.token = visitorInfo.token;
		this.validityTime = visitorInfo.validityTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getValidityTime() {
		return validityTime;
	}

	public void setValidityTime(long validityTime) {
		this.validityTime = validityTime;
	}
	
	
}
