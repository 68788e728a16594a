package app.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.embed.view.SwanAppEmbedViewTest;
import com.baidu.swan.apps.framework.FrameLifeState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.runtime.EventNames;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.swan.embed.SwanAppEmbedManager;

/**
 * The frame provider of an embedded mini-app, hosted by the view's frame: the launch builds the
 * app's frame on the runtime's events, the view's lifecycle moves the frame's state, and once the
 * view finishes the frame is released and the runtime's events no longer reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanFrameProviderTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void launchBuildsTheFrameLifecycleMovesItAndFinishReleasesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppEmbedView view = SwanAppEmbedViewTest.newView(host, "baiduboxapp://swan/frameapp/pages/index");
        SwanAppEmbedViewTest.launch(view.getEmbedId(), "frameapp");

        SwanFrameProvider provider = SwanAppEmbedManager.getInstance().getEmbedLifecycle().getFrameProvider();
        assertNotNull(provider);
        assertTrue(provider.isFrameReady());
        assertEquals("frameapp", provider.getAppId2());
        assertNotNull(provider.getLoadingView());

        view.onStart();
        view.onResume();
        assertSame(FrameLifeState.JUST_RESUMED, provider.getFrameDelegate().getStatus());
        assertTrue(provider.isFrameActive());
        view.onPause();
        assertSame(FrameLifeState.JUST_STARTED, provider.getFrameDelegate().getStatus());

        view.finish();
        assertFalse(provider.isFrameReady());
        assertFalse(SwanApp.get().isAvailable());

        // The provider left the runtime: another app's package coming ready builds no frame for it.
        Bundle other = new Bundle();
        other.putString(LaunchParams.M_APP_ID, "otherapp");
        SwanAppController.getRuntime().restoreState(other, "update_tag_by_activity_on_create");
        SwanAppController.getInstance().dispatchEvent(EventNames.PKG_MAINTAIN_FINISH);
        assertFalse(provider.isFrameReady());
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
