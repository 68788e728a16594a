package app.host.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.view.dialog.OptionsDialog;

/** The host's default dialog factory, as its adaptation hands it out. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSwanAppAdaptationTest {

    @Test
    public void progressDialogKeepsTheCallersCancelableChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsDialog dialog = new DefaultSwanAppAdaptation().getDialogFactory()
                .createProgressDialog(activity, "Updating", "Please wait", true, false);

        assertTrue(dialog.isIndeterminate());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
