/*
 * Attached to the slide-in animation by showChannelPop. It reports stat event "200" with type 2
 * once the panel has finished sliding in; the start and repeat callbacks do nothing.
 */
package app.pay.sign;

import android.view.animation.Animation;

import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;

/**
 * 动画监听器
 */
public class PopAnimationListener implements Animation.AnimationListener {

    private final AutoSignView autoSignView;

    public PopAnimationListener(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //统计弹出渠道列表事件
        StatReporter.report(new StatEvent("200").addParam("type", 2));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
