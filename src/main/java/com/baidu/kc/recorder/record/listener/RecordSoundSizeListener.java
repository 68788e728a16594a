package com.baidu.kc.recorder.record.listener;

/** The loudness of the last buffer, in dB of its peak. */
public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
