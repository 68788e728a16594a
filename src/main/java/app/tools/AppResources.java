package app.tools;

import com.baidu.baike.R;

/**
 * Resource ids of the tools module (its common dialog), grouped by resource type.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class StyleRes2 {
        public static final int CommonDialogStyle = R.style.CommonDialogStyle;
    }

    public static final class LayoutRes2 {
        public static final int layout_dialog_common = R.layout.layout_dialog_common;
    }

    public static final class IdRes2 {
        public static final int text_dialog_title = R.id.text_dialog_title;
        public static final int text_dialog_content = R.id.text_dialog_content;
        public static final int btn_dialog_left = R.id.btn_dialog_left;
        public static final int btn_dialog_right = R.id.btn_dialog_right;
        public static final int line_divider = R.id.line_divider;
    }
}
