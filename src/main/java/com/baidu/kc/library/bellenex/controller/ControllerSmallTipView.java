/*
 * Shows a small overlay over a player, made of a loading bar, a tip text and a thin seek progress
 * bar. The constructor inflates the layout, binds the four child views and hides the tip
 * container, so every method below assumes those fields are set. updateTip picks which children
 * show inside the container and then toggles the container itself, while updateSeekProgress scales
 * a playback position onto maxProgress. setPlayState stores the state that applyPlayerState later
 * checks with ResultCodes.isSpecialLocked, so it must be called before playback codes can change
 * seek bar visibility.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.kc.library.bellenex.widget.LoadingProgressBar;

import app.player.AppResourceIds;
import app.player.clarity.ResultCodes;

public class ControllerSmallTipView extends FrameLayout {
    public static final int STATE_WAITING = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int STATE_WARNING = 3;
    public static final int STATE_NOT_WIFI = 4;
    public LoadingProgressBar loadingBar;
    public ViewGroup tipContainer;
    public TextView tipText;
    public ProgressBar seekBar;
    /**
     * Upper bound of the seekBar scale, read once from an integer resource; updateSeekProgress
     * scales onto it and code 7 of applyPlayerState fills the bar to it.
     */
    public long maxProgress;
    /**
     * Last value given to setPlayState; it is null until then, and codes 0 to 3 of
     * applyPlayerState read it.
     */
    public ResultCodes.StateInfo playState;

    public ControllerSmallTipView(@NonNull Context context) {
        this(context, null);
    }

    public ControllerSmallTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerSmallTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxProgress = getResources().getInteger(AppResourceIds.Integers.progressbar_max_range);
        inflateLayout(context);
        // The tip starts hidden until updateTip is called with show set to true.
        tipContainer.setVisibility(View.GONE);
    }

    private void inflateLayout(Context context) {
        inflate(context, AppResourceIds.Layout2.layout_ks_player_controller_small_tip_view, this);

        tipContainer = (ViewGroup) findViewById(AppResourceIds.Id.small_tip_container);
        loadingBar = (LoadingProgressBar) findViewById(AppResourceIds.Id.small_loading_progressbar);
        tipText = (TextView) findViewById(AppResourceIds.Id.small_tip_tv);
        seekBar = (ProgressBar) findViewById(AppResourceIds.Id.small_seek_progressbar);
    }

    public void updateSeekProgress(long position, long duration) {
        // A zero duration becomes 1 so the division below never divides by zero.
        if (duration == 0) {
            duration = 1;
        }
        // Position over duration gives a fraction that is scaled to maxProgress. With position
        // 30000, duration 60000 and a maxProgress of 1000, the bar gets 500. The float cast keeps
        // the fraction from truncating to 0, as long division would.
        int curProgress = (int) (position / (float) duration * maxProgress);
        seekBar.setProgress(curProgress);
    }

    /**
     * Child views change only when show is true. Hiding just collapses the container and leaves
     * the children as they were, so a later show with an unknown state reuses them.
     */
    public void updateTip(boolean show, int state) {
        if (show) {
            switch (state) {
                case STATE_WAITING:
                    loadingBar.setVisibility(View.VISIBLE);
                    // Clearing the compound drawables removes the warning icon that an earlier
                    // STATE_WARNING may have left.
                    tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tipText.setText(AppResourceIds.StringIds.vv_small_tip_waiting);
                    tipText.setVisibility(View.VISIBLE);
                    break;
                case STATE_PREPARING:
                    loadingBar.setVisibility(View.VISIBLE);
                    tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tipText.setText(AppResourceIds.StringIds.vv_small_tip_prepareing);
                    tipText.setVisibility(View.VISIBLE);
                    break;
                case STATE_HIDDEN:
                    loadingBar.setVisibility(View.VISIBLE);
                    tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tipText.setText(null);
                    tipText.setVisibility(View.GONE);
                    break;
                // The warning case shows only the icon: the text is cleared, but the view stays
                // visible so the drawable is still drawn.
                case STATE_WARNING:
                    loadingBar.setVisibility(View.GONE);
                    tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(AppResourceIds.Drawables.video_icon_small_warning,
                        0, 0, 0);
                    tipText.setText(null);
                    tipText.setVisibility(View.VISIBLE);
                    break;
                case STATE_NOT_WIFI:
                    loadingBar.setVisibility(View.GONE);
                    tipText.setText(AppResourceIds.StringIds.vv_small_tip_not_wifi);
                    tipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tipText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        tipContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Resizes the tip container; centerIn chooses centered gravity, otherwise it is start-aligned
     * and vertically centered. Gravity is set only when the container's params are FrameLayout
     * params; other parent types just get the size.
     */
    public void setLayoutSize(int width, int height, boolean centerIn) {
        ViewGroup.LayoutParams lp = tipContainer.getLayoutParams();
        lp.width = width;
        lp.height = height;
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).gravity = centerIn ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        }
        // Setting the params back requests a new layout pass; changing the fields alone would not.
        tipContainer.setLayoutParams(lp);
    }

    /**
     * Codes 0 to 3 change the seek bar only while the stored playState passes isSpecialLocked,
     * while codes 7, 8 and 9 act regardless. Code 2 also resets progress to 0 before showing the
     * bar, and code 7 fills it to maxProgress.
     */
    public void applyPlayerState(int playbackState) {
        switch (playbackState) {
            case 0:
                if (ResultCodes.isSpecialLocked(playState)) {
                    setSeekBarVisible(false);
                }
                break;
            case 1:
                if (ResultCodes.isSpecialLocked(playState)) {
                    setSeekBarVisible(false);
                }
                break;
            case 2:
                if (ResultCodes.isSpecialLocked(playState)) {
                    seekBar.setProgress(0);
                    setSeekBarVisible(true);
                }
                break;
            case 3:
                if (ResultCodes.isSpecialLocked(playState)) {
                    setSeekBarVisible(true);
                }
                break;
            case 7:
                seekBar.setProgress((int) maxProgress);
                break;
            case 8:
                seekBar.setProgress(0);
                break;
            case 9:
                setSeekBarVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * A state passing isValidResult shows the view without the seek bar, and one passing
     * isSpecialLocked shows it with the bar. Anything else hides both the view and the bar. The
     * isValidResult check runs first, so it wins if both hold.
     */
    public void setPlayState(ResultCodes.StateInfo state) {
        playState = state;
        if (ResultCodes.isValidResult(state)) {
            setSeekBarVisible(false);
            setVisibility(View.VISIBLE);
        } else if (ResultCodes.isSpecialLocked(state)) {
            setSeekBarVisible(true);
            setVisibility(View.VISIBLE);
        } else {
            if (!ResultCodes.isSpecialLocked(state)) {
                setVisibility(View.GONE);
                setSeekBarVisible(false);
            }
        }
    }

    private void setSeekBarVisible(boolean visible) {
        seekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
