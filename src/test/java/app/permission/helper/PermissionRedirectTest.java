package app.permission.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.baike.utils.InvokeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import app.globals.AppGlobals;

/** The first storage request goes to the system; later ones, still denied, are forwarded by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRedirectTest {

    @Test
    public void onlyTheFirstDeniedStorageRequestReachesTheSystem() {
        Application application = RuntimeEnvironment.getApplication();
        AppGlobals.initialize(application, 1, new HashMap<>());
        InvokeHandler.permissionRequested = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};

        PermissionHelper.requestPermissions(activity, storage, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        PermissionHelper.requestPermissions(activity, storage, 8);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        assertEquals("requestPermissions", sent.get(sent.size() - 1).getStringExtra("data"));
    }

    @Test
    public void withStorageGrantedACameraRequestReachesTheSystem() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication(), 1, new HashMap<>());
        InvokeHandler.permissionRequested = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 9);
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void withStorageDeniedACameraRequestAfterTheFirstReachesTheSystem() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication(), 1, new HashMap<>());
        InvokeHandler.permissionRequested = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 10);
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
