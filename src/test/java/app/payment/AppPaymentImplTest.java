package app.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.service.runtime.locator.ServiceLocator;
import app.swan.bridge.JsBridgeHandler;

/** The in-app payment bridge as the host's registry hands it out: one shared handler that takes no payment. */
@RunWith(RobolectricTestRunner.class)
public class AppPaymentImplTest {

    @Test
    public void registryHandsOutTheSharedHandlerThatDeclines() {
        JsBridgeHandler handler = ServiceLocator.getService(JsBridgeHandler.class);
        assertTrue(handler instanceof AppPaymentImpl);
        assertSame(handler, ServiceLocator.getService(JsBridgeHandler.class));
        assertFalse(handler.canHandle(RuntimeEnvironment.getApplication()));
    }
}
