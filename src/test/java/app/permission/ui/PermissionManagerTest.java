package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.tools.AppResources;

/** A granted permission answers at once; one denied for good opens the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private final List<String> calls = new ArrayList<>();

    private final PermissionManager.PermissionCallback callback = new PermissionManager.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            calls.add("granted");
        }

        @Override
        public void onRationaleNeeded() {
            calls.add("rationale");
        }

        @Override
        public void onSettingsDialogShown() {
            calls.add("settings");
        }
    };

    /** The settings dialog is shared by the process; each test starts with it closed. */
    @After
    public void closeTheSettingsDialog() {
        if (PermissionManager.getInstance().dialog != null) {
            PermissionManager.getInstance().dialog.dismiss();
        }
    }

    @Test
    public void grantedAnswersAtOnceAndAPermanentDenialShowsTheSettingsDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);

        PermissionManager.getInstance().requestPermission(activity, Manifest.permission.RECORD_AUDIO, callback);
        assertEquals(List.of("granted"), calls);

        PermissionManager.getInstance().requestPermission(activity, Manifest.permission.CAMERA, callback);
        assertTrue(calls.size() == 1);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        PermissionRequester.RequestFragment fragment = (PermissionRequester.RequestFragment) activity
                .getSupportFragmentManager().findFragmentByTag(PermissionRequester.FRAGMENT_TAG);
        fragment.onRequestPermissionsResult(PermissionRequester.RequestFragment.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("granted", "settings"), calls);
        TextView message = ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes2.text_dialog_content);
        assertTrue(message.getText().toString(), message.getText().toString().contains("相机"));
    }

    @Test
    public void aLaterPageDenyingLocationForGoodIsToldOfLocation() {
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        deniedForGood(first, Manifest.permission.CAMERA).dismiss();
        first.destroy();
        Dialog dialog = deniedForGood(Robolectric.buildActivity(FragmentActivity.class).setup(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        TextView message = dialog.findViewById(AppResources.IdRes2.text_dialog_content);
        assertTrue(message.getText().toString(), message.getText().toString().contains("位置"));
    }

    /** The page asks for the permission and the user denies it for good: the settings dialog shows. */
    private Dialog deniedForGood(ActivityController<FragmentActivity> page, String permission) {
        PermissionManager.getInstance().requestPermission(page.get(), permission, callback);
        PermissionRequester.RequestFragment fragment = (PermissionRequester.RequestFragment) page.get()
                .getSupportFragmentManager().findFragmentByTag(PermissionRequester.FRAGMENT_TAG);
        fragment.onRequestPermissionsResult(PermissionRequester.RequestFragment.REQUEST_CODE,
                new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
