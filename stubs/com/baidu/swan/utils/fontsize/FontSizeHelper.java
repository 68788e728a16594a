// Stand-in for the swan SDK's font-size helper (com.baidu.swan.utils.fontsize): scales sizes by
// the user's font-size type (0 small, 1 standard, 2 large, 3 extra large).
package com.baidu.swan.utils.fontsize;

import app.resources.ResourceUtils;

public final class FontSizeHelper {
    private static final float[] SCALES = {0.88f, 1f, 1.12f, 1.24f};

    private FontSizeHelper() {
    }

    public static float scale(int fontSizeType) {
        return SCALES[Math.max(0, Math.min(SCALES.length - 1, fontSizeType))];
    }

    /** A size in dp, scaled. */
    public static float b(float size, int fontSizeType) {
        return size * scale(fontSizeType);
    }

    /** A dimension resource in pixels, scaled. */
    public static int c(int dimenRes, int fontSizeType) {
        return Math.round(ResourceUtils.getDimension(dimenRes) * scale(fontSizeType));
    }
}
