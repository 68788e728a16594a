// Stand-in for the mini-game ad SDK's expand arrow (com.baidu.swan.game.ad.maxview.ExpandIconView,
// not served): an image whose rotation follows the state (1 up, 0 down) and the slide fraction.
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExpandIconView extends ImageView {
    private float fraction;

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state, boolean animate) {
        setFraction(state == 1 ? 1f : 0f, animate);
    }

    public void setFraction(float fraction, boolean animate) {
        this.fraction = fraction;
        setRotation(180f * (1f - Math.abs(fraction)));
    }

    public float getFraction() {
        return fraction;
    }
}
