package com.baidu.baike.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.baidu.baike.R;
import com.baidu.sapi2.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import server.StandInServer;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;

/**
 * The older internal web page: a loaded lemma page asks the stand-in server whether it is a
 * favourite and its bar toggles that; the page's script messages (a scheme link to
 * AndroidJSInterface.loadUrl) give the guide, the share and the browse history.
 */
@RunWith(RobolectricTestRunner.class)
public class WebInternalTest {
    private static final String PAGE = "https://baike.example/item/熊猫";
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonArray older(String name) {
        return server.data().object("older").getAsJsonObject(name).getAsJsonArray("u1");
    }

    private static String message(int type, String key, String value) {
        return "baidubaike://jsmessage?type=" + type + "&" + key + "=" + Uri.encode(value);
    }

    @Test
    public void aLemmaPageTogglesItsFavouriteAndFollowsItsScriptMessages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebInternalActivity page = Robolectric.buildActivity(WebInternalActivity.class,
                WebInternalActivity.createIntent(host, PAGE, "熊猫")).setup().visible().get();
        View root = page.getWindow().getDecorView();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
        web.getWebViewClient().onPageStarted(page.webView, PAGE, null);
        web.getWebViewClient().onPageFinished(page.webView, PAGE);
        // Signed out, the page offers no favourite and says why.
        View favorite = root.findViewById(R.id.btn_favorite);
        await(() -> favorite.getVisibility() == View.GONE);
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), page.getString(R.string.favorite_no_login_tip)));

        // Signed in (elsewhere), the page loaded again offers it, and it is added.
        AccountManager.getInstance().loginWithSms(null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(android.R.id.edit)).setText("stand-in-user");
        loginPage.findViewById(android.R.id.button1).performClick();
        await(() -> AccountManager.getInstance().isLoggedIn());
        web.getWebViewClient().onPageFinished(page.webView, PAGE);
        await(() -> withText(root, "收藏") != null && favorite.getVisibility() == View.VISIBLE);
        favorite.performClick();
        await(() -> withText(root, "已收藏") != null);
        assertEquals(PAGE, older("favorites").get(0).getAsJsonObject().get("url").getAsString());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        await(() -> !tip.isShowing());

        withText(root, "已收藏").performClick();
        await(() -> withText(root, "收藏") != null);
        assertEquals(3, older("favorites").size());

        WebInternalActivity.JsBridge bridge = (WebInternalActivity.JsBridge) web.getJavascriptInterface("AndroidJSInterface");
        bridge.loadUrl(message(3003, "id", "b1"));
        await(() -> older("history").get(0).getAsJsonObject().has("lemmaId"));
        JsonObject browsed = older("history").get(0).getAsJsonObject();
        assertEquals("b1", browsed.get("lemmaId").getAsString());
        assertEquals(1001, browsed.get("type").getAsInt());
        assertEquals(PAGE, browsed.get("url").getAsString());

        View guide = root.findViewById(R.id.btn_guide);
        assertEquals(View.GONE, guide.getVisibility());
        bridge.loadUrl(message(3001, "customData", "[{\"title\":\"简介\",\"anchor\":\"intro\"},{\"title\":\"历史沿革\",\"anchor\":\"history\"}]"));
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        AlertDialog sections = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("历史沿革", sections.getListView().getAdapter().getItem(1));
        shadowOf(sections).clickOnItem(1);
        assertEquals("location.hash = \"history\"", web.getLastEvaluatedJavascript());
        assertEquals(1, page.guideSelectPositions.get(PAGE.hashCode(), -1));
        bridge.loadUrl(message(3001, "customData", ""));
        assertEquals(View.GONE, guide.getVisibility());

        bridge.loadUrl(message(3002, "title", "熊猫 - 百科"));
        root.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("熊猫 " + PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        View back = root.findViewById(R.id.btn_back);
        assertFalse(back.getVisibility() == View.VISIBLE);
        web.setCanGoBack(true);
        web.getWebChromeClient().onReceivedTitle(page.webView, "熊猫");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, web.getGoBackInvocations());
    }
}
