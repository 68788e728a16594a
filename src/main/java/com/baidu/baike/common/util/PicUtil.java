package com.baidu.baike.common.util;

import com.baidu.baike.common.FolderSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves pictures of the picture page to the app's picture folder.
 */
public final class PicUtil {

    private PicUtil() {
    }

    /**
     * Fetches the picture at url into FolderSettings.PICTURE_DIRECTORY under its file name and returns the text the
     * page shows: where it was saved, or that it failed.
     */
    public static String getbitmapAndwriteToSD(String url) throws Exception {
        File dir = new File(FolderSettings.PICTURE_DIRECTORY);
        if (!dir.exists() && !dir.mkdirs()) {
            return "图片保存失败";
        }
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "图片保存失败";
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        return "图片已保存到" + file.getPath();
    }
}
