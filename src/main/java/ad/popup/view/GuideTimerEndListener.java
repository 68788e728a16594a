/*
 * Finishes a delayed stage from setStage. When the arrow timer ends, it shows the stored stage
 * value, then cancels and clears arrowTimer so that a later setStage can start a new timer.
 */
package ad.popup.view;

import app.game.ad.util.CountdownTimer;

public class GuideTimerEndListener extends CountdownTimer.TimerListener {
    public final ImmersiveTipView tipView;
    public final int stageValue;

    public GuideTimerEndListener(ImmersiveTipView tipView, int stageValue) {
        this.tipView = tipView;
        this.stageValue = stageValue;
    }

    @Override
    public void onFinish() {
        this.tipView.showStage(this.stageValue);
        this.tipView.arrowTimer.cancel();
        this.tipView.arrowTimer = null;
    }
}
