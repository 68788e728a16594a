package com.baidu.baike.activity.video.submit;

import android.graphics.Bitmap;

import com.baidu.baike.common.util.VideoThumbnailCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.log.AppLogger;
import rx.functions.Func1;

/**
 * Makes a cover from the video's first frame, saved as a JPEG beside the app's other files. Answers
 * its path, or "" when the video gives no frame.
 */
public class GenerateCoverFunc implements Func1<String, String> {
    private final VideoSubmitActivity mActivity;

    public GenerateCoverFunc(VideoSubmitActivity activity) {
        mActivity = activity;
    }

    @Override
    public String call(String videoPath) {
        Bitmap frame = VideoThumbnailCache.getInstance().getBitmap(videoPath, "");
        if (frame == null) {
            return "";
        }
        File cover = new File(mActivity.getFilesDir(), "cover_" + new File(videoPath).getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppLogger.exception("VideoSubmitActivity", "save cover", e);
            return "";
        }
        return cover.getPath();
    }
}
