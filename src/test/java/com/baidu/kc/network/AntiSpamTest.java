package com.baidu.kc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * A guarded request of an unregistered device is refused as ANTISPAM_ERROR; the app registers the
 * device (/api/system/devicereg), HttpHelper retries, and the signed request goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamTest {
    private StandInServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        AppGlobals.deviceId = server.baseUrl();
        AppGlobals.setUserChannel("cuid-antispam-test");
        HttpHelper.init(app, true, o -> { }, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedRequestRegistersTheDeviceAndGoesThroughSigned() {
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
        assertEquals("黄河入海", server.data().list("videos").get(0).getAsJsonObject().get("secondTitle").getAsString());
    }
}
