package cookie.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dorrario.cookie.CookieManager2;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import app.swan.bridge.CookieSyncInterface;
import app.swan.init.SwanInit;
import swan.core.cookieparse.CacheItem;

/**
 * The registry's cookie sync hands a running mini-app the host's login cookies that its own
 * cookie header lacks, read from the host's cookie store.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieSyncTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void aRunningAppGetsTheLoginCookiesItsHeaderLacks() {
        new CookieManager2().setCookies(".baidu.com", new ArrayList<>(Arrays.asList("BDUSS=u1", "H_WISE_SIDS=s9")));
        CookieSyncInterface sync = SwanServiceLocator.getCookieSyncInterface();

        assertTrue(sync.fillMissingCookies(new ArrayList<>(), "BAIDUID=a1").isEmpty());

        SwanInit.Companion.openScheme("baikeapp://swan/k9x/pages/detail");
        List<CacheItem> items = sync.fillMissingCookies(new ArrayList<>(), "BAIDUID=a1; H_WISE_SIDS=s0");
        assertEquals(1, items.size());
        CacheItem bduss = items.get(0);
        assertEquals("BDUSS", bduss.name);
        assertEquals("u1", bduss.value);
        assertEquals("baidu.com", bduss.domain);
        assertEquals("/", bduss.path);
        assertTrue(bduss.expires > System.currentTimeMillis());
    }
}
