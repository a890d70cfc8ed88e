/*
 * Holds the product code strings prod001, prod002 and all as public static fields.
 */
package cn.obvolor.datacenter.enterprisecenter.data;

public class ProductId {
    public static String PROD001 = "prod001";
    public static String PROD002 = "prod002";
    public static String ALL = "all";     	
}
