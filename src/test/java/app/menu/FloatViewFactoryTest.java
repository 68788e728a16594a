package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.FrameLayout;

import com.baidu.swan.apps.res.ui.FullScreenFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The float view goes on top of a page's views, in the style asked for (an unknown style is the
 * default one).
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewFactoryTest {

    @Test
    public void floatViewIsAddedInItsStyle() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        FullScreenFloatView mark = FloatViewFactory.attachFloatView(page.getContext(), page);
        assertSame(mark, page.getChildAt(0));
        assertTrue(mark.getBackground() instanceof GradientDrawable);

        FullScreenFloatView button = FloatViewFactory.attachFloatViewWithStyle(page.getContext(), page,
                FloatViewFactory.STYLE_BUTTON);
        assertSame(button, page.getChildAt(1));
        assertTrue(button.getBackground() instanceof StateListDrawable);

        assertTrue(FloatViewFactory.attachFloatViewWithStyle(page.getContext(), page, 9).getBackground()
                instanceof GradientDrawable);
        assertNull(FloatViewFactory.attachFloatView(page.getContext(), null));
        assertEquals(3, page.getChildCount());
    }
}
