package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A launch goes into the runtime and its events reach the handlers registered on a dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class SwanAppRuntimeTest {
    private final List<String> seen = new ArrayList<>();
    private final EventDispatcher dispatcher = new EventDispatcher()
            .register(event -> seen.add(event.eventName + ":" + event.getString(LaunchParams.APP_UPDATE_TAG)),
                    EventNames.APP_OCCUPIED, EventNames.APP_UPDATED, EventNames.APP_PURGED);

    @After
    public void tearDown() {
        SwanAppController.getRuntime().removeCallback(dispatcher);
        SwanAppController.getRuntime().clear();
    }

    private static Bundle launch(String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(LaunchParams.M_APP_ID, appId);
        bundle.putString(LaunchParams.M_APP_KEY, appId + "-key");
        bundle.putString(LaunchParams.M_PAGE, "pages/index");
        return bundle;
    }

    @Test
    public void launchThroughTheWrapperOccupiesTheRuntimeAndTellsTheDispatcher() {
        DelegatingSwanApp runtime = new DelegatingSwanApp();
        runtime.addEventListener(dispatcher);

        runtime.restoreState(launch("app1"), SwanAppRuntime.UPDATE_TAG_ON_CREATE);

        assertEquals("app1", SwanApp.get().getAppId());
        assertEquals("app1-key", runtime.getLaunchInfo().getAppKey());
        assertEquals("pages/index", SwanAppController.getInstance().getApp().getLaunchInfo().getLaunchPage());
        assertTrue(runtime.hasLaunched());
        assertEquals(SwanAppController.STATE_OCCUPIED, runtime.getState());
        assertEquals(List.of(EventNames.APP_OCCUPIED + ":null",
                EventNames.APP_UPDATED + ":" + SwanAppRuntime.UPDATE_TAG_ON_CREATE), seen);
    }

    @Test
    public void updateOfTheSameAppKeepsItAndAnUnlistedTagIsNoLaunch() {
        SwanAppController.getRuntime().addEventListener(dispatcher);
        SwanAppController.getRuntime().restoreState(launch("app2"), SwanAppRuntime.UPDATE_TAG_PREFETCH);
        SwanApp first = SwanApp.get();

        SwanAppController.getRuntime().restoreState(launch("app2"), SwanAppRuntime.UPDATE_TAG_PREFETCH);

        assertSame(first, SwanApp.get());
        assertFalse(SwanAppController.getRuntime().hasLaunched());
        assertEquals(3, seen.size());
        assertEquals(EventNames.APP_UPDATED + ":" + SwanAppRuntime.UPDATE_TAG_PREFETCH, seen.get(2));
    }

    @Test
    public void filtersHoldBackEventsAndClearPurgesTheApp() {
        dispatcher.addFilter(event -> !EventNames.APP_UPDATED.equals(event.eventName));
        SwanAppController.getRuntime().addEventListener(dispatcher);
        SwanAppController.getRuntime().restoreState(launch("app3"), SwanAppRuntime.UPDATE_TAG_ON_NEW_INTENT);

        SwanAppController.getRuntime().clear();

        assertFalse(SwanApp.get().isAvailable());
        assertEquals(SwanAppController.STATE_NONE, SwanAppController.getRuntime().getState());
        assertEquals(List.of(EventNames.APP_OCCUPIED + ":null", EventNames.APP_PURGED + ":null"), seen);
    }

    @Test
    public void bundleWithoutAnAppIdChangesNothing() {
        SwanAppController.getRuntime().addEventListener(dispatcher);
        SwanAppController.getRuntime().restoreState(new Bundle(), SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        assertFalse(SwanApp.get().isAvailable());
        assertTrue(seen.isEmpty());
    }
}
