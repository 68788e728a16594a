package com.baidu.swan.apps.embed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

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
 * A mini-app embedded as a view of a host screen: the launch answered to the view's embed id
 * ("event_launch_embed") makes the embedded frame the runtime's frame with the app in it, a launch
 * for another view is not taken, and finishing the view lets the runtime go.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanAppEmbedViewTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    /**
     * @return a view shown in the host's content, opened on the app url
     */
    public static SwanAppEmbedView newView(Activity host, String appUrl) {
        SwanAppEmbedView view = new SwanAppEmbedView(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        view.onAppLaunch(appUrl, host);
        return view;
    }

    public static void launch(String embedId, String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(LaunchParams.EMBED_ID, embedId);
        bundle.putString(LaunchParams.M_APP_ID, appId);
        SwanAppController.getInstance().dispatchEvent(EventNames.LAUNCH_EMBED, bundle);
    }

    @Test
    public void launchForTheViewRunsTheAppInItsFrameAndFinishReleasesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppEmbedView view = newView(host, "baiduboxapp://swan/embedapp/pages/index");

        launch("another_view", "otherapp");
        assertFalse(SwanApp.get().isAvailable());

        launch(view.getEmbedId(), "embedapp");
        assertEquals("embedapp", SwanApp.get().getAppId());
        assertEquals("embedapp", view.getLaunchAppId());
        assertSame(view, SwanAppEmbedManager.getInstance().getEmbedView());
        assertSame(SwanAppEmbedManager.getInstance().getEmbedLifecycle(), SwanAppController.getInstance().getCallback());
        assertEquals(SwanFrameContainerType.EMBED_VIEW,
                SwanAppController.getInstance().getCallback().getFrameContainerType());
        assertSame(host, SwanAppController.getInstance().getActivity());
        assertTrue(SwanAppController.getInstance().getCallback().isPageReady());

        view.finish();
        assertNull(SwanAppEmbedManager.getInstance().getEmbedView());
        assertNull(SwanAppController.getInstance().getCallback());
        assertFalse(SwanApp.get().isAvailable());
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void launchForAViewWhoseActivityIsFinishingIsNotTaken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppEmbedView view = newView(host, "baiduboxapp://swan/lateapp");
        host.finish();

        launch(view.getEmbedId(), "lateapp");

        assertFalse(SwanApp.get().isAvailable());
        assertNull(SwanAppEmbedManager.getInstance().getEmbedView());
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
