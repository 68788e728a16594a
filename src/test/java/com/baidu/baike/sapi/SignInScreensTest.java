package com.baidu.baike.sapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.baike.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest version's sign-in screens over the Pass SDK stand-in's page: the login and the social
 * login sign the named user in and close with RESULT_OK; the forgotten-password page's back
 * control closes its screen, as it has no page to go back to.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
    }

    private static void submit(Activity screen, String name) {
        SapiWebView page = screen.findViewById(R.id.sapi_webview);
        ((EditText) page.findViewById(android.R.id.edit)).setText(name);
        page.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void loginSignsInAndCloses() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(screen, "");
        assertFalse(SapiAccountManager.getInstance().isLogin());
        assertFalse(screen.isFinishing());

        submit(screen, "小明");
        assertEquals("小明", SapiAccountManager.getInstance().getSession().displayname);
        assertTrue(screen.loginHandled);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void socialLoginSignsInWithItsAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)
                .putExtra("social_type", com.baidu.sapi2.e.a.f.QQ);
        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class, intent).setup().get();
        submit(screen, "小红");
        assertEquals("QQ:小红", SapiAccountManager.getInstance().getSession().displayname);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgottenPasswordBackClosesTheScreen() {
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        screen.findViewById(R.id.sapi_webview).findViewById(android.R.id.button2).performClick();
        assertTrue(screen.isFinishing());
    }
}
