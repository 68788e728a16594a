package com.baidu.baike.activity.video.clip;

import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.baidu.baike.video.VideoUtils;
import com.baidu.kc.videoclip.VideoFrameExtractor;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * A local video of the older screens (its length, turn, format and frames, read by the platform's
 * MediaMetadataRetriever), and how they show a video's length.
 */
public class VideoInfo extends VideoFrameExtractor {
    /** The silent sound file the clip screen copies from res/raw/blank_music before it clips. */
    public static final String BLANK_MUSIC_PATH = new File(VideoUtils.getCacheDir(), "blank_music.mp3").getPath();
    public final String path;
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoInfo(String path) {
        super(path);
        this.path = path;
        retriever.setDataSource(path);
    }

    /** A length in milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "hh:mm:ss" (as ffmpeg reports its progress) in milliseconds. */
    public static int parseTime(String time) {
        String[] parts = time.split(":");
        int seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds * 1000;
    }

    /** How far the picture is turned, in degrees (0 when the video does not say). */
    public int getRotation() {
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return rotation == null ? 0 : Integer.parseInt(rotation);
    }

    /** An MP4 video, whose sound the clip can keep as it is. */
    public boolean isCompatibleFormat() {
        return isCompatible();
    }

    /**
     * Saves count frames spread evenly over startSec..endSec in dir, width x height each; each saved
     * frame's path goes to the handler at once (message 0), and all of them are answered.
     */
    public List<String> extractFrames(int startSec, int endSec, int count, String dir, Handler handler,
                                      int width, int height) {
        new File(dir).mkdirs();
        return extractThumbnails(startSec, endSec, count, dir, handler, width, height, width);
    }
}
