package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import com.baidu.baike.activity.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.url.UrlRouter;
import net.testing.NetServer;

/**
 * Web pages: an http or https link goes through UrlRouter to WebActivity, which loads url_key and
 * shows web_title; a PDF opens in the bundled viewer, which ships with the PDF.js build it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    private static WebActivity open(Intent intent) {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void linkOpensTheWebPage() {
        UrlRouter.INSTANCE.openUrl("https://baike.example/item/1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = open(intent);
        assertEquals("https://baike.example/item/1", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void pdfOpensInTheViewer() throws Exception {
        WebActivity page = open(WebActivity.createPdfIntent(RuntimeEnvironment.getApplication(),
                "https://baike.example/a.pdf", "A"));
        assertEquals(WebActivity.PDF_VIEWER_URL_PREFIX + "https%3A%2F%2Fbaike.example%2Fa.pdf",
                shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(AppStart.text(page.getWindow().getDecorView()).contains("A"));
        URI viewer = URI.create(WebActivity.PDF_VIEWER_URL_PREFIX.replace("file:///android_asset/", "").replace("?file=", ""));
        String html = new String(page.getAssets().open(viewer.getPath()).readAllBytes(), StandardCharsets.UTF_8);
        for (String script : new String[]{"../build/pdf.min.js", "../build/pdf.worker.min.js"}) {
            assertTrue(script, html.contains(script));
            page.getAssets().open(viewer.resolve(script).getPath()).close();
        }
    }
}
