package app.screenshot.longpage;

import android.graphics.Bitmap;

/**
 * The pictures shown at the right of a long screenshot's share banner: the primary one when set,
 * else the secondary one.
 */
public final class ShareBarImages {
    public static Bitmap primaryImage;
    public static Bitmap secondaryImage;

    private ShareBarImages() {
    }
}
