package com.baidu.kc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.globals.AppGlobals;
import app.sp.SpHelper;
import net.testing.NetServer;

/**
 * A guarded request of an unregistered device is refused as ANTISPAM_ERROR; the app registers the
 * device (/api/system/devicereg) at the anti-spam host that the start's setting names, HttpHelper
 * retries, and the signed request goes through. The app starts as the program does.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamTest {

    /** Before the app starts, which hands the anti-spam host on to its HTTP client. */
    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Test
    public void refusedRequestRegistersTheDeviceAndGoesThroughSigned() {
        // a device the server does not know yet
        AppGlobals.setUserChannel("cuid-antispam-test");
        AppGlobals.appDataDir = "bduss-stand-in-user"; // the stand-in user signed in
        AtomicReference<Object> answer = new AtomicReference<>();
        HttpHelper.request(HttpHelper.api().videoPublishV1("m9", "黄河入海", "lemma", 7, null, null, null,
                0L, "壶口", 1, "[]"), answer::set, answer::set);
        long end = System.currentTimeMillis() + 30_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no answer", answer.get());
        assertEquals(1, ((VideoPublishV1) answer.get()).ret);
        assertFalse(TextUtils.isEmpty(SpHelper.getInstance().getStringForKey(AppPreference.ANTI_SPAM_SIGN_B)));
        assertTrue(NetServer.data().list("videos").toString().contains("\"secondTitle\":\"黄河入海\""));
    }
}
