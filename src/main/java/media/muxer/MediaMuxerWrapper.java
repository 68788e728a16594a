/*
 * Wraps one Android MediaMuxer so that failures come back as booleans or INVALID_TRACK instead of
 * exceptions. Callers open a file, add tracks, start, write samples, stop and release, in that
 * order. Start and stop report their outcome to the MuxerListener given to open.
 */
package media.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.media.sdk.capture.util.FileUtils;

import java.nio.ByteBuffer;

public class MediaMuxerWrapper {
    public static final String TAG = "f";

    public MediaMuxer muxer;
    /**
     * Volatile so that isStarted, called from any thread, sees the value set inside the
     * synchronized start and stop.
     */
    public volatile boolean started;
    public MuxerListener listener;

    public static final int INVALID_TRACK = -1;

    public MediaMuxerWrapper() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void release() {
        // Release is skipped while started, so stop must be called first.
        if (!started && muxer != null) {
            muxer.release();
            muxer = null;
        }
    }

    public void start() {
        // Stays true unless muxer.start throws, which includes a null muxer when open never
        // succeeded.
        boolean result = true;

        synchronized(this) {
            try {
                muxer.start();
                started = true;
            } catch(Exception e) {
                result = false;
            }
            // The listener is told the outcome, success or failure, while the lock is still held.
            if (listener != null)
                listener.onStarted(result);
        }
    }

    public void stop() {
        // Becomes true only if muxer.stop returns normally.
        boolean result = false;

        synchronized(this) {
            try {
                // If stop throws, started is still cleared so a later release frees the muxer.
                muxer.stop();
                started = false;
                result = true;
            } catch(Exception e) {
                started = false;
            }
            if (listener != null)
                listener.onStopped(result);
        }
    }

    public boolean open(String outputPath, int format, MuxerListener listener) {
        if (!FileUtils.exists(outputPath))
            FileUtils.ensureExists(outputPath);

        try {
            // If construction fails, the listener is not stored, and neither callback fires for
            // this call.
            muxer = new MediaMuxer(outputPath, format);
            this.listener = listener;
            started = false;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public int addTrack(MediaFormat trackFormat) {
        synchronized(this) {
            try {
                int trackIndex = muxer.addTrack(trackFormat);
                // A negative index from the muxer and any exception (at the final return) both
                // come back as INVALID_TRACK.
                if (trackIndex < 0)
                    return INVALID_TRACK;
                return trackIndex;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return INVALID_TRACK;
    }

    public boolean writeSample(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufInfo) {
        boolean result = false;

        // INVALID_TRACK never reaches the muxer. Exceptions from the write are swallowed into a
        // false result, and this method takes no lock.
        if (trackIndex != INVALID_TRACK) {
            try {
                muxer.writeSampleData(trackIndex, byteBuf, bufInfo);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }
}
