package media.muxer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * An encoder writing into a MediaMuxerWrapper: configure sets up the codec, drain moves its encoded
 * output to the muxer (the track is added when the codec names its format), stamping each sample
 * through reportProgress.
 */
public abstract class BaseEncoder {
    public MediaCodec codec;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaMuxerWrapper muxerWrapper;
    public EncoderListener listener;
    public boolean configured;
    public int trackIndex;
    public long startTimeUs;
    public long timestampUs;

    public BaseEncoder() {
        bufferInfo = new MediaCodec.BufferInfo();
        trackIndex = MediaMuxerWrapper.INVALID_TRACK;
    }

    public void setListener(EncoderListener listener) {
        this.listener = listener;
    }

    public abstract void configure(MuxerConfig config, MediaMuxerWrapper muxerWrapper);

    /** Called for each sample before it is written, with bufferInfo holding it. */
    public abstract void reportProgress();

    /**
     * Writes what the codec has encoded so far; returns true once the end of the stream came out.
     */
    public boolean drain() {
        if (!configured) {
            return false;
        }
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxerWrapper.addTrack(codec.getOutputFormat());
                muxerWrapper.start();
            } else if (index < 0) {
                return false;
            } else {
                ByteBuffer data = codec.getOutputBuffer(index);
                boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (data != null && bufferInfo.size > 0 && !config) {
                    reportProgress();
                    muxerWrapper.writeSample(trackIndex, data, bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }
}
