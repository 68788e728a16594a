/*
 * Reacts to menu view changes by placing a full-size night cover over FrameLayout menu views in
 * night mode and removing it otherwise. One cover view is kept in a field across calls.
 */
package app.ui.nightcover;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.swan.menu.BaseMenuView;

import app.AppResources;
import app.swan.core.host.impl.NightModeProviderImpl;
import app.menu2.MenuViewChangeListener;

public class MenuNightCover implements MenuViewChangeListener {

    /**
     * The background is picked once, when the cover is created; later calls reuse it until day
     * mode clears this field.
     */
    public FrameLayout cover = null;

    @Override
    public void onMenuViewChanged(BaseMenuView menuView, boolean isCenterStyle) {
        if (null == menuView) {
            return;
        }
        if (new NightModeProviderImpl().isNightMode()) {
            addNightCover(menuView, isCenterStyle);
        } else {
            removeNightCover(menuView);
        }
    }

    private void addNightCover(ViewGroup menuView, boolean isCenterStyle) {
        if (menuView == null) {
            return;
        }
        // Menu views that are not FrameLayouts get no cover and no error.
        if (!(menuView instanceof FrameLayout)) {
            return;
        }
        if (cover == null) {
            cover = new FrameLayout(menuView.getContext());
            // Center-style menus get the center drawable; all others get the bottom drawable.
            int id = isCenterStyle? AppResources.DrawableRes2.swanapp_menu_center_mode_night_cover :
                    AppResources.DrawableRes2.swanapp_menu_bottom_mode_night_cover;
            cover.setBackgroundResource(id);
        }
        // Detaching and re-adding avoids adding a view that already has a parent and keeps the
        // cover as the topmost child.
        menuView.removeView(cover);
        menuView.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void removeNightCover(ViewGroup menuView) {
        if (menuView == null) {
            return;
        }
        if (cover != null) {
            menuView.removeView(cover);
            // Clearing the field means the next night-mode change builds a new cover, using the
            // style passed at that time.
            cover = null;
        }
    }
}
