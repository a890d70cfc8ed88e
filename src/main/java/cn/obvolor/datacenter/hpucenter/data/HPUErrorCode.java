/*
 * Defines negative int error codes, one public constant per failure condition, ranging from -908
 * to -947. Callers compare a returned int against these constants, and the class itself has no
 * behaviour.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * Values are unique but not contiguous: -937 is followed by -942. HPU_NOT_EXIT_ID and
 * HPU_SHCEDID_NOT_EXIT carry the same note, as do HPU_TFSHCEDID_NOT_EXIT and
 * HPU_TFSHCEDID_NOTEXIST, yet their values differ, so a check against one constant does not catch
 * the other.
 */
public class HPUErrorCode {

	/******************** 事务错误码 ***************************/
	// 排班id不存在
	public static final int HPU_NOT_EXIT_ID = -908;

	// 医生目前有患者在进行会诊
	public static final int HPU_NOT_EXIT_DEP = -909;

	// 预约信息不是待会诊状态
	public static final int HPU_NOT_WAIT_STATUS = -910;

	// 当前状态不允许加号操作
	public static final int HPU_NOT_NOW_STATUS = -911;

	// 医生自己不能预约自己排班信息
	public static final int HPU_NOT_SELF_CSL = -912;

	// 排班医生角色不是主任和教授
	public static final int HPU_NOT_SELF_SEEK = -913;

	// HTTP请求失败
	public static final int HPU_HTTP_EMPTY = -914;

	// 预约人数达到上限
	public static final int HPU_APONITNUM_OVER = -915;

	// 当前时间不在排班时间内
	public static final int HPU_NOTIN_SCHEDULING = -916;

	// 时间格式异常
	public static final int HPU_DATE_FORMAT_ERROR = -917;

	// 专家对应科室未认证
	public static final int HPU_DTID_NOT_ALL = -918;

	// 申请会诊号错误
	public static final int HPU_NUBE_NOT_EXIT = -919;

	// 参数为空
	public static final int HPU_PARAM_IS_EMPTY = -920;

	// 医生当前时段未排班
	public static final int HPU_NO_SCHED_DCTOR = -921;

	// 当前科室已排班
	public static final int HPU_DEP_HAS_SHCHED = -922;

	// 医生预约人数不能小于预约就诊人信息数
	public static final int HPU_LESS_APOINTNUM = -923;

	// 排班id不存在
	public static final int HPU_SHCEDID_NOT_EXIT = -924;

	// 会诊未结束
	public static final int HPU_DTSTAUS_NOT_END = -925;

	// 当前医生已被其他医生接诊
	public static final int HPU_DT_HAS_ACCEPTED = -926;

	// 医生id不存在
	public static final int HPU_DTID_NOT_EXIST = -927;

	// 修改密码原始密码错误
	public static final int HPU_PASSWORD_ERROR = -928;

	// 审核通过的医生无法再进行转诊排班
	public static final int HPU_DTID_HAS_TF = -929;

	// 实名认证第三方请求失败
	public static final int HPU_REQUEST_OUT_ERROR = -930;

	// 必须要填写的信息为空
	public static final int HPU_PARAMS_IS_EMPTY = -931;

	// 账号和密码不匹配
	public static final int HPU_AC_PW_ERROR = -932;

	// 转诊排班id不存在
	public static final int HPU_TFSHCEDID_NOT_EXIT = -933;

	// 专家不存在排班信息
	public static final int HPU_DOCTOR_NOT_SHCED = -934;

	// 专家不能邀请自己
	public static final int HPU_CSL_SELF = -935;

	// 复制cdn文件路径失败
	public static final int HPU_CDN_UPLOAD_ERROR = -936;

	// 该排班信息已被预约
	public static final int HPU_SHCEDID_HAS_APPOINT = -937;

	// 可预约人数不可以超过原纪录人数
	public static final int HPU_TF_NOTSUPPORT_OVERSUB = -942;

	// 转诊排班id不存在
	public static final int HPU_TFSHCEDID_NOTEXIST = -943;

	// 转诊当前状态不是待接诊
	public static final int HPU_TFSTAUS_NOT_WAITING = -944;

	// 修改密码新老密码一致
	public static final int HPU_PASSWORD_TWICE_ERROR = -945;
	
	// 短信发送失败
	public static final int HPU_MESSAGE_SEND_FAILED = -946;
	
	/**
	 * Nothing here checks that codes stay unique, so a new constant must take a value not already
	 * listed, such as -948 or one of -938 to -941, or two conditions would become
	 * indistinguishable.
	 */
	public static final int HPU_SHCEDID_OUT_DATE = -947;//编辑的排班信息已经过期
}
