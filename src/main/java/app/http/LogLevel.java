/*
 * Integer log verbosity levels, from none through basic and headers to body.
 */
package app.http;

/**
 * Log 级别
 */
public class LogLevel {

  @Deprecated
  public static final int LEVEL_NONE = 0;
  public static final int LEVEL_BASIC = 1;
  public static final int LEVEL_HEADERS = 2;
  public static final int LEVEL_BODY = 3;

}
