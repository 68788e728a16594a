/*
 * Wraps an Android MediaCodec AAC encoder. The constructor picks a format, finds an AAC-capable
 * encoder, and configures and starts it. Each encode() call then pushes one PCM chunk in and
 * drains whatever AAC packets are ready, putting a 7-byte ADTS header in front of each. Only the
 * AAC path changes the data: MP3, PCM, an unmatched format or a missing codec return the input
 * untouched. frameIndex and encodedBuffer carry state between calls, and release() stops the codec
 * and closes the buffer, so it belongs at the end.
 */
package app.common.runtime.core.media.audio.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;

import app.AppConfig;
import app.util.device.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class AudioEncoder {
    public static final String LOG_TAG = "AudioRecorderManager";

    public static final String MIME_AAC = "audio/mp4a-latm";
    /**
     * Passed as KEY_MAX_INPUT_SIZE, asking for input buffers of 100 × 1024 = 102400 bytes.
     */
    public static final int MAX_INPUT_SIZE = 100 * 1024;

    //采样率转换
    public static final int SAMPLE_RATE_96K = 96000;
    public static final int SAMPLE_RATE_88200 = 88200;
    public static final int SAMPLE_RATE_64K = 64000;
    public static final int SAMPLE_RATE_48K = 48000;
    public static final int SAMPLE_RATE_44100 = 44100;
    public static final int SAMPLE_RATE_32K = 32000;
    public static final int SAMPLE_RATE_24K = 24000;
    public static final int SAMPLE_RATE_22050 = 22050;
    public static final int SAMPLE_RATE_16K = 16000;
    public static final int SAMPLE_RATE_12K = 12000;
    public static final int SAMPLE_RATE_11025 = 11025;
    public static final int SAMPLE_RATE_8K = 8000;
    public static final int SAMPLE_RATE_7350 = 7350;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Together with MILLIS_PER_SECOND, timestamps from computePts advance 1000 × 90 = 90000 units
     * for each second of audio.
     */
    public static final int PTS_TIMESCALE = 90;

    /**
     * Fallback for any rate getSampleRateIndex does not list. It is the same index that 8000 Hz
     * maps to, so an unlisted rate is labelled as 8 kHz in the ADTS header.
     */
    public static final int SAMPLE_RATE_INDEX_DEFAULT = 11;
    /**
     * Used both as the codec's KEY_AAC_PROFILE and as the ADTS profile argument. createAdtsHeader
     * stores it minus one, so LC becomes 1 in the header.
     */
    public static final int AAC_PROFILE_LC = 2;
    public static final int ADTS_HEADER_SIZE = 7;
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Gates the stack traces on encodeAac's failure paths; the constructor and release print
     * theirs regardless.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * Scratch stream that gathers the ADTS frames drained during one encodeAac call; it is reset
     * before that call returns.
     */
    public ByteArrayOutputStream encodedBuffer;
    public int sampleRate = 0;
    public int channelCount = 0;
    /**
     * Counts input chunks accepted by the codec and drives their timestamps; a chunk that
     * overflows its buffer is not counted.
     */
    public long frameIndex = 0;
    /**
     * Stays null unless the format is AAC and an encoder was found and created; encode() returns
     * its input unchanged while it is null.
     */
    public MediaCodec codec;
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Fetched once after start(); encodeAac indexes these arrays by the slot numbers that the
     * dequeue calls return.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public String format = RecorderMessages.FORMAT_AAC;

    /**
     * A null or empty format becomes AAC. Matching is case-sensitive, so a value like "AAC" hits
     * no case and leaves codec null, as mp3 and pcm do.
     */
    public AudioEncoder(String format, int channelCount, int sampleRate, int bitRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encodedBuffer = new ByteArrayOutputStream();

        if (TextUtils.isEmpty(format)) {
            this.format = RecorderMessages.FORMAT_AAC;
        } else {
            this.format = format;
        }

        try {
            switch (this.format) {
                case RecorderMessages.FORMAT_AAC:
                    // findEncoder returns the first encoder in MediaCodecList order that lists the
                    // AAC MIME type; null leaves codec unset.
                    MediaCodecInfo encoder = findEncoder(MIME_AAC);
                    MediaFormat mediaFormat = MediaFormat.createAudioFormat(MIME_AAC, sampleRate,
                            channelCount);
                    mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                    mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, AAC_PROFILE_LC);
                    mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);

                    if (encoder != null) {
                        codec = MediaCodec.createByCodecName(encoder.getName());
                        codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        codec.start();
                        inputBuffers = codec.getInputBuffers();
                        outputBuffers = codec.getOutputBuffers();
                        bufferInfo = new MediaCodec.BufferInfo();
                    }
                    break;
                case RecorderMessages.FORMAT_MP3:
                    break;
                case RecorderMessages.FORMAT_PCM:
                    break;
            }

        } catch (IOException e) {
            // If createByCodecName throws, codec was never assigned, so encode() falls back to
            // returning the raw PCM.
            e.printStackTrace();
        }
    }

    /**
     * 编码pcm
     */
    public byte[] encode(byte[] pcmData) {
        // With no codec nothing is encoded for any format, so the caller gets the PCM bytes back;
        // a null chunk comes back as null.
        if (codec == null) {
            return pcmData;
        }
        if (pcmData == null) {
            return pcmData;
        }

        byte[] result = pcmData;
        // PCM passes through and MP3 returns its input too; only AAC changes the bytes.
        switch (format) {
            case RecorderMessages.FORMAT_PCM:
                break;
            case RecorderMessages.FORMAT_AAC:
                result = encodeAac(pcmData);
                break;
            case RecorderMessages.FORMAT_MP3:
                result = encodeMp3(pcmData);
                break;
        }

        return result;
    }

    /**
     * 释放资源
     */
    public void release() {
        // codec stays null for non-AAC formats or when no encoder was found
        if (codec != null) {
            // The codec field is not cleared here, so a later encode() call would reach the
            // released codec.
            codec.stop();
            codec.release();
        }

        try {
            encodedBuffer.flush();
            IoUtils.close(encodedBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 编码MP3
     */
    private byte[] encodeMp3(byte[] pcmData) {
        return pcmData;
    }

    /**
     * 编码AAC
     */
    private byte[] encodeAac(byte[] pcmData) {
        if (codec != null && pcmData != null) {
            // A timeout of -1 blocks until the codec frees an input slot, so a stalled codec
            // stalls the caller.
            int inputBufferIndex = codec.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                try {
                    // A chunk larger than the input buffer throws here. The buffer is then handed
                    // back empty and not counted, and the raw PCM is returned.
                    inputBuffer.put(pcmData);
                    inputBuffer.limit(pcmData.length);
                } catch (BufferOverflowException | IllegalArgumentException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                    inputBuffer.clear();
                    // The slot is queued with size 0, which hands it back to the codec instead of
                    // leaving it dequeued.
                    codec.queueInputBuffer(inputBufferIndex, 0, 0, computePts(frameIndex), 0);
                    return pcmData;
                }
                // The timestamp comes from the count before the increment. At 44100 Hz the second
                // chunk (frameIndex 1) gets 1 × 1000 × 90 × 1024 / 44100 = 2089 after integer
                // division.
                long pts = computePts(frameIndex);
                codec.queueInputBuffer(inputBufferIndex, 0, pcmData.length, pts, 0); // timeUs
                frameIndex++;
            }

            // A timeout of 0 drains only packets that are already ready. Early calls can find
            // none, and then an empty array is returned.
            int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            while (outputBufferIndex >= 0) {
                int outputBufferSize = bufferInfo.size;
                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                try {
                    outputBuffer.position(bufferInfo.offset);
                    // Narrows the buffer to the packet the codec reported, from bufferInfo.offset
                    // to offset + size.
                    outputBuffer.limit(bufferInfo.offset + outputBufferSize);
                } catch (IllegalArgumentException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                    return pcmData;
                }

                // The array holds the header plus the payload, so the payload is copied in at
                // index 7, just after the header bytes.
                byte[] outData = createAdtsHeader(outputBufferSize, AAC_PROFILE_LC, sampleRate, channelCount);

                try {
                    outputBuffer.get(outData, ADTS_HEADER_SIZE, outputBufferSize);
                    outputBuffer.position(bufferInfo.offset);
                    //存入byteArrayOutputStream
                    encodedBuffer.write(outData);
                } catch (BufferUnderflowException | IllegalArgumentException | IOException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                    return pcmData;
                }
                // Each drained buffer goes back to the codec unrendered before the next one is
                // fetched.
                codec.releaseOutputBuffer(outputBufferIndex, false);
                outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            }
            // The result is every ADTS frame from this call, back to back; reset() below empties
            // the reused stream for the next call.
            byte[] frameBytes = encodedBuffer.toByteArray();
            try {
                encodedBuffer.flush();
            } catch (IOException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
            encodedBuffer.reset();
            return frameBytes;
        }
        return pcmData;
    }


    /**
     * 遍历音频编码器
     */
    private MediaCodecInfo findEncoder(String mimeType) {
        // Linear scan over all codecs that skips decoders and matches the MIME type ignoring case.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mimeType)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 计算音频帧pts
     */
    private long computePts(long frameIndex) {
        long pts = 0;
        if (sampleRate == 0) {
            pts = 0;
        } else {
            // Because frameIndex is long, the whole product is computed in long. Multiplying
            // before dividing keeps precision.
            pts = frameIndex * MILLIS_PER_SECOND * PTS_TIMESCALE
                    * SAMPLES_PER_FRAME / sampleRate;
        }
        return pts;
    }

    /**
     * 创建adts头部，数组长度为头部加上数据包长度
     */
    private byte[] createAdtsHeader(int packetLength, int profile, int sampleRate,
                                    int channelCount) {
        // frameLength counts the 7 header bytes as well; for example, a 371-byte packet gives 378.
        byte[] adtsHeader = new byte[packetLength + ADTS_HEADER_SIZE];

        // fill in ADTS data
        int frameLength = adtsHeader.length;
        int sampleRateIndex = getSampleRateIndex(sampleRate);

        // Bytes 0 and 1 carry the 0xFFF sync word, then MPEG-4, layer 0 and protection absent,
        // meaning no CRC follows.
        adtsHeader[0] = (byte) 0xFF;
        adtsHeader[1] = (byte) 0xF1;
        // Holds profile−1 in two bits, the 4-bit rate index, a zero private bit, then the top
        // channel bit. LC at 44100 Hz (index 4), stereo: 64 + 16 + 0 = 80.
        adtsHeader[2] = (byte) (((profile - 1) << 6) + (sampleRateIndex << 2) + (channelCount >> 2));
        // Holds the low two channel bits, then the top two of the 13-bit frameLength. For stereo
        // and 378: (2 << 6) + 0 = 128.
        adtsHeader[3] = (byte) (((channelCount & 3) << 6) + (frameLength >> 11));
        // Middle eight length bits: (378 & 0x7FF) >> 3 = 47.
        adtsHeader[4] = (byte) ((frameLength & 0x7FF) >> 3);
        // Holds the last three length bits, here (2 << 5) + 31 = 95. 0x1F and byte 6's 0xFC set
        // the 11-bit buffer fullness to all ones and leave the raw-block count 0, one AAC frame
        // per header.
        adtsHeader[5] = (byte) (((frameLength & 7) << 5) + 0x1F);
        adtsHeader[6] = (byte) 0xFC;

        return adtsHeader;
    }

    /**
     * 获取sampleRate索引
     */
    private int getSampleRateIndex(int sampleRate) {
        int sampleRateIndex = SAMPLE_RATE_INDEX_DEFAULT;
        // The order follows the ADTS sampling-frequency table, from 96000 at index 0 down to 7350
        // at index 12.
        switch (sampleRate) {
            case SAMPLE_RATE_96K:
                sampleRateIndex = 0;
                break;
            case SAMPLE_RATE_88200:
                sampleRateIndex = 1;
                break;
            case SAMPLE_RATE_64K:
                sampleRateIndex = 2;
                break;
            case SAMPLE_RATE_48K:
                sampleRateIndex = 3;
                break;
            case SAMPLE_RATE_44100:
                sampleRateIndex = 4;
                break;
            case SAMPLE_RATE_32K:
                sampleRateIndex = 5;
                break;
            case SAMPLE_RATE_24K:
                sampleRateIndex = 6;
                break;
            case SAMPLE_RATE_22050:
                sampleRateIndex = 7;
                break;
            case SAMPLE_RATE_16K:
                sampleRateIndex = 8;
                break;
            case SAMPLE_RATE_12K:
                sampleRateIndex = 9;
                break;
            case SAMPLE_RATE_11025:
                sampleRateIndex = 10;
                break;
            case SAMPLE_RATE_8K:
                sampleRateIndex = 11;
                break;
            case SAMPLE_RATE_7350:
                sampleRateIndex = 12;
                break;
        }

        return sampleRateIndex;
    }

}
