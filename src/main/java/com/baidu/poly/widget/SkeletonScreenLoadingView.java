/*
 * Runs a repeating light sweep across a skeleton placeholder. startLoading posts message 1 to a
 * main-looper Handler, whose callback calls runMoveAnimation. That slides moveLight from
 * -screenWidth to +screenWidth over 760 ms. When the slide ends, the listener posts message 1
 * again after delayTime, so the loop repeats. stopLoading, detachment from the window, or a
 * destroyed or finishing Activity context removes pending messages and nulls the handler. From
 * then on postDelayedMessage posts nothing, which ends the loop.
 */
package com.baidu.poly.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.pay.core.R;
import app.pay.session.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 骨架屏loading
 */
public class SkeletonScreenLoadingView extends FrameLayout {

    public View moveLight;
    public int animationDuration = 760;
    /**
     * The pause in ms between the end of one sweep and the start of the next; MoveAnimatorListener
     * reads it.
     */
    public int delayTime = 670;
    public int maxWidth = 1080;
    public int repeatCount = 1;

    public int screenWidth;
    public Handler handler = new Handler(Looper.getMainLooper(),
            new SkeletonScreenLoadingView$MessageHandler(this));

    public SkeletonScreenLoadingView(@NotNull Context context) {
        super(context);
        initView();
    }

    public SkeletonScreenLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkeletonScreenLoadingView(@NotNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_skeleton_screen_loading, this, true);
        moveLight = (View) findViewById(R.id.move_light);
    }


    /**
     * The handler is kept only when the context is an Activity that is neither destroyed nor
     * finishing. Any other context, including a non-Activity wrapper, removes it here, so nothing
     * further is posted.
     */
    private void stopIfActivityGone() {
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                return;
            }
        }
        removeHandler();
    }

    private void removeHandler() {
        if (handler != null) {
            handler.removeMessages(1);
            // Once the handler is null, later posts do nothing until startLoading creates a new
            // handler, so the loop can run again on this view.
            handler = null;
        }
    }


    private void postDelayedMessage(int what, int delay) {
        // The check runs before every post, so a loop whose Activity has gone stops at its next
        // step.
        stopIfActivityGone();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

    private void startMoveAnimation() {
        //适配
        if (screenWidth == 0) {
            screenWidth = 1080;
        }
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(moveLight, "translationX", -screenWidth, screenWidth);
        animator.setDuration(760L);
        animator.setRepeatCount(0);
        animator.start();
        // Adding the listener after start still catches the end, because the slide finishes
        // asynchronously on the main thread.
        animator.addListener(new MoveAnimatorListener(this));
    }

    /**
     * 动画结束后延迟发送下一次消息
     */
    private static class MoveAnimatorListener extends AnimatorListenerAdapter {

        private final SkeletonScreenLoadingView view;

        /**
         * @param view 骨架屏对象
         */
        public MoveAnimatorListener(SkeletonScreenLoadingView view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Each finished sweep schedules the next one; this chain is what makes the animation
            // repeat.
            postMessage(view, 1, view.delayTime);
        }
    }

    /**
     * This static bridge lets the handler callback reach the private startMoveAnimation.
     */
    public static void runMoveAnimation(SkeletonScreenLoadingView view) {
        view.startMoveAnimation();
    }

    public static void postMessage(SkeletonScreenLoadingView view, int what, int delay) {
        view.postDelayedMessage(what, delay);
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        setVisibility(View.GONE);
        if (null != moveLight) {
            // A sweep already running plays to its end; its end callback then finds no handler and
            // posts nothing.
            moveLight.clearAnimation();
        }
        removeHandler();
    }


    /**
     * 开始加载
     */
    public void startLoading() {
        setVisibility(View.VISIBLE);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The handler is recreated when stopLoading or detachment has nulled it, so the same view
        // can start again.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(),
                    new SkeletonScreenLoadingView$MessageHandler(this));
        }
        // A zero delay starts the first sweep on the next pass of the main message loop.
        postDelayedMessage(1, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops pending sweeps, so none is scheduled for a view that is no longer in a
        // window.
        removeHandler();
    }
}
