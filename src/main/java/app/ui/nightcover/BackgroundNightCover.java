/*
 * Lays a full-size dark background view over a RelativeLayout decor view in night mode and removes
 * it otherwise. One cover view is kept in a field and reused across apply calls.
 */
package app.ui.nightcover;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.AppResources;
import app.swan.core.host.impl.NightModeProviderImpl;

public class BackgroundNightCover {

    /**
     * Created on the first night-mode apply and set back to null on removal, so the next night
     * apply builds a new one.
     */
    public RelativeLayout cover = null;

    public void apply(ViewGroup decorView) {
        if (decorView == null) {
            return;
        }
        if (new NightModeProviderImpl().isNightMode()) {
            addCover(decorView);
        } else {
            removeCover(decorView);
        }
    }

    private void addCover(ViewGroup decorView) {
        if (decorView == null) {
            return;
        }
        // Non-RelativeLayout parents get no cover and no error.
        if (!(decorView instanceof RelativeLayout)) {
            return;
        }
        if (cover == null) {
            cover = new RelativeLayout(decorView.getContext());
            cover.setBackgroundResource(AppResources.DrawableRes2.aiapps_night_black_background_bg);
        }
        // Detaching first lets repeated apply calls re-add the same view without it already having
        // a parent, and moves it to the last, topmost child.
        decorView.removeView(cover);
        decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeCover(ViewGroup decorView) {
        if (decorView == null) {
            return;
        }
        if (cover != null) {
            decorView.removeView(cover);
            cover = null;
        }
    }
}
