package app.image.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads one image off the main thread (a file, content or resource URI, or an http(s) URL) and
 * decodes it down to at most targetSize pixels; the listener gets the bitmap, or null, on the main
 * thread.
 */
public class BitmapLoadTask extends AsyncTask<Uri, Void, Bitmap> {

    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public final ContentResolver resolver;
    public final int targetSize;
    public final BitmapLoadListener listener;

    public BitmapLoadTask(Context context, int targetSize, BitmapLoadListener listener) {
        this.resolver = context.getApplicationContext().getContentResolver();
        this.targetSize = targetSize;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        Uri uri = uris[0];
        try {
            File copy = File.createTempFile("bitmap", null);
            try {
                try (InputStream in = open(uri)) {
                    if (in == null) {
                        return null;
                    }
                    java.nio.file.Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                return decode(copy, targetSize);
            } finally {
                copy.delete();
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        return resolver.openInputStream(uri);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onBitmapLoaded(bitmap);
    }

    /**
     * Decodes the file, halving its size until it has at most targetSize pixels.
     */
    public static Bitmap decode(File file, int targetSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((long) (bounds.outWidth / options.inSampleSize) * (bounds.outHeight / options.inSampleSize) > targetSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
