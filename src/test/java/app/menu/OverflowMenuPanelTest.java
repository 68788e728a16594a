package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The overflow menu panel shows its items as rows of its list where it is placed, and a click on a
 * row reaches the panel's item listener.
 */
@RunWith(RobolectricTestRunner.class)
public class OverflowMenuPanelTest {

    @Test
    public void panelShowsItsItemsAndAnswersAClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        OverflowMenuPanel panel = new OverflowMenuPanel(anchor);
        panel.addItem(1, "分享", null);
        panel.addItem(2, "收藏", null);
        List<CharSequence> clicked = new ArrayList<>();
        panel.setItemClickListener(item -> clicked.add(item.getMessage()));
        panel.setPosition(Gravity.TOP | Gravity.END, 0, 40);
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(panel.isShowing());
        assertEquals(2, panel.menuView2.getChildCount());
        assertEquals("收藏", ((TextView) panel.menuView2.getChildAt(1)).getText().toString());
        assertEquals(anchor.getResources().getDimensionPixelSize(
                app.AppResources.DimenRes2.aiapps_discovery_feedback_width), panel.menuWidth);

        panel.menuView2.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("收藏"), clicked);
        assertFalse(panel.isShowing());
    }
}
