package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount.InvokeScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.core.base.SignIn;
import app.core.service.runtime.locator.ServiceLocator;
import app.game.factory.SwanServiceLocator;

/**
 * The host's mini-app account as the runtime's registry hands it out: the host's sign-in state, and
 * the BDUSS cookie added to https requests to the host's own server only while a user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanAppAccountTest {

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
    }

    @Test
    public void theRegisteredAccountFollowsTheHostsSignInAndAddsItsCookieToTheHostsServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signedOut(app);
        ISwanAppAccount account = SwanServiceLocator.getSwanAppAccount();
        assertTrue(account instanceof SwanAppAccount);
        assertTrue(ServiceLocator.getService(ISwanAppAccount.class) instanceof SwanAppAccount);
        String url = "https://" + Uri.parse(ApiConfig.baseUrl).getHost() + "/ma/open/openid";

        assertFalse(account.e(app));
        assertEquals("a=1", account.appendBdussCookie(url, "a=1", InvokeScene.SCENE_REQUEST));

        SignIn.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(account.e(app));
        String bduss = account.getBduss(app);
        assertFalse(bduss.isEmpty());
        assertEquals("a=1; BDUSS=" + bduss, account.appendBdussCookie(url, "a=1", InvokeScene.SCENE_REQUEST));
        assertEquals("a=1; BDUSS=" + bduss, account.appendBdussCookie(url, "a=1; ", InvokeScene.SCENE_REQUEST));
        assertEquals("BDUSS=" + bduss, account.appendBdussCookie(url, null, InvokeScene.SCENE_REQUEST));
        // One token at most; none over http, none to another server outside the app's whitelist.
        assertEquals("bduss=old", account.appendBdussCookie(url, "bduss=old", InvokeScene.SCENE_REQUEST));
        assertEquals("a=1", account.appendBdussCookie(url.replace("https", "http"), "a=1", InvokeScene.SCENE_REQUEST));
        assertEquals("a=1", account.appendBdussCookie("https://other.example/x", "a=1", InvokeScene.SCENE_REQUEST));
    }
}
