package cn.obvolor.datacenter;

import org.json.JSONObject;

/**
 * Call parse first; the getters and isOk report what the last parse stored.
 */
public interface Parser {

	/**
	 * @Description 得到返回头文件的int值
	 * @return
	 */
	public int getHeaderValue();
	
	/**
	 * @Description 得到返回头文件的String值
	 * @return
	 */
	public String getHeaderText();
	
	/**
	 * @Description 得到返回包体
	 * @return
	 */
	public JSONObject getBody();
	
	/**
	 * @Description 解析返回的服务器内容
	 * @param content
	 */
	public void parse(String content);
	
	/**
	 * @Description 返回结果是否成功
	 */
	public boolean isOk();
}
