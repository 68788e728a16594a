package app.obvalin.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.storage.prefs.PrefStore2;
import app.swan.apps.core.perf.UbcFlowHelper;
import net.testing.NetServer;

/**
 * The follow guide starts when the launch's startup flow ends: with the guide's scope allowed, it
 * fetches the app's guide config from the stand-in server and keeps it for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ObvalinGuideTest {

    @After
    public void tearDown() {
        SwanAppController.getInstance().detachActivity(SwanAppController.getInstance().getActivity());
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void endOfTheStartupFlowFetchesAndKeepsTheGuideConfig() throws Exception {
        NetServer.baseUrl();
        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "zhiwu");
        launch.putString(LaunchParams.M_APP_KEY, "sapp_zhiwu");
        SwanAppController.getRuntime().restoreState(launch, app.runtime.SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        PrefStore2.getInstance().edit().remove(GuideConfigApi.cacheKey()).apply();

        // the user allows the guide's scope once
        SwanApp.get().getSetting().checkOrAuthorize(activity, "scope_guide_obvalin", result -> { });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UbcFlowHelper.removeStartupFlow();
        UbcFlowHelper.obtain(UbcFlowHelper.STARTUP);
        UbcFlowHelper.endFlow();

        long deadline = System.currentTimeMillis() + 60_000;
        while (GuideConfigApi.getCachedConfig().obvalinId.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        GuideConfig config = GuideConfigApi.getCachedConfig();
        assertEquals("bjh_1001", config.obvalinId);
        assertEquals(1, config.showFlag);
        assertEquals(3, config.intervalDays);
        assertEquals(java.util.List.of("pages/pay/index"), config.blockedPaths);
    }
}
