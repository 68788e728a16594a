package app.swan.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture into the device's Pictures folder (collected ones into its "collect" folder)
 * and has the album list it, on a background thread; a preview opens the picture in the
 * device's viewer.
 */
public class DefaultImageService implements ImageService {
    public static final String ALBUM_DIR = "baike";
    public static final String COLLECT_DIR = "collect";

    @Override
    public void saveImage(Activity activity, JSONObject data) {
        store(activity, data.optString("imageUrl"), ALBUM_DIR);
    }

    @Override
    public void collectImage(Activity activity, JSONObject data) {
        store(activity, data.optString("imageUrl"), ALBUM_DIR + File.separator + COLLECT_DIR);
    }

    @Override
    public void previewImage(Activity activity, JSONObject data) {
        JSONArray urls = data.optJSONArray("urls");
        int index = Integer.parseInt(data.optString("index", "0"));
        if (urls == null || index < 0 || index >= urls.length()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(urls.optString(index)), "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    private static void store(Context context, String imageUrl, String dir) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Context app = context.getApplicationContext();
        new Thread(() -> {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
            String name = Uri.parse(imageUrl).getLastPathSegment();
            File file = new File(folder, TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".jpg" : new File(name).getName());
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return;
            }
            try (InputStream in = new URL(imageUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                file.delete();
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show());
                return;
            }
            MediaScannerConnection.scanFile(app, new String[]{file.getPath()}, null, null);
        }, "image-save").start();
    }
}
