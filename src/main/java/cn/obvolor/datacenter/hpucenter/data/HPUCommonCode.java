package cn.obvolor.datacenter.hpucenter.data;

/**
 * Shared status and flag codes. Some are int and some are String, and each must be compared with a
 * field of the same type. These are compile-time constants, so their values are copied into every
 * class that uses them, and changing one requires recompiling those classes.
 */
public class HPUCommonCode {

	/******************* 就诊人预约信息状态 ****************************/
	// 会诊正在进行
	public static final int SEEK_STATE_NOW = 1;

	// 会诊还未开始
	public static final int SEEK_STATE_NOT = 2;

	// 会诊已结束
	public static final int SEEK_STATE_END = 3;

	/*************** 就诊人上传会诊状态 ********************/
	// 不可编辑状态
	public static final String UNABLE_OPERATER = "1";

	// 可编辑状态
	public static final String ABLE_OPERATER = "2";

	/*************** 就诊人 是否有会诊列表 *******************/
	// 不存在会诊列表
	public static final int NOEXIT_HPULISTS = 1;

	// 存在会诊列表
	public static final int ISEXIT_HPULISTS = 2;
	/****************** 转诊信息状态 ************************/

	// 待进入
	public static final String TF_READY = "1";

	// 已进入
	public static final String TF_ARLEADY = "2";

	// 认证中
	public static final String TF_IS_VERIFING = "3";

	// 认证未通过
	public static final String TF_NOT_PASS = "4";

	/***************************************************/

	/******************转诊段位******************************/
	// 转诊时间段
	public static final String RANGE_MORING = "1"; // 上午

	/**
	 * RANGE_MORING and RANGE_AFTERNOON are the only two values listed for
	 * CSLRoomDetailInfo.transferRangeFlg.
	 */
	public static final String RANGE_AFTERNOON = "2"; // 下午

	// 普通专家
	public static final String TF_DEP_NORMAL = "1"; // 普通专家

	// 高级专家
	public static final String TF_DEP_BETTER = "2"; // 高级专家

	// 教授专家
	public static final String TF_DEP_PROFESSION = "3"; // 教授专家

	/*************************** 点评类型 *********************************/
	// 本地点评
	public static final String LOCAL_REVIEW = "1";
	
	// 转诊点评
	public static final String TF_REVIEW = "2";
	
	/************************** 转诊是否发送短信 *******************************/
	public static final int SENDSMS_FLAG_NO = 1; // 不需要发送短信
	
	/**
	 * The SMS flags are ints, unlike the string referral codes above.
	 */
	public static final int SENDSMS_FLAG_YES = 2; // 需要发送短信
}
