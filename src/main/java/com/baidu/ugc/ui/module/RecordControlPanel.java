package com.baidu.ugc.ui.module;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.ugc.R;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.camera.CaptureCamera;
import com.baidu.ugc.utils.CaptureDelayListener;

/**
 * The capture screen's record panel (ugc_capture_record_root): the record button starts the
 * recorder, after the countdown the head bar picked, and stops it; a second press, a pause of the
 * screen or back while recording stops it.
 */
public class RecordControlPanel implements View.OnClickListener, CaptureDelayListener {
    private static final String TAG = "RecordControlPanel";

    public interface Callback {
        boolean isQuestionShowing();

        boolean isArEnable();
    }

    private final View root;
    private final TextView recordButton;
    private final View hintView;
    private final CountDownDisplayView countDownView;
    private CaptureCamera camera;
    private Callback callback;
    private boolean controlsEnabled = true;
    private boolean bigSmallFollow;
    private int maxDuration;
    private String effectId;

    public RecordControlPanel(Activity activity, CaptureCamera camera) {
        this.camera = camera;
        root = activity.findViewById(R.id.ugc_capture_record_root);
        recordButton = activity.findViewById(R.id.ugc_capture_record_button);
        hintView = activity.findViewById(R.id.ugc_capture_record_hint);
        countDownView = activity.findViewById(R.id.ugc_capture_record_countdown);
        recordButton.setOnClickListener(this);
    }

    public void setRecordControlListener(Callback callback) {
        this.callback = callback;
    }

    public void initData() {
        if (UgcSdk.getInstance().getStartData() != null) {
            maxDuration = UgcSdk.getInstance().getStartData().maxDuration;
        }
        updateButton();
    }

    public void bindCamera(CaptureCamera camera) {
        this.camera = camera;
        updateButton();
    }

    @Override
    public void onClick(View v) {
        if (camera == null || !camera.isInitialized()) {
            return;
        }
        if (camera.isRecording()) {
            stopRecord();
        } else if (countDownView.mStatus != CountDownDisplayView.STATUS_RUNNING) {
            // Starts now, or when the countdown ends (onCaptureWithoutDelay / onCountDownFinish).
            countDownView.setDelayCapture(this);
        }
    }

    @Override
    public void onCountDownStart() {
        setHintVisible(false);
    }

    @Override
    public void onCountDownFinish() {
        startRecord();
    }

    @Override
    public void onCaptureWithoutDelay() {
        startRecord();
    }

    private final Runnable stopAtMaxDuration = this::stopRecord;

    private void startRecord() {
        if (camera != null) {
            camera.startRecord();
            if (maxDuration > 0) {
                recordButton.postDelayed(stopAtMaxDuration, maxDuration);
            }
        }
        updateButton();
    }

    public void stopRecord() {
        recordButton.removeCallbacks(stopAtMaxDuration);
        if (camera != null) {
            camera.stopRecord();
        }
        updateButton();
    }

    public boolean isRecording() {
        return camera != null && camera.isRecording();
    }

    public void stopCountDownView() {
        countDownView.destroy();
    }

    private void updateButton() {
        boolean recording = isRecording();
        recordButton.setSelected(recording);
        recordButton.setText(recording ? R.string.ugc_capture_record_stop : R.string.ugc_capture_record_start);
    }

    public void onResume() {
        updateButton();
    }

    public void onPause() {
        stopCountDownView();
        if (isRecording()) {
            stopRecord();
        }
    }

    public void onActivityStop() {
        setHintVisible(false);
    }

    /** @return true when the screen may close; a recording is stopped first and keeps the screen */
    public boolean onBackPressed() {
        if (isRecording()) {
            stopRecord();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        stopCountDownView();
        camera = null;
    }

    /** whether the panel takes the preview's touches (off while a panel or a switch is under way) */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    public boolean canHandleTouch() {
        return controlsEnabled;
    }

    public void setHide(boolean hide) {
        root.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** The effect hint shows only while no question covers the preview. */
    public void setHintVisible(boolean visible) {
        boolean questionShowing = callback != null && callback.isQuestionShowing();
        hintView.setVisibility(visible && !questionShowing ? View.VISIBLE : View.GONE);
    }

    public void setBigSmallFollow(boolean bigSmallFollow) {
        this.bigSmallFollow = bigSmallFollow;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        if (camera != null) {
            camera.setAudioEnabled(audioEnabled);
        }
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    /** An AR recorder applies the effect itself: the panel only keeps its id for the events. */
    public void setEffectIdForCamera(String effectId) {
        this.effectId = effectId;
    }

    public void reportEvent(String event) {
        Log.d(TAG, event + " effect=" + effectId);
    }
}
