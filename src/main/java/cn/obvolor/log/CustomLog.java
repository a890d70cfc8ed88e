/*
 * Static helpers that each print one line to standard output in the form "level/tag: message". For
 * example, d("Net", "ok") prints "D/Net: ok".
 */
package cn.obvolor.log;

/**
 * 日志输出：每次调用向标准输出写一行，包含级别和tag
 */
public class CustomLog {

	public static void d(String tag, String msg) {
		print("D", tag, msg);
	}

	public static void i(String tag, String msg) {
		print("I", tag, msg);
	}

	public static void w(String tag, String msg) {
		print("W", tag, msg);
	}

	public static void e(String tag, String msg) {
		print("E", tag, msg);
	}

	private static void print(String level, String tag, String msg) {
		System.out.println(level + "/" + tag + ": " + msg);
	}
}
