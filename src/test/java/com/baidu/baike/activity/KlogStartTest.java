package com.baidu.baike.activity;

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
import server.StandInServer;

/**
 * klog starts with the other SDKs once the agreement is accepted, uploading to the address kept in
 * the LOG_REPORT_ADDRESS setting (here the stand-in server's log service).
 */
@RunWith(RobolectricTestRunner.class)
public class KlogStartTest {
    private StandInServer server;

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
        server = StandInServer.start();
        KlogInitializer.OPERATE_RULE_URL = server.baseUrl() + "api/config/eureka";
    }

    @After
    public void tearDown() {
        server.stop();
        AppStart.closeStore();
    }

    @Test
    public void aStatisticReachesTheLogServerAfterTheAgreement() {
        SpHelper.getInstance().putStringForKey(AppPreference.LOG_REPORT_ADDRESS, server.baseUrl() + "klog/eureka");
        AppStart.acceptAgreement();

        Statistics.onClick("home_banner_click");
        long end = System.currentTimeMillis() + 30_000;
        // the line is written to klog's file in the background: upload again until it has been
        for (int i = 0; !server.data().list("klog").toString().contains("home_banner_click") && System.currentTimeMillis() < end; i++) {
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
        assertTrue(server.data().list("klog").toString(), server.data().list("klog").toString().contains("home_banner_click"));
    }
}
