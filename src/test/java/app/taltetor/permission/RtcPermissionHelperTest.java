package app.taltetor.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.baidu.baike.activity.AppStart;
import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.runtime.SwanAppController;
import net.testing.NetServer;

/**
 * An RTC room of the app the openswan link opened asks the record scope, then the camera scope,
 * then the device permissions, whose answer the system gives to the container.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcPermissionHelperTest {
    private static final String[] CAMERA_AND_RECORD = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final List<RtcStatus> results = new ArrayList<>();
    private ActivityController<? extends Activity> container;
    private Activity activity;

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() throws Exception {
        AppStart.freshStore();
        AppStart.acceptAgreement();
        container = AppStart.openApp("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        activity = container.get();
    }

    @After
    public void tearDown() {
        container.pause().stop().destroy();
        SwanAppController.getRuntime().clear();
        AppStart.closeStore();
    }

    private static void answerScope(int button) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bothScopesAndTheUsersAllowGrantTheRoom() {
        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_POSITIVE);
        answerScope(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(), results);

        shadowOf(activity.getApplication()).grantPermissions(CAMERA_AND_RECORD);
        activity.onRequestPermissionsResult(7202, CAMERA_AND_RECORD,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_GRANT), results);

        // both scopes and permissions are held now: granted without a question
        RtcPermissionHelper.authorizeRecord(results::add);
        assertEquals(List.of(RtcStatus.AUTHORIZE_TYPE_GRANT, RtcStatus.AUTHORIZE_TYPE_GRANT), results);
    }

    @Test
    public void refusedRecordScopeIsTheUsersDenial() {
        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(RtcStatus.AUTHORIZE_ERR_USER_DENY), results);
    }

    @Test
    public void refusedDevicePermissionsAreReportedByWhatIsStillMissing() {
        RtcPermissionHelper.authorizeRecord(results::add);
        answerScope(DialogInterface.BUTTON_POSITIVE);
        answerScope(DialogInterface.BUTTON_POSITIVE);

        activity.onRequestPermissionsResult(7202, CAMERA_AND_RECORD,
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
