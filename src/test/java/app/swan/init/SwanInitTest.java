package app.swan.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextProvider;
import app.runtime.EventDispatcher;
import app.runtime.EventNames;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import swan.runtime.core.startup.SwanAppCore;

/** The host's start readies the mini-app runtime, and a baikeapp://swan link launches an app in it. */
@RunWith(RobolectricTestRunner.class)
public class SwanInitTest {
    private final List<Bundle> launches = new ArrayList<>();
    private final EventDispatcher dispatcher = new EventDispatcher()
            .register(event -> launches.add(event.copyBundle()), EventNames.LAUNCH_SWAN);

    @After
    public void tearDown() {
        SwanAppController.getInstance().unregister(dispatcher);
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void startKeepsTheApplicationAndReadiesTheCore() {
        Application application = RuntimeEnvironment.getApplication();
        SwanInit.Companion.initContext(application);
        SwanInit.Companion.init();
        assertSame(application, AppContextProvider.getAppContext());
        assertTrue(SwanAppCore.isInitialized());
    }

    @Test
    public void linkLaunchesTheAppWithItsPageAndSource() {
        SwanAppController.getInstance().register(dispatcher);

        SwanInit.Companion.openScheme("baikeapp://swan/k9x/pages/detail?id=7"
                + "&_baiduboxapp=%7B%22from%22%3A%221201%22%2C%22extraData%22%3A%7B%22a%22%3A1%7D%7D"
                + "&baike_page_from=home");

        SwanApp app = SwanApp.get();
        assertEquals("k9x", app.getAppId());
        assertEquals("pages/detail?id=7&baike_page_from=home", app.getLaunchInfo().getPage());
        assertEquals("1201", app.getLaunchInfo().getSource());
        assertEquals(1, launches.size());
        assertEquals("{\"a\":1}", launches.get(0).getString(LaunchParams.M_EXTRA_DATA));
        assertNotNull(launches.get(0).getString(LaunchParams.LAUNCH_ID));
    }

    @Test
    public void linksOfOtherSchemesOrWithoutAnAppAreNotLaunched() {
        SwanAppController.getInstance().register(dispatcher);
        SwanInit.Companion.openScheme("https://swan/k9x/pages/detail");
        SwanInit.Companion.openScheme("baikeapp://swan/");
        assertTrue(launches.isEmpty());
        assertFalse(SwanApp.get().isAvailable());
    }
}
