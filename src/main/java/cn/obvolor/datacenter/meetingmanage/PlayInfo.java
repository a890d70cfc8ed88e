/*
 * Holds an int opt and a source string, readable directly or through the getters and setters.
 */
package cn.obvolor.datacenter.meetingmanage;

public class PlayInfo {
	public int opt;
	public String src;
	
	public void setOpt(int opt) {
		this.opt = opt;
	}
	
	public int getOpt() {
		return opt;
	}
	
	public void setSource(String src) {
		this.src = src;
	}
	
	public String getSource() {
		return src;
	}
}
