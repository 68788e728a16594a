/*
 * Converts untyped values into ints, floats, strings, HashMaps and float arrays. The scalar and
 * map conversions fall back to the caller's default on null or unaccepted types, while the
 * comma-based ones need a non-null string.
 */
package app.io.stream;

import java.util.HashMap;

public class ValueConverter {

  /**
   * 将给定对象转换为整数。
   * <p>
   * 如果传入对象是整数类型（{@link Integer} 或 {@link Float}），则直接返回其整数值； 如果是字符串类型，则尝试将其解析为整数；
   * 如果无法解析，则返回传入的初始值。
   * </p>
   *
   * @param value 需要转换的对象。可以是 {@link Integer}、{@link Float} 或 {@link String}。
   * @param dft 默认值。当对象无法转换为整数时，将返回该值。
   * @return 转换后的整数值。
   */
  public static int toInt(final Object value, final int dft) {
    int v = dft;
    if (value != null) {
      // Only Integer and Float are narrowed, so a Long or Double falls through to dft; a Float
      // truncates toward zero, e.g. 2.9f gives 2.
      if (value instanceof Integer || value instanceof Float) {
        v = ((Number) value).intValue();
      }
      else if (value instanceof String) {
        try {
          v = Integer.parseInt((String) value);
        } catch (NumberFormatException e) {
          // Text such as "1.5" fails to parse, so v keeps dft after the trace is printed.
          e.printStackTrace();
        }
      }
      // 其他类型不接受
    }
    return v;
  }

  public static String[] splitComma(final String value) {
    // Throws on null; split drops trailing empty items, so "a,b," gives two entries.
    String[] array = value.split(",");
    return array;
  }

  /**
   * 将给定的值转换为浮点数。如果值为 <code>null</code> 或无法转换，则返回默认值。
   *
   * @param value 需要转换的值，可以是 <code>Integer</code>、<code>Float</code> 或 <code>String</code> 类型。
   * @param dft 默认值，当 <code>value</code> 无法转换为浮点数时返回。
   * @return 转换后的浮点数值，或默认值 <code>dft</code>。
   */
  public static float toFloat(final Object value, final float dft) {
    float v = dft;
    if (value != null) {
      if (value instanceof Float || value instanceof Integer) {
        v = ((Number) value).floatValue();
      }
      else if (value instanceof String) {
        try {
          v = Float.parseFloat((String) value);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
      // 其他类型不接受
    }
    return v;
  }

  public static String toStringOr(final Object value, final String defaultValue) {
    // Any non-null value, including an empty string, is kept via String.valueOf.
    String r = value != null ? String.valueOf(value) : defaultValue;
    return r;
  }

  public static HashMap<String, Object> toMap(final Object value, final HashMap<String, Object> defaultValue) {
    HashMap<String, Object> r = defaultValue;
    // Any HashMap is accepted without checking its key or value types.
    if (value != null && value instanceof HashMap) {
      r = (HashMap<String, Object>) value;
    }
    return r;
  }

  public static float[] toFloatArray(final String value) {
    // Float.parseFloat trims whitespace, so "1, 2.5" gives [1.0, 2.5]; any other bad item throws
    // NumberFormatException.
    String[] items = value.split(",");
    float[] resultArray = new float[items.length];
    try {
      for (int i = 0; i < items.length; i++) {
        resultArray[i] = Float.parseFloat(items[i]);
      }
    } catch (NumberFormatException e) {
      throw e;
    }
    return resultArray;
  }
}
