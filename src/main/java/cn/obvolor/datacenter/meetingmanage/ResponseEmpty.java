/*
 * Empty result type for calls whose reply carries no data.
 */
package cn.obvolor.datacenter.meetingmanage;

public class ResponseEmpty {
}
