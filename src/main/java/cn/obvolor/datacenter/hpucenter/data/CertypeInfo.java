/*
 * Certificate type code and display name, both starting as empty strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * 证件类型
 */
public class CertypeInfo {
	public String cerType;
	public String cerName;

	public CertypeInfo() {
		cerType = "";
		cerName = "";
	}
}
