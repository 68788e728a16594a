package app.pay.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The cashier's full-screen popups (confirm and failure windows). Its OnDismissListener is the
 * platform popup's.
 */
public class PopWindow extends PopupWindow {

    public PopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
