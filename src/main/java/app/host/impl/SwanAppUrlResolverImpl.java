package app.host.impl;

import android.graphics.Bitmap;
import app.swan.bridge.BitmapProvider;

/**
 * The host's own BitmapProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppUrlResolverImpl implements BitmapProvider {
    @Override
    public Bitmap createBitmap(String source, int width, int height) {
        return null;
    }
}
