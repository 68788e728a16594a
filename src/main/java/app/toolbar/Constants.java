/*
 * Holds three named integer constants, zero, one and two.
 */
package app.toolbar;

public class Constants {
  public static final int VALUE_ONE = 1;

  public static final int VALUE_TWO = 2;

  public static final int VALUE_ZERO = 0;
}
