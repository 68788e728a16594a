/*
 * Popup menu that shows a vertical overflow menu at a stored gravity and offset. createMenuView
 * builds the menu view and keeps it in menuView2, which the style setters then change, so those
 * setters need createMenuView to have run first. fillMenuView loads the items and a height cap,
 * and onPopupShown places the window using the values from setPosition.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.baidu.swan.apps.res.ui.CommonOverflowMenuView;

import java.util.List;

import app.AppResources;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.PopupMenu;

public class OverflowMenuPanel extends PopupMenu {

    public int gravity;
    public int offsetX;
    public int offsetY;
    public CommonOverflowMenuView menuView2;

    public OverflowMenuPanel(View anchor) {
        super(anchor);
        // The menu width comes from a dimension resource, read through the anchor's resources.
        setMenuWidth(anchor.getResources().getDimensionPixelSize(AppResources.DimenRes2.aiapps_discovery_feedback_width));
    }

    @Override
    public View createMenuView(Context context) {
        CommonOverflowMenuView menuView = new CommonOverflowMenuView(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        menuView2 = menuView;
        return menuView;
    }

    public void setMenuSize(int textSize, int offset) {
        menuView2.setItemTextSizeAndPadding(textSize, offset);
    }

    public void setItemBackgroundRes(int resId) {
        menuView2.setItemBackground(resId);
    }

    public void setItemTextColorRes(int resId) {
        menuView2.setItemTextColor(resId);
    }

    public void setBackgroundRes(int resId) {
        menuView2.setBackgroundResource(resId);
    }

    public void setPosition(int gravity, int x, int y) {
        this.gravity = gravity;
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public void fillMenuView(View menuView, List<DialogBuilder> itemList) {
        // Views of any other type are left without items.
        if (menuView instanceof CommonOverflowMenuView) {
            CommonOverflowMenuView odmenu = (CommonOverflowMenuView) menuView;
            odmenu.setMaxHeightRes(AppResources.DimenRes2.aiapps_bd_action_bar_menu_max_height);
            odmenu.setItems(itemList);
        }
    }

    @Override
    public void onPopupShown(PopupWindow popupWindow) {
        popupWindow.showAtLocation(anchorView, gravity, offsetX, offsetY);
        if (popupWindow.isShowing()) {
            // An animation style set on a window that is already showing only takes effect after
            // an update, hence the forced update. Width and height of -1 keep the current size.
            popupWindow.setAnimationStyle(AppResources.StyleRes2.swan_app_brower_menu);
            popupWindow.update(offsetX, offsetY, -1, -1, true);
        }
    }

}
