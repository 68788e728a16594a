/*
 * Shows a swipe hint with an arrow image, a pie image and a guide text, all inflated from one
 * layout and placed by a bottom margin. setStage and showStage choose which image animates,
 * optionally after a countdown of one-second ticks. The pie path chains through
 * ArrowAnimationListener, DelayedFadeRunnable and FadeEndListener and ends back on the arrow.
 * startGuideTimer fades the guide text in and out, and PopupEvent messages from the event bus
 * pause, resume or hide it. onProgressChanged feeds drag progress to the arrow and the margin, and
 * release cancels the timers, the animations and the bus subscription.
 */
package ad.popup.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.game.ad.AdResources;
import app.game.ad.util.CountdownTimer;
import app.core.event.bus.EventBus;
import swan.app.core.ads.common.util.AdScreenUtils;

import com.baidu.swan.game.ad.maxview.ExpandIconView;

public class ImmersiveTipView extends FrameLayout {
    public static final int STAGE_ARROW = 0;
    public static final int STAGE_PIE = 1;
    public static final int STAGE_FINISHED = 4;
    /**
     * Tick length in milliseconds. setStage and startGuideTimer multiply their counts by it, so
     * those counts are seconds.
     */
    public static final Long TIMER_PERIOD = 1000L;
    public static final Long FADE_DURATION = 500L;
    public static final Long DELAY_DURATION = 2000L;
    /**
     * updateMargin leaves the margin untouched while the absolute progress is below this value.
     */
    public static final Float PROGRESS_THRESHOLD = Float.valueOf(0.6f);
    public static final Float INITIAL_MARGIN_DP = Float.valueOf(12.0f);
    public static final Float MAX_MARGIN_DP = INITIAL_MARGIN_DP;
    /**
     * The margin set exactly at the threshold; MAX_MARGIN_DP is the margin reached at full
     * progress.
     */
    public static final Float MIN_MARGIN_DP = Float.valueOf(-4.0f);
    public Context context;
    /**
     * Key object for the event-bus subscription; release unregisters with this same object.
     */
    public Object lock;
    public FrameLayout.LayoutParams layoutParams;
    public TextView guideText;
    public ImageView pieImage;
    public ExpandIconView arrowImage;
    public ObjectAnimator fadeAnimator;
    @Nullable
    public View.OnClickListener outClickListener;
    /**
     * Countdown before a delayed stage is shown. While it is non-null, setStage starts no other
     * timer.
     */
    public CountdownTimer arrowTimer;
    /**
     * Guide-text countdown. hideGuideText cancels it but keeps the reference, so a later
     * startGuideTimer returns early.
     */
    public CountdownTimer guideTimer;
    /**
     * Selects the image that showStage and stopStageAnimation act on: 0 for the arrow, 1 for the
     * pie.
     */
    public int stageValue;
    public Integer stage;
    /**
     * Set by event type 1 and cleared by type 2; type 4 resumes the guide timer only while this is
     * true.
     */
    public boolean autoStart;

    public ImmersiveTipView(@NonNull Context context) {
        super(context);
        this.stageValue = 0;
        this.stage = -1;
        this.autoStart = true;
        this.context = context;
        this.lock = new Object();
        LayoutInflater.from(context).inflate(AdResources.Layout2.swan_ad_immersive_video_tip_view, this);
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.bottomMargin = AdScreenUtils.dp2px(INITIAL_MARGIN_DP.floatValue());
        this.layoutParams.gravity = 81;
        setLayoutParams(this.layoutParams);
        this.arrowImage = (ExpandIconView) findViewById(AdResources.Id.arrowImage);
        this.pieImage = (ImageView) findViewById(AdResources.Id.arrowPieImage);
        this.guideText = (TextView) findViewById(AdResources.Id.guideText);
        this.arrowImage.setOnClickListener(new ArrowClickListener(this));
        this.arrowImage.setState(1, true);
        // Subscribes on construction; only release unsubscribes.
        subscribeEvents();
    }

    @Nullable
    public final View.OnClickListener getOutClickListener() {
        return this.outClickListener;
    }

    public final void setOutClickListener(@Nullable View.OnClickListener outClickListener) {
        this.outClickListener = outClickListener;
    }

    public final void showArrow() {
        if (this.pieImage.getVisibility() == View.VISIBLE) {
            this.pieImage.setVisibility(View.GONE);
        }
        if (this.arrowImage.getVisibility() != View.VISIBLE) {
            this.arrowImage.setVisibility(View.VISIBLE);
        }
        Animation anim = AnimationUtils.loadAnimation(this.context, AdResources.Anim.ad_video_guide_arrow_anim);
        this.arrowImage.startAnimation(anim);
    }

    /**
     * Shows only the pie and runs its animation. The attached ArrowAnimationListener then starts
     * the delayed fade back to the arrow.
     */
    private void showPie() {
        if (this.arrowImage.getVisibility() == View.VISIBLE) {
            this.arrowImage.setVisibility(View.GONE);
        }
        if (this.pieImage.getVisibility() != View.VISIBLE) {
            this.pieImage.setVisibility(View.VISIBLE);
        }
        // An earlier pie's fade-out left the alpha at zero.
        this.pieImage.setAlpha(1.0f);
        Animation anim = AnimationUtils.loadAnimation(this.context, AdResources.Anim.ad_video_guide_pie_arrow_anim);
        anim.setAnimationListener(new ArrowAnimationListener(this));
        this.pieImage.startAnimation(anim);
    }

    // Interpolates the bottom margin once the progress passes the threshold
    private void updateMargin(float progress) {
        // Example with the -4 dp and 12 dp bounds: progress 0.8 gives (0.8 - 0.6) / 0.4 = 0.5, so
        // the margin is about -4 + 0.5 × 16 = 4 dp in pixels. Progress 0.6 gives -4 dp and ±1
        // gives 12 dp. Below the threshold the last margin is kept.
        if (Math.abs(progress) < PROGRESS_THRESHOLD.floatValue()) {
            return;
        }
        float interProgress = (Math.abs(progress) - PROGRESS_THRESHOLD.floatValue()) / (1.0f - PROGRESS_THRESHOLD.floatValue());
        int marginMax = AdScreenUtils.dp2px(MAX_MARGIN_DP.floatValue());
        int marginMin = AdScreenUtils.dp2px(MIN_MARGIN_DP.floatValue());
        this.layoutParams.bottomMargin = (int) (marginMin + (interProgress * (marginMax - marginMin)));
        setLayoutParams(this.layoutParams);
    }

    private void subscribeEvents() {
        EventBus.Companion.getInstance().register(this.lock, PopupEvent.class, 1, new TipEventListener(this));
    }

    public final void setGuideVisible(boolean show, boolean isAnimate) {
        int vis = show ? 0 : 8;
        // A repeat call with the same target returns here. A hide requested while a hide fade is
        // running still restarts the fade, because the text stays visible until the fade ends.
        if (this.guideText.getVisibility() == vis) {
            return;
        }
        if (!isAnimate) {
            this.guideText.setVisibility(vis);
            return;
        }
        // A running fade is cancelled so that two animators never drive the text's alpha at once.
        if (this.fadeAnimator != null && this.fadeAnimator.isRunning()) {
            this.fadeAnimator.cancel();
            this.fadeAnimator = null;
        }
        this.fadeAnimator = ObjectAnimator.ofFloat(this.guideText, "alpha", 1.0f).setDuration(FADE_DURATION.longValue());
        // Showing makes the view visible first so the fade up from 0 can be seen; hiding leaves it
        // visible and lets HideEndListener set it GONE.
        if (show) {
            this.fadeAnimator.setFloatValues(0.0f, 1.0f);
            this.guideText.setVisibility(View.VISIBLE);
        } else {
            this.fadeAnimator.setFloatValues(1.0f, 0.0f);
            this.fadeAnimator.addListener(new HideEndListener(this));
        }
        this.fadeAnimator.start();
    }

    public final void hideGuideText(boolean isAnimate) {
        // Does nothing until startGuideTimer has run.
        if (this.guideTimer == null) {
            return;
        }
        this.guideTimer.cancel();
        TextView guide = (TextView) findViewById(AdResources.Id.guideText);
        if (guide.getVisibility() == View.VISIBLE) {
            setGuideVisible(false, isAnimate);
        }
    }

    /**
     * Stage 0 shows stageValue at once, while a positive stage waits that many seconds first.
     * Example: setStage(3, 1) hides the arrow, counts 3000 ms in 1000 ms ticks, then attaches the
     * pie click listener and runs showPie. A negative stage only stores the values.
     */
    public void setStage(int stage, int stageValue) {
        this.stage = Integer.valueOf(stage);
        this.stageValue = stageValue;
        if (stage < 0) {
            return;
        }
        if (stage == 0) {
            showStage(this.stageValue);
            return;
        }
        if (stage == 1 && stageValue == 1) {
            this.arrowImage.setVisibility(View.GONE);
        }
        // While a timer is pending, a call only updates the stored fields; the pending timer still
        // shows the stage value it was created with.
        if (this.arrowTimer != null) {
            return;
        }
        this.arrowTimer = new CountdownTimer(stage * TIMER_PERIOD, TIMER_PERIOD);
        this.arrowTimer.setListener(new GuideTimerEndListener(this, stageValue));
        this.arrowTimer.start();
    }

    void showStage(int stageValue) {
        switch (stageValue) {
            case 0:
                showArrow();
                return;
            case 1:
                // The pie's click listener is attached just before the first time it is shown.
                this.pieImage.setOnClickListener(new PieClickListener(this));
                showPie();
                return;
            default:
                return;
        }
    }

    void stopStageAnimation(int stageValue) {
        switch (stageValue) {
            case 0:
                this.arrowImage.clearAnimation();
                return;
            case 1:
                // The arrow is cleared as well, because the pie path makes the arrow visible
                // again.
                this.arrowImage.clearAnimation();
                this.pieImage.clearAnimation();
                return;
            default:
                return;
        }
    }

    /**
     * Example: startGuideTimer(5) counts 5000 ms in 1000 ms ticks, with GuideTimerListener fading
     * the text in and out. A repeat call is ignored while the field is set.
     */
    public void startGuideTimer(int time) {
        if (this.guideTimer != null) {
            return;
        }
        this.guideTimer = new CountdownTimer(time * TIMER_PERIOD, TIMER_PERIOD);
        this.guideTimer.setListener(new GuideTimerListener(this));
        this.guideTimer.start();
    }

    public final void onProgressChanged(float progress) {
        // Clamps the progress to the range -1 to 1. The arrow receives the signed value, while
        // updateMargin uses only its magnitude.
        float validProgress = Math.max(Math.min(progress, 1.0f), -1.0f);
        this.arrowImage.setFraction(validProgress, false);
        updateMargin(validProgress);
    }

    public void release() {
        // Animations are reset first, using the current stageValue; then the bus subscription is
        // dropped and both timers are cancelled.
        resetAnimations();
        EventBus.Companion.getInstance().unregister(this.lock);
        if (this.arrowTimer != null) {
            this.arrowTimer.cancel();
            this.arrowTimer = null;
        }
        if (this.guideTimer != null) {
            this.guideTimer.cancel();
            this.guideTimer = null;
        }
    }

    private void resetAnimations() {
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
            this.fadeAnimator = null;
        }
        stopStageAnimation(this.stageValue);
    }
}
