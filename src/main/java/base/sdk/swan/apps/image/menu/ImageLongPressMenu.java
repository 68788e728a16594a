package base.sdk.swan.apps.image.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.swan.apps.view.menu.SwanImageMenuView;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.PopupMenu;

import java.util.List;

/**
 * The menu of a long-pressed image in a web page: a popup at the bottom of the anchor's window whose
 * view is a SwanImageMenuView (the items, and a cancel button that dismisses the menu).
 */
public class ImageLongPressMenu extends PopupMenu {

    public ImageLongPressMenu(View anchorView) {
        super(anchorView);
        setDimBackground(true);
    }

    @Override
    public View createMenuView(Context context) {
        SwanImageMenuView view = new SwanImageMenuView(context);
        view.setMenu(this);
        return view;
    }

    @Override
    public void fillMenuView(View menuView, List<DialogBuilder> items) {
        ((SwanImageMenuView) menuView).setItems(items);
    }

    @Override
    public void onPopupShown(PopupWindow window) {
        window.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
