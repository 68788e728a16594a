package com.baidu.ugc.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.kc.videoclip.local.LocalVideoActivity;
import com.baidu.ugc.camera.AspectGLSurfaceView;
import com.baidu.ugc.feature.authority.view.AuthorityConfigView;
import com.baidu.ugc.ui.module.CountDownDisplayView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The capture screen, opened from the local video grid's capture cell: without the camera and
 * microphone it shows the permission page and asks; with them the recorder previews, the record
 * button starts and stops it (after the timer's countdown, which a cancelled touch on the preview
 * leaves running), and finishAll closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UgcVideoCaptureActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FakeMediaStore.install(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                new Object[]{1L, "/sdcard/DCIM/river.mp4", 65000L});
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** The local video grid's capture cell starts the capture, as the app does. */
    private UgcVideoCaptureActivity openFromCaptureCell() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalVideoActivity.launch(host);
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = local.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        Intent capture = shadowOf(local).getNextStartedActivity();
        assertEquals(UgcVideoCaptureActivity.class.getName(), capture.getComponent().getClassName());
        UgcVideoCaptureActivity activity = Robolectric.buildActivity(UgcVideoCaptureActivity.class, capture).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AuthorityConfigView findAuthorityView(UgcVideoCaptureActivity activity) {
        ViewGroup root = activity.findViewById(R.id.ui_contener);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof AuthorityConfigView) {
                return (AuthorityConfigView) root.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isPreviewing(UgcVideoCaptureActivity activity) {
        ViewGroup preview = activity.findViewById(R.id.view_record_preview);
        return preview.getChildCount() == 1 && preview.getChildAt(0) instanceof AspectGLSurfaceView;
    }

    @Test
    public void deniedPermissionsShowThePermissionPageAndNoPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        UgcVideoCaptureActivity activity = openFromCaptureCell();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AuthorityConfigView authority = findAuthorityView(activity);
        assertEquals(View.VISIBLE, authority.getVisibility());
        assertEquals(activity.getString(R.string.ugc_authority_camera_denied),
                ((TextView) authority.findViewById(R.id.ugc_authority_camera)).getText().toString());
        assertFalse(isPreviewing(activity));
        assertFalse(activity.isFinishing());

        // Granted in the settings meanwhile: the page's button checks again and the preview starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        authority.findViewById(R.id.ugc_authority_button).performClick();
        assertTrue(isPreviewing(activity));
    }

    @Test
    public void grantedPermissionsPreviewRecordAndFinishAllClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UgcVideoCaptureActivity activity = openFromCaptureCell();

        assertEquals(null, findAuthorityView(activity));
        assertTrue(isPreviewing(activity));

        TextView record = activity.findViewById(R.id.ugc_capture_record_button);
        record.performClick();
        assertTrue(record.isSelected());
        assertEquals(activity.getString(R.string.ugc_capture_record_stop), record.getText().toString());
        // Close while recording stops the recorder and keeps the screen.
        activity.onCloseClicked();
        assertFalse(record.isSelected());
        assertFalse(activity.isFinishing());
        record.performClick();
        assertTrue(record.isSelected());
        record.performClick();
        assertFalse(record.isSelected());
        assertEquals(activity.getString(R.string.ugc_capture_record_start), record.getText().toString());

        UgcVideoCaptureActivity.finishAll();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledTouchOnThePreviewLeavesTheCountdownToStartTheRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UgcVideoCaptureActivity activity = openFromCaptureCell();
        // the head bar's timer picks a 3 s delay; the record button then counts down
        activity.findViewById(R.id.ugc_capture_countdown).performClick();
        TextView record = activity.findViewById(R.id.ugc_capture_record_button);
        record.performClick();
        CountDownDisplayView countDown = activity.findViewById(R.id.ugc_capture_record_countdown);
        assertTrue(countDown.isCounting());
        assertFalse(record.isSelected());

        // a touch on the preview that is cancelled (a parent takes the gesture) is no tap
        View preview = activity.findViewById(R.id.ugc_capture_camera_container);
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 800, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_CANCEL, 500, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(countDown.isCounting());
        assertTrue(record.isSelected());
    }
}
