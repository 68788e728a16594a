package app.menu2;

import com.baidu.baike.R;

/**
 * 菜单用到的资源
 */
public final class MenuResources {
    private MenuResources() {
    }

    public static final class dimen {
        public static final int aiapp_menu_gridview_padding_top = R.dimen.aiapp_menu_gridview_padding_top;
        public static final int main_menu_divider_margin = R.dimen.main_menu_divider_margin;
        public static final int swanapp_menu_width_in_landscape_device = R.dimen.swanapp_menu_width_in_landscape_device;
    }

    public static final class id {
        public static final int first_line_menu_item_view = R.id.first_line_menu_item_view;
        public static final int second_line_menu_item_view = R.id.second_line_menu_item_view;
    }

    public static final class layout {
        public static final int swan_app_menu_item_layout = R.layout.swan_app_menu_item_layout;
    }
}
