package app.cache;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files shipped in the app's assets.
 */
public final class AssetUtil {
    private AssetUtil() {
    }

    public static InputStream openAsset(Context context, String name) throws IOException {
        return context.getAssets().open(name);
    }
}
