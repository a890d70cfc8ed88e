/*
 * Declares no fields or methods, so an instance carries no data beyond its identity.
 */
package cn.obvolor.datacenter.hpucenter.data;

public class ReserveInfo {
}
