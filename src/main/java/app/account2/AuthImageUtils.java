package app.account2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picked pictures for the certification upload as files: a plain path or a file uri is its path;
 * a content uri is the file the media store names, or else a copy of its bytes in the cache.
 */
public final class AuthImageUtils {
    private AuthImageUtils() {
    }

    public static String getPathFromUri(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (IllegalArgumentException e) {
            // the provider has no file path column: copy its bytes below
        }
        File copy = new File(context.getCacheDir(), "auth_pick_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no picture at " + uri);
            }
            in.transferTo(out);
        }
        return copy.getPath();
    }
}
