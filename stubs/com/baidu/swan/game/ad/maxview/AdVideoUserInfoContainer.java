// Stand-in for the mini-game ad SDK's advertiser row over the video (com.baidu.swan.game.ad.
// maxview.AdVideoUserInfoContainer, not served): the ad's title at the bottom of the video;
// a tap hands on whether the panel is to collapse.
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.game.ad.crius.model.AdInfo;

public class AdVideoUserInfoContainer extends FrameLayout {
    public interface OnClickCallback {
        void onClick(boolean collapse);
    }

    private final TextView nameView;
    private OnClickCallback callback;

    public AdVideoUserInfoContainer(Context context) {
        super(context);
        nameView = new TextView(context);
        nameView.setPadding(24, 24, 24, 24);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(true);
                }
            }
        });
    }

    /** @return whether the ad has a name to show */
    public boolean a(AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getTitle())) {
            return false;
        }
        nameView.setText(adInfo.getTitle());
        return true;
    }

    /** Adds the row at the bottom of the video frame. */
    public void a(ViewGroup parent) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        parent.addView(this, params);
    }

    /** Takes the row off its parent. */
    public void a() {
        callback = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setOnClickCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    public void animateVisibility(long duration, boolean visible) {
        setVisibility(View.VISIBLE);
        animate().cancel();
        animate().alpha(visible ? 1f : 0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }).start();
    }
}
