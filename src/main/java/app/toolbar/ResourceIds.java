package app.toolbar;

import com.baidu.baike.R;

/**
 * The resource ids of the base library (com.example.kc.base) under the names its classes use.
 * The library's resources are merged into the app's, so each id is the app's R value.
 */
public final class ResourceIds {
  private ResourceIds() {
  }

  public static final class LayoutIds {
    public static final int layout_toolbar = R.layout.layout_toolbar;
  }
}
