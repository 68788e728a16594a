/*
 * Sizes an ad view inside its container from the image ratio, the screen ratio and the
 * criusExForced flag. Ratios act as height divided by width: computeHeightByRatio multiplies the
 * width by the ratio, and computeWidthByRatio divides the height by it. The two apply methods
 * write the results of computeWidth and computeHeight into RelativeLayout or FrameLayout params,
 * which differ only in how they are positioned.
 */
package ad.popup.view;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import swan.app.core.ads.common.util.AdScreenUtils;

public class LayoutUtils {

    public static final double MAX_RATIO = 2.0d;
    public static final double MIN_RATIO = 1.3d;
    public static final double THRESHOLD_RATIO = 1.77d;
    public static final float BAR_HEIGHT_DP = 52f;

    public LayoutUtils() {
    }

    /**
     * Non-positive inputs leave the params untouched.
     */
    public static void applyRelativeLayout(RelativeLayout.LayoutParams layoutParams, int containerWidth, int containerHeight, double imgRatio, double screenRatio, boolean criusExForced) {
        if (screenRatio <= 0 || containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        layoutParams.width = computeWidth(containerWidth, containerHeight, imgRatio, screenRatio, criusExForced);
        layoutParams.height = computeHeight(containerWidth, containerHeight, imgRatio, screenRatio, criusExForced);
        layoutParams.topMargin = 0;
        // Any top alignment is replaced with centering, and the top margin is reset to 0.
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public static void applyFrameLayout(FrameLayout.LayoutParams layoutParams, int containerWidth, int containerHeight, double imgRatio, double screenRatio, boolean criusExForced) {
        layoutParams.width = computeWidth(containerWidth, containerHeight, imgRatio, screenRatio, criusExForced);
        layoutParams.height = computeHeight(containerWidth, containerHeight, imgRatio, screenRatio, criusExForced);
        layoutParams.gravity = Gravity.TOP;

        // topMargin is written only when screenRatio is below 1; otherwise the margin already in
        // the params is kept.
        if (screenRatio < 1) {
            layoutParams.topMargin = (containerHeight - 300 - layoutParams.height) / 2;
        }
    }

    public static int getBottomBarHeight(double imgRatio, boolean criusExForced) {
        // A 52dp bar, converted to pixels, is reserved only for forced layouts whose image ratio
        // is above MAX_RATIO.
        if (criusExForced && imgRatio > MAX_RATIO) {
            return AdScreenUtils.dp2px(BAR_HEIGHT_DP);
        }
        return 0;
    }

    public static int computeWidth(int containerWidth, int containerHeight, double imgRatio, double screenRatio, boolean criusExForced) {
        // A screen ratio below THRESHOLD_RATIO, or no criusExForced flag, always gives the full
        // container width.
        if (!(screenRatio < THRESHOLD_RATIO) && criusExForced) {
            if (imgRatio > MAX_RATIO) {
                return computeWidthByRatio(containerWidth, containerHeight, screenRatio);
            } else if (imgRatio < MIN_RATIO) {
                return computeWidthByRatio(containerWidth, containerHeight, screenRatio);
            } else if (screenRatio > imgRatio) {
                return containerWidth;
            } else {
                return computeWidthByRatio(containerWidth, containerHeight, screenRatio);
            }
        } else {
            return containerWidth;
        }
    }

    public static int computeHeight(int containerWidth, int containerHeight, double imgRatio, double screenRatio, boolean criusExForced) {
        // The bar height is subtracted and the result is clamped at 0, so a container shorter than
        // the bar yields height 0.
        int effectiveHeight = Math.max(containerHeight - getBottomBarHeight(imgRatio, criusExForced), 0);
        int result;
        if (!(screenRatio < THRESHOLD_RATIO) && criusExForced) {
            if (imgRatio > MAX_RATIO) {
                result = effectiveHeight;
            } else if (imgRatio < MIN_RATIO) {
                result = effectiveHeight;
            } else if (screenRatio > imgRatio) {
                result = computeHeightByRatio(containerWidth, containerHeight, screenRatio);
            } else {
                result = effectiveHeight;
            }
        } else {
            result = computeHeightByRatio(containerWidth, containerHeight, screenRatio);
        }
        return result;
    }

    public static int computeWidthByRatio(int containerWidth, int containerHeight, double ratio) {
        if (containerWidth <= 0 || containerHeight <= 0 || ratio <= 0) {
            return containerWidth;
        }
        // The width is truncated to an int and never exceeds the container width; for example, a
        // height of 2340 at ratio 2.17 gives 1078.
        int width = (int) (containerHeight / ratio);
        return Math.min(width, containerWidth);
    }

    public static int computeHeightByRatio(int containerWidth, int containerHeight, double ratio) {
        if (containerWidth <= 0 || containerHeight <= 0 || ratio <= 0) {
            return containerHeight;
        }
        int height = (int) (containerWidth * ratio);
        return Math.min(height, containerHeight);
    }
}
