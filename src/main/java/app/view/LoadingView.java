package app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.frame.ActivityListener;
import app.home.launch.ScreenUtils;
import app.runtime.SwanAppEvent;
import swan.app.launch.anim.LaunchCircleAnimator;

/**
 * The launch cover of a mini-app frame: the app's name, its install progress and stage, shown over
 * the frame's Activity until the first page is there.
 */
public class LoadingView {

    public static final int STAGE_LOADING = 0;
    public static final int STAGE_WEB = 1;

    /**
     * A cover built ahead for the next launch, taken by the next LoadingView of that context.
     */
    private static FrameLayout prepared;

    private final ActivityListener frame;
    private FrameLayout cover;
    private TextView nameView;
    private TextView progressView;
    private String iconUrl;
    private boolean payProtected;
    private int stage = STAGE_LOADING;
    private boolean game;
    /** The cover, and the two loading dots the launch animation moves. */
    public FrameLayout container;
    public View firstDot;
    public View secondDot;
    private LaunchCircleAnimator animator;

    public LoadingView(ActivityListener frame) {
        this.frame = frame;
    }

    /**
     * Builds a cover ahead of the next launch.
     */
    public static synchronized void prepare(Context context) {
        prepared = build(context);
    }

    /**
     * Drops the cover built ahead.
     */
    public static synchronized void clearCache() {
        prepared = null;
    }

    private static synchronized FrameLayout take(Context context) {
        FrameLayout cover = prepared;
        prepared = null;
        return cover != null && cover.getContext() == context ? cover : build(context);
    }

    private static FrameLayout build(Context context) {
        FrameLayout cover = new FrameLayout(context);
        cover.setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setTextSize(18);
        TextView progress = new TextView(context);
        progress.setTextColor(Color.DKGRAY);
        column.addView(name);
        column.addView(progress);
        LinearLayout dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        int size = ScreenUtils.dp2px(context, 8);
        for (int color : new int[]{0xFF3388FF, 0xFFFF6633}) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            View dotView = new View(context);
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, 0);
            dots.addView(dotView, params);
        }
        column.addView(dots);
        cover.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return cover;
    }

    /**
     * Shows or hides the cover over the frame's Activity.
     *
     * @param isGame  whether the app is a mini-game
     * @param visible whether the cover shows
     * @param params  the event that asked for it, null for none
     */
    public void show(boolean isGame, boolean visible, @Nullable SwanAppEvent.Basic params) {
        game = isGame;
        Context context = frame.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        if (cover == null) {
            cover = take(context);
            LinearLayout column = (LinearLayout) cover.getChildAt(0);
            nameView = (TextView) column.getChildAt(0);
            progressView = (TextView) column.getChildAt(1);
            LinearLayout dots = (LinearLayout) column.getChildAt(2);
            container = cover;
            firstDot = dots.getChildAt(0);
            secondDot = dots.getChildAt(1);
        }
        if (cover.getParent() == null) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        cover.setVisibility(visible ? FrameLayout.VISIBLE : FrameLayout.GONE);
        cover.setClickable(true);
        // The dots move while the frame's own cover shows.
        if (visible && animator == null && frame.getLoadingView() == this) {
            cover.setAlpha(1f);
            animator = new LaunchCircleAnimator();
            animator.startEntryAnimation(frame);
        }
    }

    public void hide() {
        release();
    }

    /** The cover starts to fade out: it takes no more touches. */
    public void prepareHide() {
        if (cover != null) {
            cover.setClickable(false);
        }
    }

    /** Stops the launch animation and takes the cover off the screen. */
    public void release() {
        if (animator != null) {
            animator.cancelAnimations();
            animator = null;
        }
        if (cover != null && cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
    }

    public void setAppName(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setIconUrl(String url) {
        iconUrl = url;
    }

    public void setPayProtected(boolean isPayProtected) {
        payProtected = isPayProtected;
    }

    /**
     * @param progress the install progress, 0 to 1
     */
    public void setProgress(float progress) {
        if (progressView != null) {
            progressView.setText(Math.round(progress * 100) + "%");
        }
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
