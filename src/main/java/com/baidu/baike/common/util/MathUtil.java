/*
 * Formats a float as text cut off, not rounded, to a given number of decimal places.
 */
package com.baidu.baike.common.util;

import java.math.BigDecimal;

/**
 * 计算工具
 *
 */
public class MathUtil {
	/**
	 * @param f 浮点数
	 * @param precision 精度
	 * @return 浮点字符串
	 */
	public static String floatToString(float f, int precision) {
		String s = Float.toString(f);
		if (s.indexOf('E') >= 0) {
			s = new BigDecimal(s).toPlainString();
		}
		int index = s.indexOf(".");
		// For 3.14159f with precision 2, the dot is at index 1 and end is 4, which gives "3.14".
		int end = index > 0 ? Math.min(index + precision + 1, s.length()) : s.length();
		s = s.substring(0, end);
		return s;
	}
}
