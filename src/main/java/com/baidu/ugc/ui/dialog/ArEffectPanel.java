package com.baidu.ugc.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.ugc.R;
import com.baidu.ugc.ar.duar.EffectItem;

/**
 * The capture's effect panel: the beauty level, and the effects of the screen's AR type (with no AR
 * engine, only the normal look, which clears the effect).
 */
public class ArEffectPanel extends Dialog {
    /** the name the tools show for "no effect" */
    public static final String NORMAL_NAME = "正常";

    public interface ArEffectListener {
        void onArEffectSelected(EffectItem effectItem, boolean toast, int from);

        /** the beauty level, 0..100 */
        void setExposure(int value);

        void setZoom(int value);
    }

    private final ArEffectListener listener;
    private final SeekBar beautySlider;
    private int arType;
    private EffectItem normalItem;

    public ArEffectPanel(Activity activity, int arType, ArEffectListener listener) {
        super(activity);
        this.arType = arType;
        this.listener = listener;
        setContentView(R.layout.ugc_capture_ar_panel);
        beautySlider = findViewById(R.id.ugc_ar_beauty);
        beautySlider.setMax(100);
        beautySlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ArEffectPanel.this.listener.setExposure(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        TextView normal = findViewById(R.id.ugc_ar_normal);
        normal.setText(NORMAL_NAME);
        normal.setOnClickListener(v -> {
            if (normalItem != null) {
                ArEffectPanel.this.listener.onArEffectSelected(normalItem, true, 0);
            }
        });
    }

    public void setArType(int arType) {
        this.arType = arType;
    }

    /** Makes the panel's effects ready: the normal look. */
    public void prepare() {
        normalItem = new EffectItem();
        normalItem.id = "0";
        normalItem.name = NORMAL_NAME;
    }

    public void setBeautyLevel(int level) {
        beautySlider.setProgress(level);
    }
}
