package com.baidu.eureka.page.authentication.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.baidu.eureka.page.authentication.util.KsContainerActivity;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.network.HttpHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account2.AuthRequestManager;
import app.account2.StandInLogin;
import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * A certified user changes the identity on the card: the page opened from the upgrade dialog shows
 * the identity and its proof, and submits the new description with the proof to the stand-in
 * server, where it waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthIdentityChangeTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        // the app's base-URL setting, which an earlier start in this sandbox may have set
        SpHelper.getInstance().putStringForKey(AppPreference.DEBUG_HOST, server.baseUrl());
        HttpHelper.init(app, true, o -> { }, false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        StandInLogin.signIn("certified");
        AuthRequestManager.getInstance().clear();
        AuthRequestManager.getInstance().loadCelebrityInfo(data -> { }, true);
        for (int i = 0; i < 50 && record() == null; i++) {
            settle();
        }
        JsonObject record = record();
        record.getAsJsonObject("audit").addProperty("authStatus", 90);
        JsonObject proof = new JsonObject();
        proof.addProperty("url", "http://127.0.0.1/proof.png");
        proof.addProperty("picId", "p1");
        proof.addProperty("width", 100);
        proof.addProperty("height", 80);
        JsonArray materials = new JsonArray();
        materials.add(proof);
        JsonObject identity = new JsonObject();
        identity.addProperty("description", "歌手");
        identity.add("materials", materials);
        record.add("identity", identity);
        AuthRequestManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        AuthRequestManager.getInstance().clear();
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private JsonObject record() {
        return server.data().object("celebrities").getAsJsonObject("bduss-certified");
    }

    @Test
    public void theNewIdentityIsSubmittedWithItsProofForReview() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AuthIdentityChangeFragment.Companion.startFromContext(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        KsContainerActivity activity = Robolectric.buildActivity(KsContainerActivity.class, intent).setup().get();
        settle();
        AuthIdentityChangeFragment page =
                (AuthIdentityChangeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AuthIdentityChangeViewModel viewModel = page.viewModel;
        assertEquals("更新身份", viewModel.titleText.get());
        assertEquals(1, viewModel.adapter.getImageList().size());

        EditText input = activity.findViewById(com.baidu.baike.R.id.auth_input);
        assertEquals("歌手", input.getText().toString());
        input.setText("  ");
        assertFalse(viewModel.titleEnabled.get());
        input.setText(" 主持人 ");
        assertTrue(viewModel.titleEnabled.get());

        viewModel.rightTextOnClick();
        settle();
        JsonObject identity = record().getAsJsonObject("identity");
        assertEquals("主持人", identity.get("description").getAsString());
        assertEquals("p1", identity.getAsJsonArray("materials").get(0).getAsJsonObject().get("picId").getAsString());
        assertEquals(1, identity.getAsJsonObject("audit").get("authStatus").getAsInt());
        assertTrue(activity.isFinishing());
    }
}
