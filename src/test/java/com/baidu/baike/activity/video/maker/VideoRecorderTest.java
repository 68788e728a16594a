package com.baidu.baike.activity.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.common.permission.PermissionConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The older video recorder, started as the app starts it with its permissions held: the camera
 * opens on its thread and the waiting layer goes, it shows the two minutes left, refuses to finish a
 * video under 30 s, and its back button leaves when nothing was recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecorderTest {

    @Test
    public void opensTheCameraAndRefusesToFinishAShortVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.VIDEO_RECORD_PERMISSIONS);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecorderActivity.startActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, intent)
                .setup().get();
        // The camera opens on the recorder's camera thread, then the screen lays the preview out.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("CameraHandlerThread".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.m_camera != null);
        assertEquals(View.INVISIBLE, recorder.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("02:00", ((TextView) recorder.findViewById(R.id.time_remain_tv)).getText().toString());
        assertEquals(View.GONE, recorder.m_btnFinish.getVisibility());
        assertEquals(View.GONE, recorder.m_btnRollback.getVisibility());
        assertEquals(View.VISIBLE, recorder.m_btnUpload.getVisibility());

        recorder.m_btnFinish.performClick();
        assertEquals(recorder.getString(R.string.min_time_tip, 30L), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        recorder.findViewById(R.id.video_btn_left).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
    }
}
