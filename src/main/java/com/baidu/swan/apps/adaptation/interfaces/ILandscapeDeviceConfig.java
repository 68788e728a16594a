package com.baidu.swan.apps.adaptation.interfaces;

/**
 * A i landscape device config of the mini-app host: whether the landscape shell is on, which
 * columns it shows beside the app, and the app's share of the screen width (-1 when not set).
 */
public interface ILandscapeDeviceConfig {
    /**
     * The columns shown beside the app's content: the history list on the left, the banners or
     * the app's info on the right.
     */
    enum AdaptationType {
        SHOW_CONTENT_ONLY,
        SHOW_HISTORY_AND_CONTENT,
        SHOW_CONTENT_AND_INFO,
        SHOW_ALL
    }

    boolean isEnabled();

    AdaptationType getAdaptationType();

    float getWidthRatio();
}
