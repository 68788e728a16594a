/*
 * Keeps a process-wide debug flag and gates message composition on it. init sets the flag and also
 * initialises the video cache, so it needs a Context before playback uses the cache.
 */
package player.core;

import android.content.Context;

import media.cache.VideoCache;

public class PlayerLog {
  public static boolean debugEnabled;

  public static boolean isDebugEnabled() {
    return debugEnabled;
  }

  public static void init(Context context, boolean debug) {
    debugEnabled = debug;
    VideoCache.init(context);
  }

  public static void log(String text) {
    // Every message sent through log uses the same fixed tag.
    logTagged("bellenex", text);
  }

  public static void logTagged(String tag, String text) {
    // Nothing is built while the flag is false.
    if (debugEnabled) {
      // The message is composed but not written anywhere in this build.
      String result = tag + " -> " + text;
    }
  }
}
