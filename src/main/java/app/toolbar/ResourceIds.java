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
    public static final int layout_base_title_bar = R.layout.layout_base_title_bar;
    public static final int activity_base_title = R.layout.activity_base_title;
    public static final int layout_dialog_loading = R.layout.layout_dialog_loading;
    public static final int layout_recyclerview_adapter_error = R.layout.layout_recyclerview_adapter_error;
    public static final int layout_recyclerview_refresh_header = R.layout.layout_recyclerview_refresh_header;
    public static final int layout_recyclerview_refresh_vs_header = R.layout.layout_recyclerview_refresh_vs_header;
    public static final int layout_recyclerviewview_refresh_footer = R.layout.layout_recyclerviewview_refresh_footer;
  }

  public static final class IdRes {
    public static final int btn_reload = R.id.btn_reload;
    public static final int text_error_content = R.id.text_error_content;
  }

  public static final class IdRes2 {
    public static final int btn_left = R.id.btn_left;
    public static final int btn_right = R.id.btn_right;
    public static final int btn_second_left = R.id.btn_second_left;
    public static final int text_base_bar_title = R.id.text_base_bar_title;
    public static final int text_base_bar_title_divider = R.id.text_base_bar_title_divider;
    public static final int text_btn_right = R.id.text_btn_right;
    public static final int stub_title_bar = R.id.stub_title_bar;
    public static final int layout_root_container = R.id.layout_root_container;
    public static final int title_content = R.id.title_content;
    public static final int loading_progress = R.id.loading_progress;
    public static final int text_refresh_hint = R.id.text_refresh_hint;
    public static final int view_point_left = R.id.view_point_left;
    public static final int view_point_center = R.id.view_point_center;
    public static final int view_point_right = R.id.view_point_right;
  }

  public static final class DrawableRes2 {
    public static final int bg_recyclerview_refresh_header_grey = R.drawable.bg_recyclerview_refresh_header_grey;
    public static final int bg_recyclerview_refresh_header_red = R.drawable.bg_recyclerview_refresh_header_red;
  }

  public static final class Styles {
    public static final int CommonLoadingDialogStyle = R.style.CommonLoadingDialogStyle;
  }

  public static final class ColorIds {
    public static final int common_red_primary = R.color.common_red_primary;
  }

  public static final class StringIds {
    public static final int recyclerview_load_more_error = R.string.recyclerview_load_more_error;
    public static final int recyclerview_load_more_label = R.string.recyclerview_load_more_label;
    public static final int recyclerview_loading_label = R.string.recyclerview_loading_label;
    public static final int recyclerview_no_more_label = R.string.recyclerview_no_more_label;
  }

  public static final class anim {
    public static final int switcher_view_in = R.anim.switcher_view_in;
    public static final int switcher_view_out = R.anim.switcher_view_out;
  }

  public static final class string {
    public static final int base_activity_exit_tip = R.string.base_activity_exit_tip;
  }
}
