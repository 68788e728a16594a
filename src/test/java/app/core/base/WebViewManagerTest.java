package app.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.app.Dialog;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.widget.EditText;

import com.baidu.baike.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A page's location request needs a running app, the app's location scope and the device
 * permission; host responses become the kernel's.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebViewManager manager = new WebViewManager(activity);
    private final List<String> answers = new ArrayList<>();

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private void askForLocation() {
        shadowOf(manager.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://page.example",
                (origin, allow, retain) -> answers.add(origin + ":" + allow));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationNeedsARunningAppItsScopeAndTheDevicePermission() {
        askForLocation();
        assertEquals(Collections.singletonList("https://page.example:false"), answers);

        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "sapp_shiwu");
        SwanAppController.getRuntime().restoreState(launch, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        askForLocation();
        AlertDialog scopeDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(scopeDialog);
        scopeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://page.example:true", answers.get(1));
    }

    /** The page's alert, prompt and confirm, its certificate warning and its sign-in are the host's dialogs, answered by the user. */
    @Test
    public void thePagesDialogsAnswerWithTheUsersChoice() {
        android.webkit.WebChromeClient chrome = shadowOf(manager.webView).getWebChromeClient();
        JsResult.ResultReceiver script = result -> answers.add(result instanceof JsPromptResult
                ? ((JsPromptResult) result).getStringResult() : String.valueOf(result.getResult()));
        assertTrue(chrome.onJsAlert(manager.webView, "https://page.example", "保存成功", new JsResult(script)));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        chrome.onJsPrompt(manager.webView, "https://page.example", "你的名字？", "小百", new JsPromptResult(script));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.value)).setText("百科");
        prompt.findViewById(R.id.positive_button).performClick();
        assertEquals(List.of("true", "百科"), answers);
        JsResult confirm = new JsResult(script);
        chrome.onJsConfirm(manager.webView, "https://page.example", "删除吗？", confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        assertTrue(shadowOf(confirm).wasCancelled());

        SslCertificate certificate = new SslCertificate("CN=page.example", "CN=Test CA", new Date(0), new Date(1000));
        shadowOf(manager.webView).getWebViewClient().onReceivedSslError(manager.webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }
        }, new SslError(SslError.SSL_EXPIRED, certificate, "https://page.example/"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.hv_btn_content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        assertEquals("proceed", answers.get(2));

        shadowOf(manager.webView).getWebViewClient().onReceivedHttpAuthRequest(manager.webView, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answers.add(username + "/" + password);
            }
        }, "page.example", "members");
        Dialog signIn = ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(R.id.dialog_custom_content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("baike");
        ((EditText) form.getChildAt(1)).setText("secret");
        signIn.findViewById(R.id.positive_button).performClick();
        assertEquals("baike/secret", answers.get(3));
    }

    @Test
    public void aHostResponseBecomesTheKernelsResponse() {
        android.webkit.WebResourceResponse host = new android.webkit.WebResourceResponse("text/html", "utf-8", 203,
                "Cached", Collections.singletonMap("X-From", "cache"), new ByteArrayInputStream(new byte[0]));
        com.baidu.webkit.sdk.WebResourceResponse kernel = manager.resourceInterceptor.converter.convertResponse(host);
        assertEquals(203, kernel.getStatusCode());
        assertEquals("text/html", kernel.getMimeType());
        assertEquals("cache", kernel.getResponseHeaders().get("X-From"));
    }
}
