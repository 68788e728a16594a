package com.baidu.kc.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.common.klog.core.KLogManager;
import com.baidu.kc.conf.AppPreference;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * klog started as the app starts it reads its upload address from the log server, and a page
 * stay reported through StayTimeStat reaches that server once the log files are uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        KlogInitializer.OPERATE_RULE_URL = server.baseUrl() + "api/config/eureka";
        KlogInitializer.OPERATE_UPLOAD_URL = server.baseUrl() + "klog/eureka";
        AppGlobals.userChannel = "cuid-stat";
        AppGlobals.channel = "official";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageStayIsUploadedToTheLogServer() {
        KlogInitializer.initKlog(RuntimeEnvironment.getApplication(), "42", "", true);
        waitFor(() -> (server.baseUrl() + "klog/eureka")
                .equals(SpHelper.getInstance().getStringForKey(AppPreference.LOG_REPORT_ADDRESS)));

        StayTimeStat.onPageResume(null, "lemma_detail", "push", "home", null);
        KLogManager.getInstance().forceRefreshAndUploadFile();
        waitFor(() -> server.data().list("klog").size() > 0);

        boolean found = false;
        for (JsonElement line : server.data().list("klog")) {
            found |= line.getAsString().contains("lemma_detail");
        }
        assertTrue(server.data().list("klog").toString(), found);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
