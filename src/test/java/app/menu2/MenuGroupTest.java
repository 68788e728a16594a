package app.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.swan.apps.view.menu.SwanAppMenuHeaderView;
import com.baidu.swan.menu.MainMenuView;

import java.util.concurrent.TimeUnit;

import app.game.factory.SwanServiceLocator;
import app.menu.MenuBinder;
import app.menu.items.MenuItemProvider;
import app.ui.nightcover.MenuNightCover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A mini-app page's main menu as the page builds it: the host's menu adapter drops the items the
 * host does not offer (favourite, add to launcher), the header sits above the row, the night
 * cover lies over the menu in night mode, and a tap on the header closes the shown menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class MenuGroupTest {

    @Test
    public void thePagesMenuShowsTheOfferedItemsUnderItsHeaderAndTheNightCover() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppMenuHeaderView header = new SwanAppMenuHeaderView(activity);
        MenuNightCover cover = new MenuNightCover();
        MenuGroup menu = new MenuGroup(activity, activity.getWindow().getDecorView(), 21,
                SwanServiceLocator.getMenuAdapter(), cover);
        new MenuBinder(menu, null, header).bind();

        menu.setItems(MenuItemProvider.getItems());
        header.setAttentionBtnStates(true);
        menu.refresh(SwanServiceLocator.getNightModeProvider().isNightMode(), 0, header, false);

        assertEquals(1, menu.getItems().size());
        assertEquals(MenuItemProvider.ID_SHARE, menu.getItems().get(0).getId());
        MainMenuView view = menu.getMenuView();
        assertEquals(1, view.firstRowAdapter.getItemCount());
        assertEquals(header, view.container.getChildAt(0));
        assertTrue(header.getAttentionButton().isSelected());
        assertTrue(view.indexOfChild(cover.cover) >= 0);

        menu.show();
        assertTrue(menu.isShowing());
        header.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(menu.isShowing());
    }
}
