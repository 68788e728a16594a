package lib.swan.apps.core.api.modules.system;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** A page's _naSystem calls reach the device: the clipboard and the media volume. */
@RunWith(RobolectricTestRunner.class)
public class SystemModuleTest {
    private PageScript script;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/system/pages/index");
        script = new PageScript(new WebViewManager(context));
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private int status(String method, String params) throws Exception {
        return script.callJson("_naSystem", method, params).getInt("status");
    }

    @Test
    public void clipboardAndVolumeAreSetWithinTheirRules() throws Exception {
        assertEquals(0, status("setClipboardData", "{\"data\":\"百科\"}"));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("百科", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(202, status("setClipboardData", "{}"));

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(0, status("setMediaVolume", "{\"value\":0.5}"));
        assertEquals(Math.round(0.5 * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A volume outside 0..1 is refused and leaves the volume as it was.
        assertEquals(202, status("setMediaVolume", "{\"value\":1.5}"));
        assertEquals(Math.round(0.5 * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
