package com.baidu.baike.activity.web;

import com.baidu.baike.common.share.ShareEvent;
import com.baidu.baike.common.web.WebBottomBar;
import com.baidu.baike.common.web.WebGuideModel;

import org.json.JSONObject;

/**
 * The internal page's answers to its bottom bar: back through the page's history, the favourite,
 * the share sheet, and a guide entry that the page scrolls to.
 */
public class InternalActionCallback implements WebBottomBar.ActionCallback {
    private final WebInternalActivity activity;

    public InternalActionCallback(WebInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavoriteClick(boolean isFavorite) {
        activity.toggleFavorite();
    }

    @Override
    public void onShareClick(ShareEvent event) {
        activity.startActivity(event.createShareIntent());
    }

    @Override
    public void onBackClick() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            activity.onWebGoBack();
            activity.resetPageState();
        }
    }

    @Override
    public void onGuideSelected(int position, WebGuideModel.GuideItem item) {
        activity.guideSelectPositions.put(activity.url.hashCode(), position);
        activity.evaluateJs("location.hash = " + JSONObject.quote(item.anchor));
    }
}
