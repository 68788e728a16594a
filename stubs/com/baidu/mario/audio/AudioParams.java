// Stand-in for the microphone settings of the maker's Mario capture SDK (com.baidu.mario.audio),
// not served: the values the app's AudioRecord capture (audio.capture) is opened and read with.
package com.baidu.mario.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class AudioParams {
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int sampleRate = 44100;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /** Bytes handed on per read: 1024 16-bit mono samples. */
    private int frameSize = 2048;
    private int audioBufferSize = 2048 * 4;
    /** How many frame buffers the recorder cycles through. */
    private int frameBufferCount = 4;

    public int getAudioSource() {
        return audioSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public void setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public int getAudioBufferSize() {
        return audioBufferSize;
    }

    public void setAudioBufferSize(int audioBufferSize) {
        this.audioBufferSize = audioBufferSize;
    }

    public int getFrameBufferCount() {
        return frameBufferCount;
    }
}
