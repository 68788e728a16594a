/*
 * Applies PopupEvent messages from the event bus to the tip view, switching on the event type to
 * drive the guide timer and the two images. The autoStart flag it keeps on the view links event
 * types 1, 2 and 4.
 */
package ad.popup.view;

import android.view.View;
import app.core.event.bus.EventListener2;

public class TipEventListener implements EventListener2 {
    public final ImmersiveTipView tipView;

    public TipEventListener(ImmersiveTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void call(Object object) {
        handleEvent((PopupEvent) object);
    }

    public void handleEvent(PopupEvent event) {
        // Type 1 re-enables autoStart and resumes the guide timer. Type 2 disables autoStart and
        // hides the guide without animation. Type 3 stops stage animations and swaps a visible pie
        // for the arrow. Type 4 resumes the timer only while autoStart holds and a timer exists,
        // and otherwise hides the guide. Type 5 pauses the timer. Other types are ignored.
        switch (event.type) {
            case 1:
                this.tipView.autoStart = true;
                if (this.tipView.guideTimer != null) {
                    this.tipView.guideTimer.resume();
                    return;
                }
                return;
            case 2:
                this.tipView.autoStart = false;
                this.tipView.hideGuideText(false);
                return;
            case 3:
                this.tipView.stopStageAnimation(this.tipView.stageValue);
                if (this.tipView.pieImage.getVisibility() == View.VISIBLE) {
                    this.tipView.pieImage.setVisibility(View.GONE);
                    this.tipView.arrowImage.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                if (this.tipView.autoStart && this.tipView.guideTimer != null) {
                    this.tipView.guideTimer.resume();
                    return;
                } else {
                    this.tipView.hideGuideText(false);
                    return;
                }
            case 5:
                if (this.tipView.guideTimer != null) {
                    this.tipView.guideTimer.pause();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
