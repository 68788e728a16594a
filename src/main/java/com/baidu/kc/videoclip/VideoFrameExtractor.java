package com.baidu.kc.videoclip;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;

import com.baidu.kc.videoclip.cover.CoverCache;
import com.baidu.kc.videoclip.cover.CoverSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one video's length and frames (the platform's MediaMetadataRetriever), and saves frames as
 * cover pictures.
 */
public class VideoFrameExtractor {
    /** The silent track that the clip screen copies out of its raw resources for ffmpeg. */
    public static final String BLANK_MUSIC_PATH =
            new File(Environment.getExternalStorageDirectory(), "baike/blank_music.mp3").getPath();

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

    /** Whether the video is an MP4, which the clip can copy without encoding it again. */
    public boolean isCompatible() {
        return "video/mp4".equals(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
    }

    /**
     * Saves count frames spread evenly from startSec to endSec in dir, the last lastWidth wide and
     * the others width wide, and posts each saved file's path to handler (what 0) as it is saved.
     * Answers the paths; a frame the video does not give is skipped.
     */
    public List<String> extractThumbnails(long startSec, long endSec, int count, String dir, Handler handler,
                                          int width, int height, int lastWidth) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long timeMs = (startSec * 1000) + (endSec - startSec) * 1000 * i / count;
            Bitmap frame = getFrame(timeMs * 1000, i == count - 1 ? lastWidth : width, height);
            File file = new File(dir, "frame_" + timeMs + ".jpeg");
            if (frame != null && CoverSaver.save(frame, file)) {
                paths.add(file.getPath());
                handler.obtainMessage(0, file.getPath()).sendToTarget();
            }
        }
        return paths;
    }
}
