package app.ui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppResources;
import app.runtime.SwanAppController;
import app.sdk.miniapp.core.frame.PageLifecycleDispatcher;

/**
 * The mini-app number keypad: its cells send their keys to the listener, and while it shows, the
 * frame's back key (handed to the runtime's lifecycle dispatcher) closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPopupTest {

    @Test
    public void keysGoToTheListenerAndTheFramesBackKeyClosesThePad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        KeyboardPopup popup = new KeyboardPopup(activity, KeyboardPopup.MODE_X,
                new KeyboardPopup.KeyboardListener() {
                    @Override
                    public void onShow(int height) {
                        events.add("show " + height);
                    }

                    @Override
                    public void onHide() {
                        events.add("hide");
                    }

                    @Override
                    public void onKeyPressed(String key) {
                        events.add("key " + key);
                    }

                    @Override
                    public void onDeletePressed() {
                        events.add("delete");
                    }
                });
        popup.show();
        assertTrue(popup.isShowing());
        assertTrue(KeyboardPopup.isVisible());

        GridView grid = popup.getContentView().findViewById(AppResources.IdRes2.keyboard_grid_view);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, KeyboardPopup.SPECIAL_KEY_INDEX, KeyboardPopup.SPECIAL_KEY_INDEX);
        grid.performItemClick(null, KeyboardPopup.ZERO_KEY_INDEX, KeyboardPopup.ZERO_KEY_INDEX);
        grid.performItemClick(null, KeyboardPopup.KEY_DELETE_INDEX, KeyboardPopup.KEY_DELETE_INDEX);

        PageLifecycleDispatcher frame = SwanAppController.getInstance().getLifecycleDispatcher();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(frame.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertTrue(frame.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(popup.isShowing());
        assertFalse(KeyboardPopup.isVisible());
        // Once closed, the pad no longer takes the back key.
        assertFalse(frame.onKeyDown(KeyEvent.KEYCODE_BACK, back));

        assertEquals(Arrays.asList("show " + popup.keyboardHeight, "key 1", "key X", "key 0", "delete", "hide"),
                events);
    }
}
