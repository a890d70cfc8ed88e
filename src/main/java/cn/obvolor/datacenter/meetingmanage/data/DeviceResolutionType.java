/*
 * Enumerates four device display resolution classes, in ordinal order qvga, vga, hdpi, xhdpi.
 */
package cn.obvolor.datacenter.meetingmanage.data;

/**
 * @ClassName: DeviceResolutionType
 * @Description:设备显示分辨率类型
 * 
 */
public enum DeviceResolutionType {
	qvga,
	vga,
	hdpi,
	xhdpi
}
