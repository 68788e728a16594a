/*
 * Attaches a popup ad view to the top of a container, keeps it out of sight while a countdown
 * runs, then shows it and reports its measured height once the countdown finishes. A PopupEvent
 * subscription on the event bus pauses and resumes that countdown, and video callbacks forward
 * readiness and playback progress to the PopupListener. After the user interacts with the visible
 * popup, scroll updates fade it or hide it. destroy unsubscribes from the bus, hides the view and
 * cancels the timer.
 */
package ad.popup.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.swan.game.ad.maxview.AdCriusPopView;

import app.core.event.bus.EventBus;
import app.core.event.bus.EventListener2;
import app.core.game.ad.crius.listener.VideoPlayerListener;
import app.core.game.ad.crius.model.AdInfo;
import app.game.ad.util.CountdownTimer;

public class AdPopController {

    /**
     * Fraction of screenHeight where the fade band begins in onScrollChanged.
     */
    public static final float FADE_START_RATIO = 0.75f;

    public AdCriusPopView popView;
    public CountdownTimer timer;
    public int popHeight;
    /**
     * Set only by onPopupInteracted, so onScrollChanged does nothing until the user has interacted
     * with a visible popup.
     */
    public boolean fadeEnabled;
    public PopupListener listener;

    // Subscription key for the event bus
    public Object token;
    /**
     * Cleared by EVENT_HIDE and set by EVENT_SHOW, so an EVENT_RESUME that arrives while it is
     * false leaves the timer paused.
     */
    public boolean timerEnabled;
    /**
     * Starts true and is cleared once hidePopView acts on a visible view; every progress callback
     * passes the current value to onCountdownUpdate.
     */
    public boolean autoHideEnabled;

    public AdPopController(@NonNull ViewGroup container, @NonNull AdInfo adInfo) {
        token = new Object();
        timerEnabled = true;
        autoHideEnabled = true;
        initView(container, adInfo);
        registerCallback();
    }

    private void showView() {
        if (popView == null) {
            return;
        }
        // With no listener the view is forced GONE, so setListener must be called before the
        // countdown finishes or the popup stays hidden.
        if (listener == null) {
            if (popView != null) {
                popView.setVisibility(View.GONE);
            }
            return;
        }
        popView.setVisibility(View.VISIBLE);
        listener.onHeightChanged(popHeight);
    }

    private void hidePopView() {
        if (popView == null) {
            return;
        }
        if (popView.getVisibility() == View.VISIBLE) {
            // Cleared before popView.a(false) so later progress reports carry false.
            autoHideEnabled = false;
            popView.a(false);
        }
    }

    private void registerCallback() {
        // The per-instance token lets destroy unregister only this controller's subscription.
        EventBus.Companion.getInstance().register(token, PopupEvent.class, 1, new StateCallback(this));
    }

    public boolean isShowing() {
        return popView == null ? false : popView.getVisibility() == View.VISIBLE;
    }

    public void onPopupInteracted() {
        if (popView == null) {
            return;
        }
        if (popView.getVisibility() == View.VISIBLE) {
            fadeEnabled = true;
            if (listener != null) {
                listener.onPopupClosed();
            }
        }
    }

    public void destroy() {
        EventBus.Companion.getInstance().unregister(token);
        hidePopView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initView(@NonNull ViewGroup container, @NonNull AdInfo adInfo) {
        if (popView != null) {
            return;
        }
        popView = new AdCriusPopView(container.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        popView.a(container, params);
        popView.setData(adInfo);
        popView.setCriusPopListener(new VideoListener(this));
        // The timer starts during construction, and its onFinish is the only caller of showView.
        timer = new CountdownTimer(8000L, 1000L).setListener(new CountdownHandler(this));
        timer.start();
        // An UNSPECIFIED measure gives the natural height before any layout pass; popHeight is
        // used by onHeightChanged and as the end of the fade band.
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popHeight = popView.getMeasuredHeight();
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public void onScrollChanged(int scrollY, int screenHeight, int contentHeight) {
        if (popView == null) {
            return;
        }
        if (!fadeEnabled) {
            return;
        }
        if (popView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The popup is hidden once scrollY reaches screenHeight or is no greater than
        // contentHeight; only values strictly between these are faded.
        if (scrollY >= screenHeight || scrollY <= contentHeight) {
            hidePopView();
            return;
        }
        float startThreshold = screenHeight * FADE_START_RATIO;
        float endThreshold = screenHeight - popHeight;
        if (scrollY >= endThreshold) {
            popView.setAlpha(1.0f);
        } else {
            // Alpha ramps linearly across the band. With screenHeight 1000 and popHeight 100, the
            // band runs from 750 to 900: scrollY 825 gives 1 - 75/150 = 0.5, and scrollY 700 gives
            // a negative value that is clamped to 0.
            float alpha = 1.0f - (endThreshold - scrollY) / (endThreshold - startThreshold);
            alpha = Math.max(0.0f, alpha);
            popView.setAlpha(alpha);
        }
    }

    public int getPopHeight() {
        return popHeight;
    }

    public interface PopupListener {
        void onPopupClosed();

        void onHeightChanged(int height);

        void onVisibilityChanged(boolean visible);

        void onCountdownUpdate(boolean isPlaying, boolean autoHide);
    }

    public static class CountdownHandler extends CountdownTimer.TimerListener {
        private final AdPopController controller;

        CountdownHandler(AdPopController controller) {
            this.controller = controller;
        }

        @Override
        public void onFinish() {
            controller.showView();
            // The timer is cancelled but not nulled, so StateCallback still calls pause and resume
            // on it afterwards.
            if (controller.timer != null) {
                controller.timer.cancel();
            }
        }
    }

    public static class VideoListener implements VideoPlayerListener {

        private final AdPopController controller;

        VideoListener(AdPopController controller) {
            this.controller = controller;
        }

        @Override
        public void onVideoReady() {
            if (controller.popView != null && controller.popView.getVisibility() == View.VISIBLE && controller.listener != null) {
                controller.listener.onVisibilityChanged(true);
            }
        }

        @Override
        public void onVideoProgress(boolean isPlaying, long position) {
            if (controller.listener != null) {
                controller.listener.onCountdownUpdate(isPlaying, controller.autoHideEnabled);
            }
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onPrepared() {
        }
    }

    public static class StateCallback implements EventListener2 {
        private final AdPopController controller;
        StateCallback(AdPopController controller) {
            this.controller = controller;
        }

        public void onStateEvent(PopupEvent event) {
            if (controller.timer == null) {
                return;
            }
            switch (event.type) {
                case PopupEvent.EVENT_SHOW:
                    controller.timerEnabled = true;
                    controller.timer.resume();
                    return;
                // There is no return here, so EVENT_HIDE both clears timerEnabled and pauses the
                // timer.
                case PopupEvent.EVENT_HIDE:
                    controller.timerEnabled = false;
                    // fall through
                case PopupEvent.EVENT_PAUSE:
                case PopupEvent.EVENT_DISMISS:
                    controller.timer.pause();
                    return;
                case PopupEvent.EVENT_RESUME:
                    // A resume after EVENT_HIDE is ignored until EVENT_SHOW re-enables the timer.
                    if (controller.timerEnabled) {
                        controller.timer.resume();
                    }
                    return;
                default:
                    break;
            }
        }

        @Override
        public void call(Object event) {
            // The subscription is registered for PopupEvent.class, which matches this cast.
            onStateEvent((PopupEvent) event);
        }
    }

}
