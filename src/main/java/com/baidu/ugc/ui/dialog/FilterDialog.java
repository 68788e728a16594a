package com.baidu.ugc.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;

import com.baidu.ugc.R;

/**
 * The capture's filter panel on AR devices: a beauty slider and a slim slider, each 0..100, placed
 * where the recorder's current exposure and zoom sit in their ranges.
 */
public class FilterDialog extends Dialog {
    private static final int MAX = 100;

    public interface SliderListener {
        void onBeautyChanged(int beautyValue);

        void onSlimFaceChanged(int slimValue);
    }

    private final SeekBar beautySlider;
    private final SeekBar slimSlider;
    private SliderListener sliderListener;

    public FilterDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.ugc_capture_filter_dialog);
        beautySlider = findViewById(R.id.ugc_filter_beauty);
        slimSlider = findViewById(R.id.ugc_filter_slim);
        beautySlider.setMax(MAX);
        slimSlider.setMax(MAX);
        beautySlider.setOnSeekBarChangeListener(new Slider(true));
        slimSlider.setOnSeekBarChangeListener(new Slider(false));
    }

    /** The slim slider shows the zoom within [minZoom, maxZoom]; the beauty slider the middle of the exposure range. */
    public void setSliderRange(float zoom, float minZoom, float maxZoom, float minExposure, float maxExposure) {
        slimSlider.setProgress(maxZoom > minZoom ? Math.round(MAX * (zoom - minZoom) / (maxZoom - minZoom)) : 0);
        beautySlider.setProgress(maxExposure > minExposure ? MAX / 2 : 0);
    }

    public void setSliderListener(SliderListener listener) {
        sliderListener = listener;
    }

    private class Slider implements SeekBar.OnSeekBarChangeListener {
        private final boolean beauty;

        Slider(boolean beauty) {
            this.beauty = beauty;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || sliderListener == null) {
                return;
            }
            if (beauty) {
                sliderListener.onBeautyChanged(progress);
            } else {
                sliderListener.onSlimFaceChanged(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
