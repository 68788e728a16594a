package keyboard.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.mini.core.plugin.keyboard.KeyboardController;
import app.core.plugin.video.bridge.CommandRegistry;
import app.home.launch.PublishFormHelper;

/** The kernel's keyboard commands, found by name, show and hide the keyboard and scroll the page. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardCommandsTest {

    private static ZeusPlugin.Command command(String what, int... args) {
        ZeusPlugin.Command command = new ZeusPlugin.Command(what, null);
        command.arg1 = args.length > 0 ? args[0] : 0;
        command.arg2 = args.length > 1 ? args[1] : 0;
        command.arg3 = args.length > 2 ? args[2] : 0;
        command.arg4 = args.length > 3 ? args[3] : 0;
        return command;
    }

    @Test
    public void keyboardCommandsDriveTheKeyboardAndScrollThePage() {
        Context context = RuntimeEnvironment.getApplication();
        View page = new View(context);
        page.layout(0, 0, 480, 800);
        KeyboardController keyboard = new KeyboardController(page);
        ZeusPlugin plugin = CommandRegistry.forKeyboard(keyboard);
        InputMethodManager inputs = context.getSystemService(InputMethodManager.class);

        plugin.sendCommand(command("showsoftkeyboard", 1));
        assertTrue(shadowOf(inputs).isSoftInputVisible());

        // An input whose bottom stays above the keyboard leaves the page where it is.
        plugin.sendCommand(command("pageScrollUp", 100, 20, 300, 10));
        assertEquals(0, page.getScrollY());
        // Input at 600 with its height and cursor spacing in dp, keyboard 300 high on an 800 page:
        // the page moves up by what the input reaches below 500.
        plugin.sendCommand(command("pageScrollUp", 600, 50, 300, 10));
        assertEquals(600 + PublishFormHelper.toPx(50) + PublishFormHelper.toPx(10) - 500, page.getScrollY());
        plugin.sendCommand(command("pageScrollBack"));
        assertEquals(0, page.getScrollY());

        plugin.sendCommand(command("hidekeyboard"));
        assertFalse(shadowOf(inputs).isSoftInputVisible());
        plugin.sendCommand(command("releasekeyboard"));
        assertNull(keyboard.page);
    }
}
