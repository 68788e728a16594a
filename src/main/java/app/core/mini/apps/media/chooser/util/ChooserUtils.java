package app.core.mini.apps.media.chooser.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.baike.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the media chooser's scan.
 */
public final class ChooserUtils {

    private ChooserUtils() {
    }

    /**
     * @return whether the image at path is one the chooser cannot show: its file does not decode
     * to an image of any size
     */
    public static boolean isFilteredImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return true;
        }
        return options.outWidth <= 0 || options.outHeight <= 0;
    }

    /**
     * @return the name of the album that holds every scanned item of mediaType ("Image", "video",
     * or both for any other value)
     */
    public static String getAllAlbumName(Context context, String mediaType) {
        if (TextUtils.equals(mediaType, "Image")) {
            return context.getString(R.string.swanapp_album_all_images);
        }
        if (TextUtils.equals(mediaType, "video")) {
            return context.getString(R.string.swanapp_album_all_videos);
        }
        return context.getString(R.string.swanapp_album_all_media);
    }
}
