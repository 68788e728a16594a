/*
 * Re-exposes an app_name int constant inside the nested class Strings2.
 */
package app.lansaren;

import com.baidu.util.R;

public final class LansarenResources {

  public static final class Strings2 {
    public static final int app_name = R.string.app_name;
  }
}
