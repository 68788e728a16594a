package com.baidu.kc.recorder.record.listener;

/** Each buffer of sound the microphone gave, as 16-bit PCM. */
public interface RecordDataListener {
    void onData(byte[] data);
}
