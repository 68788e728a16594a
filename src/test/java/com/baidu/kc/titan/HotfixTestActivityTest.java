package com.baidu.kc.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The hot-fix debug screen stands on BaseTitleActivity: its title goes to the title bar, its own
 * layout into the content container, Install hands the patch on the storage card to the hot-fix
 * manager and shows the result, and the bar's back button closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HotfixTestActivityTest {

    @Test
    public void installsThePatchFromTheCardAndShowsTheResult() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File patch = new File(Environment.getExternalStorageDirectory(), "titanpatch/patch.apk");
        patch.getParentFile().mkdirs();
        Files.write(patch.toPath(), new byte[]{7, 7, 7});

        ActivityController<HotfixTestActivity> controller = Robolectric.buildActivity(HotfixTestActivity.class).setup();
        HotfixTestActivity activity = controller.get();
        assertEquals("热修复Titan调试", activity.getTitleText());
        assertTrue(activity.getContentContainer().findViewById(R.id.do_install) != null);

        activity.findViewById(R.id.do_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String result = ((TextView) activity.findViewById(R.id.install_result)).getText().toString();
        assertTrue(result, result.contains("Patch Install Success"));

        patch.delete();
        activity.findViewById(R.id.do_install).performClick();
        result = ((TextView) activity.findViewById(R.id.install_result)).getText().toString();
        assertTrue(result, result.contains("Patch Install failed") && result.contains("result is : -1"));

        activity.getTitleBarView().findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
