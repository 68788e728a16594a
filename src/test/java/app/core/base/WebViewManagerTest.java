package app.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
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
