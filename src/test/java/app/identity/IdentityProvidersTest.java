package app.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config4.AppConfig;
import app.config4.AppInitializer;
import app.core.channel.device.IdProvider;
import app.core.common.FeatureFlags;
import app.core.common.PrivacyCheck;
import app.core.service.runtime.locator.ServiceLocator;

/**
 * The host's identity providers as the service registry hands them out: ids from the
 * initializer's config, privacy allowed only once the initializer is ready, every feature off.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityProvidersTest {

    @After
    public void tearDown() {
        AppInitializer.INSTANCE.setConfig(null);
        AppInitializer.INSTANCE.setInitializedFlag(true);
    }

    @Test
    public void providersAnswerFromTheInitializer() {
        IdProvider ids = ServiceLocator.getService(IdProvider.class);
        assertSame(ids, ServiceLocator.getService(IdProvider.class));
        assertNull(ids.getPrimaryId());
        AppInitializer.INSTANCE.setConfig(new AppConfig().withTag("tag-1").withUserId("u-9").withChannel("ch-2"));
        assertEquals("tag-1", ids.getPrimaryId());
        assertEquals("u-9", ids.getTertiaryId());
        assertEquals("ch-2", ids.getDeviceId());
        assertEquals("/a/b", ids.applyOverride("/a/b", true));

        PrivacyCheck privacy = ServiceLocator.getService(PrivacyCheck.class);
        AppInitializer.INSTANCE.setInitializedFlag(false);
        assertFalse(privacy.isPrivacyAllowed());
        AppInitializer.INSTANCE.setInitializedFlag(true);
        assertTrue(privacy.isPrivacyAllowed());

        FeatureFlags flags = ServiceLocator.getService(FeatureFlags.class);
        assertFalse(flags.isEnabled());
        assertFalse(flags.isKnownId("any"));
        assertNull(flags.getNames());
    }
}
