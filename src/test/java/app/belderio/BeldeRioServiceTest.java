package app.belderio;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.cpu.booster.CpuBoosterApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cpu_booster module's service: one shared manager; a boost needs a business key, and a
 * failing engine is reported to the stats' exception handler, not to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class BeldeRioServiceTest {

    @Test
    public void boosterNeedsBusinessKeyAndKeepsEngineFailuresFromCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CpuBoosterApi api = new BeldeRioService().getApi();
        assertSame(BeldeRioManager.getInstance(), api);
        try {
            api.startBooster(app, "");
            fail("an empty business key is refused");
        } catch (RuntimeException expected) {
        }
        // Before preInit the engine refuses to start; the manager logs that and returns.
        api.startBoosterWithTimeout(app, "video_play", 500);
        api.preInit(app);
        api.startBooster(app, "video_play");
    }
}
