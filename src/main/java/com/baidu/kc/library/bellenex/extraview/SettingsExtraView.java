/*
 * Builds a player settings panel with playback-speed buttons, sleep-timer buttons, and brightness
 * and volume seek bars. Construction inflates the layout and tags each button with its int
 * constant. `show` then applies the model's selections, reads the window brightness and the
 * music-stream volume into the bars, stores the listener, and asks the parent `KsExtraView` to
 * reveal the panel; `hide` reverses this. Button clicks go to `selectSpeed` or `selectTiming`,
 * which recolor buttons and notify the listener. A seek-bar drag records which bar is moving in
 * `onStartTrackingTouch`, so `onProgressChanged` writes the matching setting.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

import app.player.AppResourceIds.Color2;
import app.player.AppResourceIds.Id;
import app.player.AppResourceIds.Layout2;
import app.player.clarity.DensityUtil;
import bellenex.ui.listeners.SettingsClickListener;

import java.util.List;

public class SettingsExtraView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    
    /**
     * The timing values (0 to 4) and speed values (75 to 200) are stored as view tags, and the two
     * ranges don't overlap, so `findViewWithTag` with any of them matches at most one button.
     */
    public static final int TIMING_NONE = 0;
    
    public static final int TIMING_PLAY_END = 1;
    
    public static final int TIMING_30 = 2;
    
    public static final int TIMING_60 = 3;
    
    public static final int TIMING_90 = 4;
    
    public static final int SPEED_75 = 75;

    public static final int SPEED_100 = 100;

    public static final int SPEED_125 = 125;

    public static final int SPEED_150 = 150;

    public static final int SPEED_200 = 200;

    public static final int NO_VALUE = -1;

    public LinearLayout speedContainer;

    public LinearLayout timingContainer;

    public SeekBar brightnessBar;

    public SeekBar volumeBar;

    /**
     * Tag value of the red speed button, or -1 before a model is bound or a click happens;
     * `highlightButton` looks it up to whiten the old choice.
     */
    public int selectedSpeed = -1;

    /**
     * Same role as `selectedSpeed`, holding a TIMING_* constant or -1.
     */
    public int selectedTiming = -1;

    public Listener listener;

    public AudioManager audioManager;

    // 0: brightness, 1: volume, -1: no bar being dragged
    public int seekBarType;

    /**
     * Set only by `syncVolume`; while it is 0, `onProgressChanged` skips volume writes, so `show`
     * must run before the volume bar has any effect.
     */
    public int maxVolume;

    public SettingsExtraView(Context context) {
        this(context, null);
    }

    public SettingsExtraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsExtraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setId(Id.player_extra_setting_view);
        inflate(getContext(), Layout2.layout_ks_player_extra_settings_view, this);
        // The panel root gets its own click listener, separate from the per-button listener set in
        // `initViews`.
        setOnClickListener(SettingsClickListener.INSTANCE);
        initViews();
    }

    /**
     * 绑定model数据
     *
     * @param model model
     */
    private void bindModel(KsPlayerSettingsModel model) {
        // A null model or null list leaves that container's visibility and button colors as they
        // were; an empty list hides the container.
        if (model != null) {
            if (model.speedModes != null) {
                speedContainer.setVisibility(model.speedModes.size() > 0 ? View.VISIBLE : View.GONE);
                bindSpeedModes(model.speedModes);
            }
            if (model.timingModes != null) {
                timingContainer.setVisibility(model.timingModes.size() > 0 ? View.VISIBLE : View.GONE);
                bindTimingModes(model.timingModes);
            }
        }
    }

    
    private void initViews() {
        speedContainer = findViewById(Id.settings_speed_container);
        TextView speed75Btn = findViewById(Id.settings_speed_75_btn);
        TextView speed100Btn = findViewById(Id.settings_speed_100_btn);
        TextView speed125Btn = findViewById(Id.settings_speed_125_btn);
        TextView speed150Btn = findViewById(Id.settings_speed_150_btn);
        TextView speed200Btn = findViewById(Id.settings_speed_200_btn);
        timingContainer = findViewById(Id.settings_timing_container);
        TextView noTimingBtn = findViewById(Id.settings_timing_no_btn);
        TextView playEndTimingBtn = findViewById(Id.settings_timing_playend_btn);
        TextView timing30Btn = findViewById(Id.settings_timing_30_btn);
        TextView timing60Btn = findViewById(Id.settings_timing_60_btn);
        TextView timing90Btn = findViewById(Id.settings_timing_90_btn);

        brightnessBar = findViewById(Id.brightness_progressbar);
        volumeBar = findViewById(Id.volume_progressbar);

        speed75Btn.setOnClickListener(this);
        speed100Btn.setOnClickListener(this);
        speed125Btn.setOnClickListener(this);
        speed150Btn.setOnClickListener(this);
        speed200Btn.setOnClickListener(this);
        noTimingBtn.setOnClickListener(this);
        playEndTimingBtn.setOnClickListener(this);
        timing30Btn.setOnClickListener(this);
        timing60Btn.setOnClickListener(this);
        timing90Btn.setOnClickListener(this);

        // Tags are autoboxed Integers; `findViewWithTag` compares with equals, so later lookups by
        // the same int value find these buttons.
        speed75Btn.setTag(SPEED_75);
        speed100Btn.setTag(SPEED_100);
        speed125Btn.setTag(SPEED_125);
        speed150Btn.setTag(SPEED_150);
        speed200Btn.setTag(SPEED_200);
        noTimingBtn.setTag(TIMING_NONE);
        playEndTimingBtn.setTag(TIMING_PLAY_END);
        timing30Btn.setTag(TIMING_30);
        timing60Btn.setTag(TIMING_60);
        timing90Btn.setTag(TIMING_90);

        brightnessBar.setOnSeekBarChangeListener(this);
        volumeBar.setOnSeekBarChangeListener(this);

        // Starting highlight is 1x speed and no timer, although `selectedSpeed` and
        // `selectedTiming` remain -1 until a model is bound.
        speed100Btn.setTextColor(getResources().getColor(Color2.red));
        noTimingBtn.setTextColor(getResources().getColor(Color2.red));
    }

    
    private void syncBrightness() {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            float brightness = lp.screenBrightness;
            // A non-positive `screenBrightness` (for example -1) shows the bar at 50; a value such
            // as 0.005 is raised to 0.01. Otherwise 0.37 becomes progress 37.
            if (brightness <= 0) {
                brightness = 0.5f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
            brightnessBar.setProgress((int) (brightness * 100));
        }
    }

    
    private void syncVolume() {
        int volume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 最大音量
        // The volume is scaled to a 0 to 100 bar with truncation; for example, volume 7 of max 15
        // gives 46.67, shown as 46.
        volumeBar.setProgress((int) (volume * 100f / maxVolume));
    }

    private AudioManager getAudioManager() {
        if (audioManager == null) {
            // Created once from the application context and cached, so later calls reuse the same
            // service.
            audioManager = (AudioManager) getContext().getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public void show(KsPlayerSettingsModel model, Listener listener) {
        // Nothing happens unless the parent found is a `KsExtraView`; in that case the model is
        // not bound and the listener is not stored.
        View view = DensityUtil.findParentView(this);
        if (view instanceof KsExtraView) {
            bindModel(model);
            syncVolume();
            syncBrightness();
            this.listener = listener;
            ((KsExtraView) view).setChildVisibility(this, VISIBLE);
        }
    }

    public void hide() {
        View view = DensityUtil.findParentView(this);
        if (view instanceof KsExtraView) {
            ((KsExtraView) view).setChildVisibility(this, GONE);
        }
        // Cleared whether or not a `KsExtraView` parent was found, so no callbacks fire after
        // `hide`.
        listener = null;
    }

    private void bindSpeedModes(List<KsPlayerSettingsModel.KsPlayerSpeedMode> speedModes) {
        if (speedModes != null && speedModes.size() > 0) {
            // Each mode's button is recolored red or white. If several modes are flagged selected,
            // the last one wins `selectedSpeed`; if none is, the previous value stays.
            for (int index = 0; index < speedModes.size(); index++) {
                KsPlayerSettingsModel.BelleNexSettingModeBase mode = speedModes.get(index);
                if (mode.selected) {
                    selectedSpeed = mode.value;
                }
                setBtnColor(mode);
            }
        }
    }

    // Intentionally does nothing.
    public static void consumeClick(View view) {

    }

    private void bindTimingModes(List<KsPlayerSettingsModel.BelleNexTimingMode> timingModes) {
        if (timingModes != null && timingModes.size() > 0) {
            for (int index = 0; index < timingModes.size(); index++) {
                KsPlayerSettingsModel.BelleNexSettingModeBase mode = timingModes.get(index);
                if (mode.selected) {
                    selectedTiming = mode.value;
                }
                setBtnColor(mode);
            }
        }
    }

    private void setBtnColor(KsPlayerSettingsModel.BelleNexSettingModeBase mode) {
        // Modes whose value matches no tagged `TextView` are skipped.
        if (findViewWithTag(mode.value) instanceof TextView) {
            TextView tv = (TextView) findViewWithTag(mode.value);
            tv.setTextColor(getResources().getColor(mode.selected ? Color2.red : Color2.white));
        }
    }


    @Override
    public void onClick(View v) {
        // Only the ten tagged buttons reach here; each is cast to `TextView`, which matches how
        // `initViews` declared them.
        int id = v.getId();
        if (id == Id.settings_speed_75_btn
                || id == Id.settings_speed_100_btn
                || id == Id.settings_speed_125_btn
                || id == Id.settings_speed_150_btn
                || id == Id.settings_speed_200_btn) {  //  速度
            selectSpeed((TextView) v, selectedSpeed);
        } else if (id == Id.settings_timing_no_btn
                || id == Id.settings_timing_playend_btn
                || id == Id.settings_timing_30_btn
                || id == Id.settings_timing_60_btn
                || id == Id.settings_timing_90_btn) {  //  定时关闭
            selectTiming((TextView) v, selectedTiming);
        }
    }

    private void selectSpeed(TextView target, int selected) {
        // The tag is unboxed to compare with the current selection. Re-tapping the red speed
        // button does nothing and sends no callback.
        boolean isSameMode = (int) target.getTag() == selected;
        if (!isSameMode) {
            highlightButton(target, selected);
            selectedSpeed = (int) target.getTag();
            if (listener != null) {
                listener.onSpeedSelected((int) target.getTag());
            }
        }
    }

    private void selectTiming(TextView target, int selected) {
        boolean isSameMode = (int) target.getTag() == selected;
        if (!isSameMode) {
            highlightButton(target, selected);
            selectedTiming = (int) target.getTag();
        }
        // Unlike speed, the listener is notified even when the tapped timer is already selected,
        // so re-tapping resends the same TIMING_* value.
        if (listener != null) {
            listener.onTimingSelected((int) target.getTag());
        }
    }

    private void highlightButton(TextView target, int selected) {
        boolean isSameMode = (int) target.getTag() == selected;
        if (!isSameMode) {
            // When `selected` is -1 no view has that tag, so nothing is whitened and only the
            // target turns red.
            TextView selectedView = findViewWithTag(selected);
            if (selectedView != null) {
                selectedView.setTextColor(getResources().getColor(Color2.white));
            }
            target.setTextColor(getResources().getColor(Color2.red));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count while a bar is being tracked, so `setProgress` calls from
        // `syncVolume` and `syncBrightness` never write back to the window or audio stream.
        if (fromUser && seekBarType > -1) {
            if (seekBarType == 0) {  // 亮度
                if (getContext() instanceof Activity) {
                    WindowManager.LayoutParams attributes =
                            ((Activity) getContext()).getWindow().getAttributes();
                    // Progress maps to a fraction between 0.01 and 1; for example, progress 0
                    // gives 0.01 and progress 100 gives 1.0.
                    float brightness = (float) progress / 100;
                    if (brightness > 1f) {
                        brightness = 1f;
                    } else if (brightness < 0.01f) {
                        brightness = 0.01f;
                    }
                    attributes.screenBrightness = brightness;
                    ((Activity) getContext()).getWindow().setAttributes(attributes);
                }
            } else if (seekBarType == 1) {  // 音量
                if (maxVolume > 0) {
                    // Truncates toward zero: progress 46 with max 15 gives 6.9, which sets volume
                    // 6, one step below the 7 that `syncVolume` displayed as 46.
                    int toVolume = (int) ((float) progress / 100 * maxVolume);
                    if (toVolume < 0) {
                        toVolume = 0;
                    } else if (toVolume > maxVolume) {
                        toVolume = maxVolume;
                    }
                    getAudioManager()
                            .setStreamVolume(AudioManager.STREAM_MUSIC, toVolume, 0);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == Id.brightness_progressbar) {
            // Marks which setting the following `onProgressChanged` calls should change; a bar
            // with any other id leaves the previous type in place.
            seekBarType = 0;
        } else if (seekBar.getId() == Id.volume_progressbar) {
            seekBarType = 1;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Resets to -1 so progress changes after the drag ends are ignored until the next touch
        // starts.
        seekBarType = -1;
    }

    /**
     * Callbacks from the panel; `show` installs the listener and `hide` removes it.
     */
    public interface Listener {

        /**
         * Receives the speed button's tag, one of 75, 100, 125, 150 or 200.
         */
        void onSpeedSelected(int speed);

        /**
         * Receives one of the TIMING_* constants, 0 to 4.
         */
        void onTimingSelected(int timingMode);

    }
}
