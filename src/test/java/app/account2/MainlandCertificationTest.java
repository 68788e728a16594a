package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.baidu.kc.network.AuthCallbackV1;
import com.baidu.kc.network.AuthSubmitV1;
import com.baidu.kc.network.HttpHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * The mainland path of the certification as AuthAreaFragment runs it: the face check (with bind
 * phone and real name before it) through the Pass stand-in, its key sent to auth/callback, then
 * the certification form submitted, on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainlandCertificationTest {
    private StandInServer server;
    private Activity activity;
    private final List<String> faceChecks = new ArrayList<>();
    private final AuthPassportUtils.VerifyCallback verify = new AuthPassportUtils.VerifyCallback() {
        @Override
        public void onFail() {
            faceChecks.add("fail");
        }

        @Override
        public void onSuccess(String callbackKey) {
            faceChecks.add(callbackKey);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        HttpHelper.init(app, true, o -> { }, false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        AccountManager.getInstance().logout();
        AuthRequestManager.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    private void signIn() {
        StandInLogin.signIn("stand-in-user");
    }

    /** Sends a request of the manager and runs the main looper until its answer is there. */
    private static Object answer(java.util.function.Consumer<AuthRequestManager.ResultCallback> request)
            throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(result::set);
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void faceCheckKeyCertifiesTheSubmittedLemma() throws InterruptedException {
        signIn();
        AuthPassportUtils.checkFaceId(activity, verify);
        assertEquals(1, faceChecks.size());
        String key = faceChecks.get(0);
        assertTrue(key, key.startsWith(AccountManager.getInstance().getUid() + "-"));
        // the account has a real name now: the next check goes straight to the face
        AuthPassportUtils.checkFaceId(activity, verify);
        assertEquals(2, faceChecks.size());

        assertTrue(answer(c -> AuthRequestManager.getInstance().loadCelebrityInfo(c)) != null);
        AuthCallbackV1 callback = (AuthCallbackV1) answer(c -> AuthRequestManager.getInstance().loadAuthCallback(key, c));
        assertEquals(1, callback.result);
        AuthSubmitV1 submit = (AuthSubmitV1) answer(c -> AuthRequestManager.getInstance()
                .submitAuth(1, "长城", 1, 11, "{}", c));
        assertEquals(1, submit.result);

        JsonObject record = server.data().object("celebrities").getAsJsonObject("bduss-stand-in-user");
        assertEquals(1, record.getAsJsonObject("audit").get("authStatus").getAsInt());
        assertEquals("长城", record.getAsJsonObject("lemma").get("lemmaTitle").getAsString());
    }

    @Test
    public void signedOutTheFaceCheckFailsAndASubmitWithoutItsKeyIsRefused() throws InterruptedException {
        AuthPassportUtils.checkFaceId(activity, verify);
        assertEquals(List.of("fail"), faceChecks);

        signIn();
        assertTrue(answer(c -> AuthRequestManager.getInstance().loadCelebrityInfo(c)) != null);
        AuthSubmitV1 submit = (AuthSubmitV1) answer(c -> AuthRequestManager.getInstance()
                .submitAuth(1, "长城", 1, 11, "{}", c));
        assertEquals(4008, submit.result);
    }
}
