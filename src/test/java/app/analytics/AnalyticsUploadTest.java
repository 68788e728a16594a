package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.baidu.kc.nlog.NLogConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import app.log.AppLogger;
import app.log2.NLog;
import app.log2.NetUtil;

/**
 * AnalyticsLogger's events go through NLog's tracker into its record files, and the uploader
 * thread posts them, gzipped, to the tracker's address while the app is in the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        // NLog's state is static and outlives the test in Robolectric's sandbox
        NLog.initialized = false;
    }

    @Test
    public void aClickIsPostedToTheLogEndpointOnceTheAppIsInTheForeground() throws Exception {
        final BlockingQueue<String[]> received = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log/common/v.gif", exchange -> {
            InputStream body = new GZIPInputStream(exchange.getRequestBody());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body.transferTo(out);
            received.add(new String[]{exchange.getRequestURI().getQuery(), out.toString("UTF-8")});
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String logUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/log/common/v.gif";

        final Application application = RuntimeEnvironment.getApplication();
        AppLogger.init(application);
        AnalyticsLogger.EventTracker.init(application, false, () -> {
            NLog.init(application, new NLogConfig.Builder().setEnabled(true).setSendInterval(1)
                    .setSendIntervalWifi(1).build(), false);
            NLog.setSessionId("cuid-1");
            NLog.logEventWithParams("baike", logUrl, NetUtil.buildParams(),
                    NetUtil.buildParams("app_name", "demoapp", "platform", "app"));
            return kotlin.Unit.INSTANCE;
        });

        Robolectric.buildActivity(Activity.class).setup();
        AnalyticsLogger.EventTracker.logClick("home_tab", "search");
        // The uploader thread scans on its own clock: keep the time moving until it has posted.
        String[] request = null;
        for (int i = 0; i < 50 && request == null; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            request = received.poll(200, TimeUnit.MILLISECONDS);
        }
        assertTrue("nothing was posted", request != null);
        assertTrue(request[0], request[0].contains("app_name=demoapp"));
        String record = URLDecoder.decode(request[1].trim(), "UTF-8");
        assertTrue(record, record.contains("\"stype\":\"click\"") && record.contains("ename\\\":\\\"search"));
        assertTrue(record, record.contains("active=1"));
        assertEquals(1, request[1].trim().split("\n").length);
    }
}
