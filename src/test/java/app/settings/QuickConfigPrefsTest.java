package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's quick config is one store, the app's "app_quick_config" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickConfigPrefsTest {

    @Test
    public void quickConfigIsKeptInTheAppsPreferences() {
        Context app = RuntimeEnvironment.getApplication();
        QuickConfigPrefs prefs = QuickConfigPrefs.getInstance();
        assertSame(prefs, QuickConfigPrefs.getInstance());
        prefs.edit().putString("swan_host", "on").commit();
        assertEquals("on", app.getSharedPreferences(QuickConfigPrefs.PREF_NAME, Context.MODE_PRIVATE)
                .getString("swan_host", null));
        assertEquals("on", prefs.getString("swan_host", null));
    }
}
