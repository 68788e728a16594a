package app.io.stream;

import java.io.UnsupportedEncodingException;

public class TextMathUtils {

  public static boolean isUtf8Encodable(String s) {
    boolean encodable = true;
    if (s != null) {
      try {
        // UTF-8 is always supported by the JVM, so this is true for any non-null string.
        s.getBytes("utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        encodable = false;
      }
    } else {
      encodable = false;
    }
    return encodable;
  }

  /**
   * Clamps the given {@code value} to the inclusive bounds of {@code min} and
   * {@code max}. If {@code value} is less than {@code min}, {@code min} is
   * returned; if {@code value} is greater than {@code max}, {@code max} is
   * returned; otherwise {@code value} is returned unchanged.
   *
   * @param value the value to clamp
   * @param min the lower bound (inclusive)
   * @param max the upper bound (inclusive)
   * @return the clamped value within {@code [min, max]}
   */
  public static float clamp(float value, float min, float max) {
    float result = value;
    // Max is applied first, then min. If min > max, the result is min: clamp(5, 3, 1) gives 3. NaN
    // passes through unchanged.
    result = Math.min(result, max);
    result = Math.max(result, min);
    return result;
  }
}
