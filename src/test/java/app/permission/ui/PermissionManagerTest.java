package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
