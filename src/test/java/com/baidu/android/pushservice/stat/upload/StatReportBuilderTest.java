package com.baidu.android.pushservice.stat.upload;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The push statistics report: the start-work report carries one request, the full one only records. */
@RunWith(RobolectricTestRunner.class)
public class StatReportBuilderTest {

    @Test
    public void startWorkReportNamesTheRequestAndTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        StatReportBuilder builder = new StatReportBuilder();
        String report = new String(builder.buildStartWorkReport(app), StandardCharsets.ISO_8859_1);
        assertTrue(report.contains("startWork"));
        assertTrue(report.contains("push"));
        assertTrue(report.contains(app.getPackageName()));
        // The push store holds no records here, so there is nothing to send.
        assertNull(builder.buildReport(app));
    }
}
