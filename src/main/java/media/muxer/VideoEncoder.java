/*
 * Builds a surface-input video encoder from a MuxerConfig and keeps the MediaMuxerWrapper its
 * output will go to. configure reports its outcome to the inherited listener. reportProgress
 * rewrites each output frame's timestamp relative to the first frame and reports elapsed time.
 */
package media.muxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import app.gl.callback.ProgressTracker;

public class VideoEncoder extends BaseEncoder {
    public static final String TAG = "h";
    public Surface inputSurface;

    public VideoEncoder() {
        super();
    }

    // Rebases timestamps on the first frame and reports progress in milliseconds
    @Override
    public void reportProgress() {
        // A startTimeUs of zero means no first frame yet. For example, a first frame at 5,000,000
        // µs sets the base and becomes 0, and the next frame at 5,033,333 µs becomes 33,333 µs,
        // reported as 33 ms. A first frame at 0 leaves the base at 0, so later subtractions change
        // nothing.
        if (startTimeUs == 0) {
            startTimeUs = bufferInfo.presentationTimeUs;
            timestampUs = 0;
        }

        bufferInfo.presentationTimeUs = bufferInfo.presentationTimeUs - startTimeUs;
        timestampUs = bufferInfo.presentationTimeUs;
        // Integer division truncates microseconds to whole milliseconds.
        ProgressTracker.getInstance().report(timestampUs/1000);
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    @Override
    public void configure(MuxerConfig config, MediaMuxerWrapper muxerWrapper) {
        boolean result = true;

        // A null config or wrapper changes nothing, but the listener still receives false.
        if ((config == null) || (muxerWrapper == null)) {
            result = false;
        } else {
            this.muxerWrapper = muxerWrapper;

            MediaFormat videoFormat = MediaFormat.createVideoFormat(
                    config.getMimeType(), config.getWidth(), config.getHeight());

            // Surface color format means frames are supplied through the Surface from
            // createInputSurface rather than through input buffers.
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, config.getBitRate());
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, config.getFrameRate());
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.getIFrameInterval());

            try {
                codec = MediaCodec.createEncoderByType(config.getMimeType());
                codec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                // Android requires createInputSurface to come after configure and before the codec
                // is started.
                inputSurface = codec.createInputSurface();
                configured = true;
            } catch(Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        // Reached on every path, so the listener hears both success and failure.
        if (listener != null)
            listener.onConfigured(result);
    }
}
