package com.baidu.ugc.feature.authority.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.ugc.R;

/**
 * The capture's permission page, laid over the preview while the camera or the microphone is not
 * granted: a row for each with its state, and a button that asks again.
 */
public class AuthorityConfigView extends FrameLayout {
    private final TextView cameraRow;
    private final TextView audioRow;
    private final View button;
    private final View image;

    public AuthorityConfigView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ugc_capture_authority_view, this, true);
        cameraRow = findViewById(R.id.ugc_authority_camera);
        audioRow = findViewById(R.id.ugc_authority_audio);
        button = findViewById(R.id.ugc_authority_button);
        image = findViewById(R.id.ugc_authority_image);
        // The page covers the preview: touches stop here.
        setClickable(true);
    }

    public void setButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setNeedImage(boolean needImage) {
        image.setVisibility(needImage ? VISIBLE : GONE);
    }

    public void updatePermissionState(boolean cameraGranted, boolean audioGranted) {
        cameraRow.setText(cameraGranted ? R.string.ugc_authority_camera_granted : R.string.ugc_authority_camera_denied);
        audioRow.setText(audioGranted ? R.string.ugc_authority_audio_granted : R.string.ugc_authority_audio_denied);
        cameraRow.setEnabled(!cameraGranted);
        audioRow.setEnabled(!audioGranted);
        button.setVisibility(cameraGranted && audioGranted ? GONE : VISIBLE);
    }
}
