/*
 * Shows a context menu as a popup built on a BdContextMenuView, sized to a dimension resource,
 * with a dimmed background and animation. The overrides give PopupMenu its content view, fill that
 * view with the menu items and show the popup at the centre of the anchor's window. menuView3 is
 * set only in createMenuView, so showPopup needs that method to have run first.
 */
package swan.ui.contextmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.swan.bdprivate.widget.BdContextMenuView;

import app.AppConfig;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.PopupMenu;
import app.resource.ids.AppResources;

import java.util.List;

/**
 * Context menu popup
 */
public class ContextMenuPopup extends PopupMenu {
    public static final String TAG = "BdContextMenu";
    public static boolean debugEnabled = AppConfig.DEBUG;
    public BdContextMenuView menuView3;

    public ContextMenuPopup(View anchorView) {
        super(anchorView);
        setMenuWidth(anchorView.getResources().getDimensionPixelSize(
                AppResources.DimenRes2.aiapps_context_menu_max_width));
        setDimBackground(true);
        setAnimationEnabled(true);
    }

    @Override
    public View createMenuView(Context context) {
        // The view is kept in a field so that showPopup can reach it later.
        menuView3 = new BdContextMenuView(context);
        return menuView3;
    }

    /**
     * Sets whether the menu is laid out in the center.
     *
     * @param isClickView true to center the menu layout
     */
    public void showPopup(boolean isClickView) {
        // menuView3 is null until createMenuView has run, so this call fails before that.
        menuView3.setLayoutInCenter(isClickView);
    }

    /**
     * Re-initializes the menu view and fills it with the menu items.
     */
    public void clearOverlay() {
        // The view is reset before it is refilled with the current menuItems from the base class,
        // so this order has to stay.
        initMenuView(getMenuView2());
        fillMenuView(getMenuView2(), menuItems);
    }

    @Override
    public void fillMenuView(View menuView, List<DialogBuilder> menuItems) {
        ((BdContextMenuView) menuView).a(menuItems);
    }

    @Override
    public void onPopupShown(PopupWindow popup) {
        // Gravity.CENTER with a zero offset places the popup in the middle of the window, whatever
        // the anchor's own position.
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    private void initMenuView(View menuView) {
        ((BdContextMenuView) menuView).a();
    }
}
