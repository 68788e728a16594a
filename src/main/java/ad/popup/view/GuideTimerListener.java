/*
 * Ties the guide text to the guide timer that startGuideTimer creates: the text fades in when the
 * timer reports its start and fades out when the timer finishes.
 */
package ad.popup.view;

import app.game.ad.util.CountdownTimer;

public class GuideTimerListener extends CountdownTimer.TimerListener {
    public final ImmersiveTipView tipView;

    public GuideTimerListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick leaves the guide text as the layout set it.
    }

    @Override
    public void onFinish() {
        this.tipView.setGuideVisible(false, true);
    }

    @Override
    public void onStart() {
        this.tipView.setGuideVisible(true, true);
    }
}
