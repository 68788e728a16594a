package app.home.launch;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells the kinds of a local picture the publisher marks on its thumbnails: a GIF, and a long
 * picture (one side over three times the other) that a square cell shows only in part.
 */
public final class ImageTypes {
    private static final float LONG_RATIO = 3f;

    private ImageTypes() {
    }

    /** A GIF by its header ("GIF8"), or by its name when the file cannot be read. */
    public static boolean isGif(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) == 4) {
                return head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
            }
        } catch (IOException e) {
            return path.toLowerCase().endsWith(".gif");
        }
        return false;
    }

    public static boolean isLargeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return false;
        }
        return height > width * LONG_RATIO || width > height * LONG_RATIO;
    }
}
