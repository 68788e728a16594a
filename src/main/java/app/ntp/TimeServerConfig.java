/*
 * Holds a time server host name and a 30-second timeout in milliseconds.
 */
package app.ntp;

public final class TimeServerConfig {
  public static final int TIME_SERVER_TIMEOUT_MS = 30000;
  public static final String TIME_SERVER_HOST = "time.apple.com";
}
