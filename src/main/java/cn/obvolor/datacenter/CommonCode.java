/*
 * Shared constants: three schedule-state codes and four one-hour time-range labels, two in the
 * morning and two in the afternoon.
 */
package cn.obvolor.datacenter;

/**
 * 
 * 公共常量类 
 *
 */
public class CommonCode {

	/** 时间表状态_正在进行 */
	public static final int SEEK_STATE_NOW = 1;
	/** 时间表状态_未进行 */
	public static final int SEEK_STATE_NOT = 2;
	/** 时间表状态_结束 */
	public static final int SEEK_STATE_END = 3;
	
	public static final String RANGE_ONE = "09:00~10:00";
	public static final String RANGE_TWO = "10:00~11:00";
	public static final String RANGE_THREE = "13:30~14:30";
	public static final String RANGE_FOUR = "14:30~15:30";
	
}
