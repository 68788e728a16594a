package app.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.swan.menu.MainMenuView;

import java.util.ArrayList;
import java.util.List;

import app.ui.nightcover.MenuNightCover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's main menu as the page builds it (MenuGroup over the host's menu listener and the
 * night cover): the listener's hidden items leave the menu, the rest fill rows of five, and in
 * night mode the cover lies over the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class MenuGroupTest {

    @Test
    public void hiddenItemsLeaveTheMenuAndTheRestShowInRowsUnderTheNightCover() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuNightCover cover = new MenuNightCover();
        MenuGroup menu = new MenuGroup(activity, activity.getWindow().getDecorView(), 21,
                new HidingListener(38), cover);
        List<MenuItemData> items = new ArrayList<>();
        for (int id = 1; id <= 7; id++) {
            items.add(new MenuItemData(id == 7 ? 38 : id, "item" + id, android.R.drawable.ic_menu_share));
        }
        menu.setItems(items);

        menu.refresh(true, 0, null, true);
        assertEquals(6, menu.getItems().size());
        MainMenuView view = menu.getMenuView();
        assertEquals(View.VISIBLE, view.secondRowView.getVisibility());
        assertEquals(5, view.firstRowAdapter.getItemCount());
        assertEquals(1, view.secondRowAdapter.getItemCount());
        assertNotNull(cover.cover);
        assertTrue(view.indexOfChild(cover.cover) >= 0);

        assertTrue(menu.show());
        assertTrue(menu.isShowing());
        menu.dismiss();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(menu.isShowing());
    }

    /** A host menu listener that hides one id, as the host's filters do. */
    private static class HidingListener implements MenuActionListener {
        private final int hiddenId;

        HidingListener(int hiddenId) {
            this.hiddenId = hiddenId;
        }

        @Override public void appendItems(int index, List<MenuItemData> list) {
            list.removeIf(item -> item.getId() == hiddenId);
        }
        @Override public boolean canShowMenu() { return true; }
        @Override public void handleJsonAction(android.content.Context context, org.json.JSONObject json) { }
        @Override public boolean hasUnread() { return false; }
        @Override public boolean isShieldOn() { return false; }
        @Override public void handleItemClick(Activity activity, MenuItemData item) { }
        @Override public void onItemSelected(Activity activity, MenuItemData item) { }
        @Override public boolean shouldDisplay(boolean enableByDefault, int mode) { return true; }
        @Override public boolean isOverlayShowing() { return false; }
        @Override public void applyConfig(org.json.JSONObject config) { }
        @Override public void bindGroup(MenuGroup group, int index, List<MenuItemData> list) { }
        @Override public boolean isItemVisible(MenuItemData item) { return true; }
        @Override public void refreshItems(int mode, List<MenuItemData> list) { }
        @Override public void updateItems(int index, List<MenuItemData> list) { }
    }
}
