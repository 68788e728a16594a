package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.common.klog.core.KLogManager;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.statistics.KlogInitializer;
import com.baidu.kc.statistics.Statistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sp.SpHelper;
import net.testing.NetServer;
import server.Data;

/**
 * klog starts with the other SDKs once the agreement is accepted, uploading to the start's upload
 * address (no address kept yet in the LOG_REPORT_ADDRESS setting) and keeping the one that its rule
 * address answers: both are the stand-in server's log service.
 */
@RunWith(RobolectricTestRunner.class)
public class KlogStartTest {

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    @Test
    public void aStatisticReachesTheLogServerAfterTheAgreement() {
        Data server = NetServer.data();
        AppStart.acceptAgreement();

        Statistics.onClick("home_banner_click");
        long end = System.currentTimeMillis() + 30_000;
        // the line is written to klog's file and the rule fetched in the background: upload again
        // until both have come
        for (int i = 0; (!server.list("klog").toString().contains("home_banner_click")
                || SpHelper.getInstance().getStringForKey(AppPreference.LOG_REPORT_ADDRESS).isEmpty())
                && System.currentTimeMillis() < end; i++) {
            if (i % 20 == 0) {
                KLogManager.getInstance().forceRefreshAndUploadFile();
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(server.list("klog").toString(), server.list("klog").toString().contains("home_banner_click"));
        assertEquals(KlogInitializer.OPERATE_UPLOAD_URL, SpHelper.getInstance().getStringForKey(AppPreference.LOG_REPORT_ADDRESS));
    }
}
