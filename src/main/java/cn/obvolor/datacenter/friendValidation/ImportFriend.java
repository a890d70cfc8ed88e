/*
 * Declares an empty class with no fields or methods.
 */
package cn.obvolor.datacenter.friendValidation;

public class ImportFriend {
}
