/*
 * A full-screen overlay for a video player that shows status cards (waiting, loading, no network,
 * non-Wi-Fi, error, VIP) and gesture feedback (brightness, volume, seek). It rebuilds its content
 * by inflating a layout into itself and binding caller-supplied Runnables to buttons. Gesture
 * methods share state with the show methods that run before them: showVolumeTip and
 * showBrightnessTip record the starting volume and the screen width, and startSeek records the
 * start position and duration. The seek target chosen while scrolling is held in
 * pendingSeekPosition and is only handed to the listener when the seek overlay is hidden.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.kc.library.bellenex.BelleNex;

import app.player.R;
import app.player.clarity.DensityUtil;

public class CenterTipsExtraView extends FrameLayout {
    /**
     * Working copy of the window brightness in the 0.01 to 1.0 range; adjustBrightness reloads it
     * from the window on every call.
     */
    public float brightness = 0.01f;

    /***************************************************************************
     * tip type *
     ***************************************************************************/

    public static final int TYPE_WAITING = 0;
    /**
     * Tip kinds passed as tipType; TYPE_SEEK goes through setVisibilityAndSeek, and showTipState's
     * switch has no case for it.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_LOADING_PLAIN = 2;
    public static final int TYPE_NO_NETWORK = 3;
    public static final int TYPE_NOT_WIFI = 4;
    public static final int TYPE_ERROR_H5 = 5;
    public static final int TYPE_ERROR_MESSAGE = 6;
    public static final int TYPE_BRIGHTNESS = 7;
    public static final int TYPE_VOLUME = 8;
    public static final int TYPE_SEEK = 9;
    public static final int TYPE_VIP = 10;

    /**
     * -1 means no tip is showing; it is reset whenever the overlay is hidden through showTipState.
     */
    public int lastTipType = -1;

    /***************************************************************************
     * views and data *
     ***************************************************************************/

    public AudioManager audioManager;
    /**
     * Volume state captured by showVolumeTip; adjustVolume works from these values, so every
     * adjustment is relative to the volume at the moment the tip was shown.
     */
    public int maxVolume;
    public int currentVolume;
    /**
     * Screen width in pixels, set by the brightness and volume tips and used as the divisor for
     * drag distances.
     */
    public int screenSize;

    public long seekStartPosition;
    public long seekDuration;
    /**
     * -1 means no seek target was chosen since the seek overlay opened.
     */
    public long pendingSeekPosition = -1;


    public CenterTipsExtraView(Context context) {
        this(context, null);
    }

    public CenterTipsExtraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTipsExtraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts hidden so nothing covers the player until a tip is requested.
        setVisibility(GONE);
    }

    public void showTip(int visibility, int tipType, boolean isHasTopBar, Runnable... actions) {
        // A vipType of -1 and null text mean the plain tip kinds ignore those arguments.
        showTipState(visibility, tipType, -1, null, isHasTopBar, actions);
    }

    public void showTipState(int visibility, int tipType, int vipType, String tipText, boolean isHasTopBar, Runnable... actions) {
        if (visibility == View.VISIBLE) {
            // Going from waiting to loading, or waiting to waiting, reuses the single inflated
            // loading view instead of rebuilding it; only the recorded type changes, and the
            // method returns before setVisibility.
            if (getChildCount() == 1 &&
                    ((lastTipType == TYPE_WAITING && tipType == TYPE_LOADING) || (tipType == TYPE_WAITING && lastTipType == TYPE_WAITING))) {
                lastTipType = tipType;
                return;
            }
            lastTipType = tipType;
            if (getChildCount() > 0) {
                // Each tip inflates into this view, so earlier content must be cleared or layouts
                // would stack.
                removeAllViews();
            }
            switch (tipType) {
                case TYPE_WAITING:
                    showWaitingTip(isHasTopBar);
                    break;
                case TYPE_LOADING:
                    showLoadingText(isHasTopBar);
                    break;
                case TYPE_LOADING_PLAIN:
                    showLoadingPlain();
                    break;
                case TYPE_NO_NETWORK:
                    showNoNetworkTip(isHasTopBar, actions != null && actions.length > 0 ? actions[0] : null);
                    break;
                case TYPE_NOT_WIFI:
                    //actions !=null, actions[0] !=null
                    showNotWifiTip(isHasTopBar, actions[0]);
                    break;
                case TYPE_ERROR_H5:
                    //actions !=null
                    showErrorTip(isHasTopBar, actions[0], actions.length > 1 ? actions[1] : null);
                    break;
                case TYPE_ERROR_MESSAGE:
                    //actions may be null
                    showErrorTipWithMessage(isHasTopBar, tipText, actions != null && actions.length > 0 ? actions[0] : null, actions != null&& actions.length > 1 ? actions[1] : null);
                    break;
                case TYPE_BRIGHTNESS:
                    showBrightnessTip();
                    break;
                case TYPE_VOLUME:
                    showVolumeTip();
                    break;
                case TYPE_VIP:
                    showVipTip(vipType, tipText, isHasTopBar, actions);
                    break;
                default:
                    break;
            }
        } else {
            lastTipType = -1;
            removeAllViews();
            // Hiding also drops the dimmed background that the tip methods set.
            setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        // Runs only after the content is built, so the overlay appears with its final layout.
        super.setVisibility(visibility);
    }

    private void showWaitingTip(boolean isHasTopBar) {
        // Reuses the loading layout and changes only its text to the waiting string.
        View.inflate(getContext(), R.layout.layout_ks_player_extra_loading_view, this);
        // With a top bar the background is opaque black, otherwise the translucent black_50 color.
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        TextView loadingView = findViewById(R.id.loading_tv);
        if (loadingView != null) {
            loadingView.setText(R.string.vv_waiting_tip);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingText(boolean isHasTopBar) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_loading_view, this);
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        View loadingView = findViewById(R.id.loading_tv);
        loadingView.setVisibility(VISIBLE);
    }

    private void showLoadingPlain() {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_loading_view, this);
        setBackgroundColor(getResources().getColor(R.color.black_50));
    }

    private void showNoNetworkTip(boolean isHasTopBar, Runnable action) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_tip_view, this);
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        TextView tv = findViewById(R.id.tip_tv);
        TextView leftButton = findViewById(R.id.tip_btn_left);
        tv.setText(R.string.vv_tip_no_network);
        // Without a retry action the button is removed rather than left inert.
        if (action != null) {
            leftButton.setText(R.string.vv_tip_retry);
            leftButton.setOnClickListener(runOnClick(action));
        } else {
            leftButton.setVisibility(GONE);
        }
    }

    private void showNotWifiTip(boolean isHasTopBar, Runnable action) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_tip_view, this);
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        TextView tv = findViewById(R.id.tip_tv);
        TextView leftButton = findViewById(R.id.tip_btn_left);
        tv.setText(R.string.vv_tip_not_wifi);
        leftButton.setText(R.string.vv_tip_continue);
        // This listener, unlike runOnClick, also records that non-Wi-Fi playback is allowed.
        leftButton.setOnClickListener(runOnClickAllowPlay(action));
    }

    @SuppressWarnings("SameParameterValue")
    private void showErrorTip(boolean isHasTopBar, Runnable playFunc, Runnable jumpFunc) {
        showErrorTipWithMessage(isHasTopBar, null, playFunc, jumpFunc);
    }

    private void showErrorTipWithMessage(boolean isHasTopBar, String message, Runnable
            playFunc, Runnable jumpFunc) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_tip_view, this);
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        TextView tv = findViewById(R.id.tip_tv);
        TextView one = findViewById(R.id.tip_btn_left);
        TextView two = findViewById(R.id.tip_btn_right);

        // A null or empty message falls back to the generic error string.
        if (TextUtils.isEmpty(message)) {
            tv.setText(R.string.vv_tip_error);
        } else {
            tv.setText(message);
        }

        one.setText(R.string.vv_tip_retry);
        if (playFunc != null) {
            one.setOnClickListener(runOnClick(playFunc));
        } else {
            one.setVisibility(GONE);
        }

        // The right button is only made visible and bound when a jump action is given; otherwise
        // it keeps the visibility set in the layout.
        if (null != jumpFunc) {
            two.setText(R.string.vv_tip_play_h5);
            two.setVisibility(VISIBLE);
            two.setOnClickListener(runOnClick(jumpFunc));
        }

    }

    private void showVolumeTip() {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_touch_tip_imageview, this);
        setBackgroundColor(getResources().getColor(R.color.black_50));
        ImageView tipIv = findViewById(R.id.tip_iv);
        ProgressBar progress = findViewById(R.id.tip_progressbar);

        if (audioManager == null) {
            // The application context is used so the service handle does not hold on to the
            // hosting activity.
            audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        tipIv.setImageResource(currentVolume > 0 ? R.drawable.video_icon_volume : R.drawable.video_icon_volume_zero);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        screenSize = DensityUtil.getScreenWidth(getContext());
        // Converts the stream volume to a percentage; for example 10 of 15 gives 66.67, shown as
        // 66.
        float per100Per = 100f * currentVolume / maxVolume;
        progress.setProgress((int) per100Per);
    }

    private void showBrightnessTip() {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_touch_tip_imageview, this);
        setBackgroundColor(getResources().getColor(R.color.black_50));
        ImageView tipIv = findViewById(R.id.tip_iv);
        ProgressBar progress = findViewById(R.id.tip_progressbar);

        tipIv.setImageResource(R.drawable.video_icon_brightness);
        // Brightness is read from the window of the hosting activity; with another context type
        // the bar keeps its layout default.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            float screenBrightness = activity.getWindow().getAttributes().screenBrightness;
            progress.setProgress((int) (screenBrightness * 100));
        }
        screenSize = DensityUtil.getScreenWidth(getContext());
    }

    /**
     * Binds the first action to the colorful right button and the second, if any, to the bottom
     * button; vipType values outside the switch leave the layout's default visibility.
     */
    public void showVipTip(int vipType, String tipText, boolean isHasTopBar, Runnable... actions) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_vip_tip_view, this);
        setBackgroundColor(getResources().getColor(isHasTopBar ? R.color.black : R.color.black_50));
        TextView tv = findViewById(R.id.tip_tv);
        TextView vipIdLayoutRightNormal = findViewById(R.id.tip_left);
        TextView vipIdLayoutRightColorful = findViewById(R.id.tip_right_btn);
        ViewGroup colorVipBottomLayout = findViewById(R.id.tip_bottom_layout);
        TextView colorVipBottomIdLayoutRight = findViewById(R.id.tip_bottom_right_btn);
        switch (vipType) {// 下面先把需要的布局显示出来
            case 1:
                //登陆彩VIP开通
                vipIdLayoutRightColorful.setText(R.string.vv_vip_recharge);
                colorVipBottomIdLayoutRight.setText(R.string.vv_vip_login);
                colorVipBottomLayout.setVisibility(VISIBLE);
                break;
            case 2:
            case 4:
                //开通彩VIP
                vipIdLayoutRightColorful.setText(R.string.vv_vip_recharge);
                colorVipBottomLayout.setVisibility(GONE);
                break;
            case 5:
                vipIdLayoutRightNormal.setVisibility(VISIBLE);
                vipIdLayoutRightColorful.setText(R.string.vv_vip_login);
                colorVipBottomLayout.setVisibility(GONE);
                break;
            case 6:
            case 7:
                vipIdLayoutRightColorful.setVisibility(GONE);
                colorVipBottomLayout.setVisibility(GONE);
                break;
        }
        tv.setText(tipText); // 显示文字提示的布局
        vipIdLayoutRightColorful.setOnClickListener(runsOnClickDefault(actions));
        colorVipBottomIdLayoutRight.setOnClickListener(runsOnClickDefaultAlt(actions));
    }

    /***************************************************************************
     * touch screen operations *
     ***************************************************************************/

    @SuppressWarnings("WeakerAccess")
    public interface OnSeekListener {
        void onSeek(long position);
    }

    /**
     * When shown with TYPE_SEEK it clears any old target and starts the seek display; when hidden
     * it reports the last scroll target, if one exists, to the listener exactly once.
     */
    public void setVisibilityAndSeek(int visibility, int tipType, long videoPosition, long videoDuration, OnSeekListener listener) {
        if (visibility == View.VISIBLE) {
            if (getChildCount() > 0) {
                removeAllViews();
            }
            switch (tipType) {
                case TYPE_SEEK:
                    //startSeek only happen when visibility == VISIBLE
                    pendingSeekPosition = -1;
                    startSeek(videoPosition, videoDuration);
                    break;
            }
        } else {
            removeAllViews();
            // A seek that was opened but never scrolled leaves the target at -1, so hiding it does
            // not move playback.
            if (tipType == TYPE_SEEK && listener != null && pendingSeekPosition != -1) {
                listener.onSeek(pendingSeekPosition);
                pendingSeekPosition = -1;
            }
        }
        super.setVisibility(visibility);
    }

    private void startSeek(long videoPosition, long videoDuration) {
        View.inflate(getContext(), R.layout.layout_ks_player_extra_touch_tip_textview, this);
        setBackgroundColor(getResources().getColor(R.color.black_50));
        seekStartPosition = videoPosition;
        seekDuration = videoDuration;
        // Shows the starting position until the first scroll arrives.
        updateSeekText(videoPosition);
    }

    /**
     * Maps horizontal drag distance to a time offset where 80% of the screen width spans the whole
     * duration. Example: width 1000, disX 200, start 10000, duration 100000 gives 200 / 800 *
     * 100000 = 25000, so the target is 35000.
     */
    public void seekByScroll(float disX, boolean isLand) {
        // In landscape the screen height is used as the width along the drag direction.
        int widthPixels = isLand ? DensityUtil.getScreenHeight(getContext()) : DensityUtil.getScreenWidth(getContext());
        long target = seekStartPosition + (long) (disX / (widthPixels * 0.8F) * seekDuration);
        // Clamps the target to the range 0 to seekDuration.
        target = (target < 0) ? 0 : ((target > seekDuration) ? seekDuration : target);
        updateSeekText(target);
        pendingSeekPosition = target; // mark the pending position
    }

    public void updateSeekText(long after) {
        String before = DensityUtil.formatTime(after);
        String afterStr = DensityUtil.formatTime(seekDuration);
        // A zero duration divides by 1 instead, avoiding a division by zero; for example after
        // 35000 of 100000 gives 35.
        int progress = (int) (1f * after / (seekDuration == 0 ? 1 : seekDuration) * 100);
        TextView tv = findViewById(R.id.tip_tv);
        ProgressBar progressBar = findViewById(R.id.tip_progressbar);
        // The text is only updated when the seek layout is present and both times formatted to
        // non-empty strings.
        if (null != tv && !TextUtils.isEmpty(before) && !TextUtils.isEmpty(afterStr)) {
            String text = getResources().getString(R.string.vv_tip_touch_seektime, before, afterStr);
            SpannableString span = new SpannableString(text);
            // Colors only the leading characters, the length of the current-time string; this
            // assumes the format string begins with that time.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    0, before.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(span);
        }
        if (null != progressBar) {
            progressBar.setProgress(progress);
        }

    }

    /**
     * Changes the window brightness by drag distance, where half the screen width spans the full
     * range. Dragging up (negative disY) brightens; it starts from the window's current value on
     * each call.
     */
    public void adjustBrightness(float disY) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams attrib = activity.getWindow().getAttributes();
            brightness = attrib.screenBrightness;
            // A non-positive value, such as the window default that follows the system setting, is
            // treated as 0.5 so that there is a concrete starting point.
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }

            // Example: screenSize 1080, disY -270, brightness 0.5 gives 270 / 540 + 0.5 = 1.0.
            float newBrightness = -disY / (screenSize * 0.5f) + brightness;
            attrib.screenBrightness = newBrightness;
            // Clamped to 0.01 to 1.0, so the screen is never set fully dark.
            if (newBrightness > 1.0f) {
                attrib.screenBrightness = 1.0f;
            } else if (newBrightness < 0.01f) {
                attrib.screenBrightness = 0.01f;
            }

            ProgressBar progress = findViewById(R.id.tip_progressbar);
            // The new brightness is applied to the window only while the brightness layout with
            // its progress bar is present.
            if (progress != null) {
                progress.setProgress((int) (attrib.screenBrightness * 100f));
                ((Activity) getContext()).getWindow().setAttributes(attrib);
            }
        }
    }

    /**
     * Dragging one third of the screen width spans the full volume range, and dragging down lowers
     * it. Example: current 10, max 15, width 1080, disY 180 gives bar progress 66.67 - 50 = 16 and
     * volume 10 - 7 = 3.
     */
    public void adjustVolume(float disY) {
        float per3_100 = disY * 3f * 100f / screenSize;
        float per100 = currentVolume * 100f / maxVolume;
        // The bar percentage and the stream volume are computed on their own, so the bar can show
        // a finer value than the integer volume steps.
        int newProgress = (int) (per100 - per3_100);
        newProgress = (newProgress < 0) ? 0 : ((newProgress > 100) ? 100 : newProgress);
        int seek = (int) (maxVolume * disY * 3f / screenSize);
        int vol = currentVolume - seek;
        // The volume is clamped to 0 to maxVolume before it is applied.
        vol = (vol < 0) ? 0 : ((vol > maxVolume) ? maxVolume : vol);
        ProgressBar pb = findViewById(R.id.tip_progressbar);
        if (pb != null) {
            pb.setProgress(newProgress);
            ImageView volumeIcon = findViewById(R.id.tip_iv);
            if(null != volumeIcon) {
                volumeIcon.setImageResource(newProgress > 0 ? R.drawable.video_icon_volume : R.drawable.video_icon_volume_zero);
            }
            // The flags argument is 0, so no system volume UI is shown on top of this overlay.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        }
    }

    /***************************************************************************
     * runOnClick                                   *
     ***************************************************************************/

    private static void runOnClick(Runnable action, View view) {
        if (null != action) {
            action.run();
        }
    }

    private static View.OnClickListener runOnClick(Runnable action) {
        // Wraps an action as a click listener; a null action makes the click do nothing.
        return view -> runOnClick(action, view);
    }

    // continuing on a non-wifi network also allows later playback without asking again
    private static View.OnClickListener runOnClickAllowPlay(Runnable action) {
        return view -> {
            if (null != action) {
                // The flag is set only when an action is present, right before that action runs.
                BelleNex.setsNoWifiCanPlay(true);
                action.run();
            }
        };
    }

    private static View.OnClickListener runsOnClickDefault(Runnable... actions) {
        return view -> {
            // Runs the first action when both the array and its first element are non-null.
            if (null != actions && null != actions[0]) {
                actions[0].run();
            }
        };
    }

    private static View.OnClickListener runsOnClickDefaultAlt(Runnable... actions) {
        return view -> {
            // The length check lets callers pass a single action, leaving the bottom button
            // without an effect.
            if (null != actions && actions.length > 1 && null != actions[1]) {
                actions[1].run();
            }
        };
    }

}
