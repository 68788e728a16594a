package com.baidu.swan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.menu2.MenuAdapter;
import app.menu2.MenuItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu panel shows its items in one row, or in two rows when wide items are asked for and
 * there are two groups; each column shows the n-th item of each row.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuViewTest {
    private static MenuItemData item(int id, String title) {
        return new MenuItemData(id, title, android.R.drawable.ic_menu_share);
    }

    @Test
    public void twoGroupsFillTwoRowsAndOneGroupFillsOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainMenuView menu = new MainMenuView(activity);
        List<List<MenuItemData>> rows = Arrays.asList(
                Arrays.asList(item(1, "分享"), item(2, "收藏"), item(3, "关于")),
                Collections.singletonList(item(4, "设置")));

        menu.setData(rows, null, true, MenuAdapter.ORIENTATION_PORTRAIT, false);
        assertTrue(menu.hasMultipleRows());
        assertEquals(View.VISIBLE, menu.secondRowView.getVisibility());
        assertEquals(3, menu.firstRowAdapter.getItemCount());
        assertEquals(1, menu.secondRowAdapter.getItemCount());

        MenuAdapter.MenuItemViewHolder holder = (MenuAdapter.MenuItemViewHolder)
                menu.firstRowAdapter.onCreateViewHolder(menu.firstRowView, 0);
        menu.firstRowAdapter.onBindViewHolder(holder, 2);
        assertEquals("关于", holder.firstLineView.getTitle());

        menu.setData(rows.subList(0, 1), null, false, MenuAdapter.ORIENTATION_PORTRAIT, false);
        assertFalse(menu.hasMultipleRows());
        assertEquals(View.GONE, menu.secondRowView.getVisibility());
    }
}
