package kr.co.velvador.util;

public class Util {

	// null 이거나 빈 문자열이면 true
	public static boolean isNull(String str) {
		return str == null || str.length() == 0;
	}

	// null 이면 대체 문자열
	public static String nullTo(String str, String replace) {
		return str == null ? replace : str;
	}
}
