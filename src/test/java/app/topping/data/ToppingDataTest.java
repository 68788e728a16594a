package app.topping.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.baidu.swan.apps.database.topping.SwanAppToppingHelper;
import app.session.model.SessionRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.account3.AccountManager;
import app.swan.account.AccountUtils;
import app.topping.contract.ToppingContract;
import net.testing.NetServer;

/**
 * The topped mini-apps: when the user signs in, the host's list is replaced by the
 * server's; an app of the history is topped by its key, at most nine are, and untopping removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToppingDataTest {

    @Before
    public void setUp() {
        NetServer.baseUrl();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().accountInfo = null;
        ToppingDataManager.INSTANCE.clearTopping();
    }

    private static List<String> toppedKeys() {
        List<String> keys = new ArrayList<>();
        for (SessionRecord record : ToppingDataManager.INSTANCE.getToppingList()) {
            keys.add(record.token);
        }
        return keys;
    }

    private static void addHistory(String appKey) {
        ContentValues values = new ContentValues();
        values.put("app_id", appKey);
        values.put("app_name", "name of " + appKey);
        values.put("app_icon", "static/avatar.png");
        values.put("frame_type", 0);
        values.put("pay_protected", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ToppingContract.getContentUri(), values);
    }

    @Test
    public void signingInReplacesTheToppedAppsWithTheServersList() throws Exception {
        addHistory("sapp_local");
        assertEquals(1, ToppingDataManager.INSTANCE.addTopping(Collections.singletonList("sapp_local"), 1L));
        AccountManager.AccountInfo user = new AccountManager.AccountInfo();
        user.bduss = "bduss-stand-in-user";
        AccountManager.getInstance().accountInfo = user;

        SwanAppToppingHelper.registerLoginStatusChangedListener();
        AccountUtils.INSTANCE.notifyChange(true);
        // the server's list is fetched and stored on the host's workers
        List<String> expected = Arrays.asList("sapp_zhiwu", "sapp_shiwu");
        for (long end = System.currentTimeMillis() + 60_000; !expected.equals(toppedKeys())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(expected, toppedKeys());
        assertEquals("百科植物", ToppingDataManager.INSTANCE.getToppingList().get(0).userName);
        assertFalse(ToppingDataManager.INSTANCE.isTopping("sapp_local"));
    }

    @Test
    public void appsOfTheHistoryAreToppedUpToNineAndUntopped() {
        for (int i = 1; i <= 10; i++) {
            addHistory("sapp_" + i);
        }
        assertEquals(ToppingDataManager.ERROR_APP_NOT_FOUND,
                ToppingDataManager.INSTANCE.addTopping(Collections.singletonList("sapp_unknown"), 1L));
        List<String> nine = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            nine.add("sapp_" + i);
        }
        assertEquals(9, ToppingDataManager.INSTANCE.addTopping(nine, 100L));
        // topping one again counts once; a tenth is refused
        assertEquals(1, ToppingDataManager.INSTANCE.addTopping(Collections.singletonList("sapp_1"), 200L));
        assertEquals("sapp_1", toppedKeys().get(0));
        assertEquals(ToppingDataManager.ERROR_LIMIT_EXCEEDED,
                ToppingDataManager.INSTANCE.addTopping(Collections.singletonList("sapp_10"), 300L));

        assertEquals(2, ToppingDataManager.INSTANCE.deleteTopping(Arrays.asList("sapp_1", "sapp_2")));
        assertFalse(ToppingDataManager.INSTANCE.isTopping("sapp_1"));
        assertTrue(ToppingDataManager.INSTANCE.isTopping("sapp_3"));
        assertEquals(7, toppedKeys().size());
    }
}
