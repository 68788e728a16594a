package app.taltetor.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionRequester;
import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

/** An RTC room asks the record scope, then the camera scope, then the device permissions. */
@RunWith(RobolectricTestRunner.class)
public class RtcPermissionHelperTest {
    private final List<RtcStatus> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getRuntime().attachActivity(activity);
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().detachActivity(activity);
        SwanAppController.getRuntime().clear();
    }

    private void launch(String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(LaunchParams.M_APP_ID, appId);
        SwanAppController.getRuntime().restoreState(bundle, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
    }

    private static void answerScope(int button) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bothScopesAndHeldPermissionsGrantTheRoom() {
        launch("rtc-grant");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_POSITIVE);
        answerScope(DialogInterface.BUTTON_POSITIVE);

        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_GRANT), results);

        RtcPermissionHelper.authorizeRecord(results::add);
        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_GRANT, RtcStatus.AUTHORIZE_TYPE_GRANT), results);
    }

    @Test
    public void refusedRecordScopeIsTheUsersDenial() {
        launch("rtc-deny");
        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(RtcStatus.AUTHORIZE_ERR_USER_DENY), results);
    }

    @Test
    public void refusedDevicePermissionsAreReportedByWhatIsStillMissing() {
        launch("rtc-system");
        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_POSITIVE);
        answerScope(DialogInterface.BUTTON_POSITIVE);

        PermissionRequester.onRequestPermissionsResult(7202,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_CAMERA_RECORD_DENY), results);
    }

    @Test
    public void withoutAnActivityNothingIsAsked() {
        SwanAppController.getRuntime().detachActivity(activity);
        RtcPermissionHelper.authorizeRecord(results::add);
        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_IGNORE), results);
    }
}
