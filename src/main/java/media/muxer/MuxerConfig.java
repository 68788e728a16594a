package media.muxer;

import android.media.MediaFormat;
import android.media.MediaMuxer;

/**
 * What the encoders and the muxer are set up with: the output file and the H.264 video's size and
 * rates.
 */
public class MuxerConfig {
    public String outputPath;
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    /** Seconds between key frames. */
    public int iFrameInterval = 1;
    public String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    public int outputFormat = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;

    public MuxerConfig(String outputPath, int width, int height, int bitRate, int frameRate) {
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }
}
