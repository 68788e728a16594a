// Stand-in for the mini-game ad SDK's ad entity (com.baidu.swan.game.ad.entity.AdElementInfo, not
// served, its getters obfuscated): what one reward video ad shows, in fields the ad request fills.
package com.baidu.swan.game.ad.entity;

public class AdElementInfo {
    public String title;
    public String description;
    public String iconUrl;
    /** The picture of the banner ad. */
    public String imageUrl;
    /** The name of the app a download ad installs. */
    public String appName;
    /** 1 opens a detail page, 2 downloads an app. */
    public int actionType;
    /** The picture of the built-in end frame; empty for none. */
    public String endFrameImageUrl;
    /** The page of the html end frame; empty for none. */
    public String endFrameHtml;
    /** The page of the html corner banner; empty for the plain banner. */
    public String bannerHtml;
    /** Seconds to watch for the reward. */
    public int rewardTime;
    /** Seconds before the close button shows. */
    public int closeDelay;

    public String I() {
        return endFrameImageUrl;
    }

    public String H() {
        return endFrameHtml;
    }

    public String K() {
        return iconUrl;
    }

    public String Z() {
        return title;
    }

    public String B() {
        return description;
    }

    public int a() {
        return actionType;
    }

    public String l() {
        return bannerHtml;
    }

    public int T() {
        return rewardTime;
    }

    public int U() {
        return closeDelay;
    }

    public String Q() {
        return imageUrl;
    }

    public String h() {
        return appName;
    }
}
