/*
 * Wraps an Android AudioRecord and pumps 16-bit PCM from it to an AudioCaptureCallback. configure
 * builds the AudioRecord, retrying with fixed values if the parameters are rejected. start begins
 * recording and blocks in a read loop until stop clears a shared flag. The loop first waits until
 * a read shows sound or a fixed number of reads has passed. After that, each read is copied into a
 * ring of reusable ByteBuffers and handed to the callback, and a level is sent to the volume
 * listener. release frees the AudioRecord and drops both listeners, and has an effect only once
 * the loop is stopped.
 */
package audio.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.baidu.mario.audio.AudioParams;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class AudioRecorder {
    public static final String TAG = "c";
    /**
     * Static, so it is shared by all recorder instances. startAudioRecord sets it on the worker
     * thread and stop clears it from any thread; volatile makes the read loop see the change.
     */
    public volatile static boolean recording;
    public AudioCaptureCallback listener;
    public VolumeListener volumeListener;
    public AudioRecord audioRecord;
    public AudioParams params;
    /**
     * Ring of getFrameBufferCount buffers handed to onAudioFrame in turn; frameIndex points at the
     * next one to fill.
     */
    public ArrayList<ByteBuffer> frameBuffers;
    public byte[] buffer;
    public int frameIndex;
    /**
     * False until voice is detected or the detection window passes; frames are dispatched only
     * while it is true.
     */
    public boolean ready;

    public AudioRecorder() {
        buffer = null;
        frameBuffers = null;
        frameIndex = 0;
        ready = false;
    }

    /**
     * 配置录音线程AudioRecord对象
     * @param params 配置
     */
    public void configure(AudioParams params) {
        final int TEST_SAMPLE_RATE = 32000;
        final int TEST_FRAME_SIZE = 40 * 32;
        final int TEST_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;

        int minBufferSize = AudioRecord.getMinBufferSize(
                params.getSampleRate(),
                params.getChannelConfig(),
                params.getAudioFormat()
        );

        // Example: a minimum of 3584 bytes gives (3 + 1) * 1024 = 4096, doubled to 8192. An exact
        // multiple such as 4096 still rounds up, giving 5120 and then 10240.
        if (params.getFrameSize() < minBufferSize) {
            params.setAudioBufferSize(
                    ((minBufferSize / 1024 + 1) * 1024) * 2);
        }

        try {
            audioRecord = new AudioRecord(
                    params.getAudioSource(),
                    params.getSampleRate(),
                    params.getChannelConfig(),
                    params.getAudioFormat(),
                    params.getAudioBufferSize());
        } catch (IllegalArgumentException ex) {
            // calling AudioRecord constructor may cause exception if the
            // sample rate is unsupported, so fall back to default values
            params.setSampleRate(TEST_SAMPLE_RATE);
            // Only the rate, frame size and channel config are replaced. The source, format and
            // buffer size chosen above are kept, and a second IllegalArgumentException propagates
            // to the caller.
            params.setFrameSize(TEST_FRAME_SIZE);
            params.setChannelConfig(TEST_CHANNEL_CONFIG);
            audioRecord = new AudioRecord(
                    params.getAudioSource(),
                    params.getSampleRate(),
                    params.getChannelConfig(),
                    params.getAudioFormat(),
                    params.getAudioBufferSize());
        }

        this.params = params;

        // Each configure restarts voice detection for the next read loop.
        ready = false;

        if (listener != null) {
            // Reports true once an AudioRecord object exists; whether it can actually record is
            // checked later in startAudioRecord.
            listener.onRecordReady(true);
        }
    }

    /**
     *
     * @param listener 录音回调
     */
    public void setCallback(AudioCaptureCallback listener) {
        this.listener = listener;
    }

    /**
     * 开始录音并阻塞读取，直到停止
     */
    public void start() {
        startAudioRecord();

        // Blocks the calling thread until stop clears the flag; under the controller this holds
        // the worker thread.
        readLoop();
    }

    /**
     * 停止录音线程
     */
    public void stop() {
        // Only clears the flag. The loop notices once its current read returns, then stops the
        // AudioRecord.
        recording = false;
    }

    /**
     * 监听音量回调
     *
     * @param listener 音量回调
     */
    public void setVolumeListener(VolumeListener listener) {
        volumeListener = listener;
    }

    /**
     * 释放录音线程，必须在调用了stop方法的情况下调用
     */
    public void release() {
        // Releases nothing while the flag is still set. configure must have run first, because
        // audioRecord is used directly.
        if (recording) {
            return;
        }

        audioRecord.release();
        audioRecord = null;

        if (listener != null) {
            listener.onRelease();
        }
        listener = null;
        volumeListener = null;
    }

    /**
     * 返回录音设置
     * @return 录音设置
     */
    public AudioParams getParams() {
        return params;
    }

    /**
     * 声音检测，防止长时间无声
     * @param elapsedTime 已读取的次数
     */
    private void checkVolume(long elapsedTime) {
        // Reads 0 to 19 each check the level and end detection on the first non-zero one. If all
        // stay silent, the read counted as 20 reports false and dispatching starts anyway.
        if (elapsedTime < AudioUtils.MAX_READ_COUNT) {
            if (AudioUtils.calculateDecibels(buffer) != 0) {
                notifyVoice(true);
                ready = true;
            }
        } else {
            notifyVoice(false);
            ready = true;
        }
    }


    /**
     * 返回声音状态到监听器中
     * @param isDetected 是否检测到声音
     */
    private void notifyVoice(boolean isDetected) {
        if (listener != null) {
            listener.onVoiceDetected(isDetected);
        }
    }

    /**
     * 这是一个处理并且分发音频帧的阻塞循环，结束后停止audioRecord，
     * 通过params配置的FrameSize大小处理
     * MAX_READ_COUNT大小说明最大无声音检测次数
     */
    private void readLoop() {
        // Returns with the flag still set, without stopping the AudioRecord and without calling
        // onRecordingFinished.
        if (params.getFrameSize() <= 0) {
            return;
        }

        // Allocated on the first run and nulled after each loop, so every start sizes the buffers
        // from the current params.
        if (frameBuffers == null) {
            frameBuffers = new ArrayList<>();

            for (int i = 0; i < params.getFrameBufferCount(); ++i) {
                ByteBuffer frameBuffer
                        = ByteBuffer.allocate(params.getFrameSize());
                frameBuffers.add(frameBuffer);
            }
        }

        frameIndex = 0;

        if (buffer == null) {
            buffer = new byte[params.getFrameSize()];
        }

        int readCount = 0;

        while (recording) {
            // read
            long timeStampNS = System.nanoTime();

            // Reads at most frameSize bytes; the timestamp above is taken before the read starts.
            int readBackBytes = audioRecord.read(buffer, 0, buffer.length);

            if (ready) {
                ByteBuffer frameBuffer = frameBuffers.get(frameIndex);

                // Negative results are error codes, and a buffer that is too small cannot hold the
                // data, so such frames are skipped while frameIndex still advances.
                if (readBackBytes >= 0
                        && listener != null
                        && frameBuffer != null
                        && frameBuffer.capacity() >= readBackBytes) {
                    frameBuffer.clear();

                    frameBuffer.position(0);
                    frameBuffer.put(buffer, 0, readBackBytes);
                    // flip sets the limit to the bytes written and the position to zero, so the
                    // listener reads exactly this frame.
                    frameBuffer.flip();

                    listener.onAudioFrame(
                            frameBuffer,
                            readBackBytes,
                            timeStampNS);
                }

                // With a count of 3 the indices run 0, 1, 2, 0; a listener must finish with a
                // buffer before that many more frames reuse it.
                frameIndex++;
                frameIndex %= params.getFrameBufferCount();

                if (volumeListener != null) {
                    // The level is taken over the whole buffer, including bytes left from earlier
                    // reads when this read was short.
                    int value = (int) AudioUtils.calculateRms(buffer);
                    volumeListener.onVolumeChanged(value);
                }
            } else {
                // 尚未检测到声音时检测音量
                checkVolume(readCount);
                // The read that ends detection is not dispatched; frames start with the next read.
                readCount++;
            }
        }

        // release buffers
        frameBuffers = null;
        // Dropped so the next start reallocates with whatever params are current.
        buffer = null;

        try {
            // Exceptions from stop are printed and ignored, so onRecordingFinished is still
            // reported.
            audioRecord.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // notify the listener
        if (listener != null) {
            listener.onRecordingFinished(true);
        }
    }

    /**
     * 这是一个同步调用方法,开始录音，必须等待它方法执行完
     */
    private void startAudioRecord() {
        boolean success = false;
        // Recording starts only if the AudioRecord passes this state check. An
        // IllegalStateException from startRecording also leaves success false.
        if (audioRecord.getState() == 1) {
            try {
                audioRecord.startRecording();
                // check state
                int state = audioRecord.getRecordingState();
                if (state == AudioRecord.RECORDSTATE_RECORDING) {
                    success = true;
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }

        // When false, readLoop's while exits at once, so it stops the AudioRecord and reports
        // onRecordingFinished(true) without any frames.
        recording = success;

        if (!recording) {
            // A failure to start is reported as no voice detected.
            notifyVoice(false);
        }
    }
}
