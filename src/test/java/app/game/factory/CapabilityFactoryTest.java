package app.game.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;

/** The game capabilities the host hands out follow the page shown and the package manager. */
@RunWith(RobolectricTestRunner.class)
public class CapabilityFactoryTest {

    @After
    public void tearDown() {
        SwanAppController.getInstance().setShownPage(null);
    }

    @Test
    public void readyOnlyOnceTheShownPageIsInAWindow() {
        GameCapabilities capabilities = CapabilityFactory.getCapabilities();
        assertSame(capabilities, CapabilityFactory.getCapabilities());
        assertFalse(capabilities.isReady());
        // No package has been installed by the package manager yet.
        assertFalse(capabilities.isInstalled());

        GuideConfigModel page = new GuideConfigModel("p1", "wv1", null, "portrait");
        SwanAppController.getInstance().setShownPage(page);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        page.setContentView(view);
        assertFalse(capabilities.isReady());

        activity.setContentView(view);
        assertTrue(capabilities.isReady());
    }
}
