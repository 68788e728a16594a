package com.baidu.kc.videoclip;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.baidu.kc.videoclip.cover.CoverCache;
import com.baidu.kc.videoclip.cover.CoverSaver;

import java.io.File;

/**
 * Reads one video's length and frames (the platform's MediaMetadataRetriever), and saves frames as
 * cover pictures.
 */
public class VideoFrameExtractor {
    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();

    public VideoFrameExtractor(String path) {
        mRetriever.setDataSource(path);
    }

    /** The length in milliseconds, as the video's metadata gives it. */
    public String getDuration() {
        return mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /** The frame nearest timeUs (microseconds), scaled to width x height; null when there is none. */
    public Bitmap getFrame(long timeUs, int width, int height) {
        Bitmap frame = mRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (frame == null || width <= 0 || height <= 0) {
            return frame;
        }
        return Bitmap.createScaledBitmap(frame, width, height, true);
    }

    /**
     * Saves the frame at timeMs, scaled to width x height, in dir and keeps it in the cover cache.
     * Answers its key (the file's path), or "" when the video gives no frame there.
     */
    public String saveFrame(long timeMs, String dir, int width, int height) {
        Bitmap frame = getFrame(timeMs * 1000, width, height);
        if (frame == null) {
            return "";
        }
        File file = new File(dir, "cover_" + timeMs + ".jpeg");
        if (!CoverSaver.save(frame, file)) {
            return "";
        }
        CoverCache.getInstance().put(file.getPath());
        return file.getPath();
    }
}
