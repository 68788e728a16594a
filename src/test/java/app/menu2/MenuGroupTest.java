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

import app.menu3.MenuHandler;
import app.ui.nightcover.MenuNightCover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's main menu as the page builds it (MenuGroup over the host's menu handler and the
 * night cover): the items the handler excludes (favourite 38, add to launcher 35) leave the menu,
 * the rest fill rows of five, and in night mode the cover lies over the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class MenuGroupTest {

    @Test
    public void hiddenItemsLeaveTheMenuAndTheRestShowInRowsUnderTheNightCover() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuNightCover cover = new MenuNightCover();
        MenuGroup menu = new MenuGroup(activity, activity.getWindow().getDecorView(), 21,
                new MenuHandler(), cover);
        List<MenuItemData> items = new ArrayList<>();
        for (int id = 1; id <= 7; id++) {
            items.add(new MenuItemData(id == 5 ? 35 : id == 7 ? 38 : id, "item" + id, android.R.drawable.ic_menu_share));
        }
        items.add(new MenuItemData(8, "item8", android.R.drawable.ic_menu_share));
        menu.setItems(items);

        menu.refresh(true, 0, null, true);
        assertEquals(6, menu.getItems().size());
        MainMenuView view = menu.getMenuView();
        assertEquals(View.VISIBLE, view.secondRowView.getVisibility());
        assertEquals(5, view.firstRowAdapter.getItemCount());
        assertEquals(1, view.secondRowAdapter.getItemCount());
        assertNotNull(cover.cover);
        assertTrue(view.indexOfChild(cover.cover) >= 0);

        menu.show();
        assertTrue(menu.isShowing());
        menu.dismiss();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(menu.isShowing());
    }
}
