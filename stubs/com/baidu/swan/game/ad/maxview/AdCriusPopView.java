// Stand-in for the mini-game ad SDK's pop-up ad card (com.baidu.swan.game.ad.maxview.AdCriusPopView,
// not served): a card with the ad's title that adds itself hidden to its container; a(false) hides it.
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.game.ad.crius.listener.VideoPlayerListener;
import app.core.game.ad.crius.model.AdInfo;

public class AdCriusPopView extends FrameLayout {
    private final TextView titleView;
    private VideoPlayerListener listener;

    public AdCriusPopView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void a(ViewGroup container, ViewGroup.LayoutParams params) {
        setVisibility(View.GONE);
        container.addView(this, params);
    }

    public void a(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setData(AdInfo adInfo) {
        titleView.setText(adInfo.getTitle());
    }

    public void setCriusPopListener(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
