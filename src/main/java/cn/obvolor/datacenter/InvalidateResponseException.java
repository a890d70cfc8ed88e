/*
 * Checked exception that body parsers throw when a response cannot be turned into a result.
 */
package cn.obvolor.datacenter;

public class InvalidateResponseException extends Exception {
	
	private static final long serialVersionUID = 1L;
}
