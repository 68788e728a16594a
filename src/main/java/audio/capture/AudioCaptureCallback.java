package audio.capture;

import java.nio.ByteBuffer;

/**
 * Called from AudioRecorder on the worker thread; the ByteBuffer given to onAudioFrame is reused
 * for later frames, so copy it if kept.
 */
public interface AudioCaptureCallback {

    /**
     * 准备录音
     * @param isSuccess 是否准备成功
     */
    void onRecordReady(boolean isSuccess);

    /**
     * 录音采集到桢数据
     * @param buffer 帧数据
     * @param size 数据字节数
     * @param timeStamp 读取时的时间戳(纳秒)
     */
    void onAudioFrame(ByteBuffer buffer, int size, long timeStamp);

    /**
     * 说话声音检测，前20次读取内检测到声音时回调真，否则回调假
     * @param isDetected 是否检测到声音
     */
    void onVoiceDetected(boolean isDetected);

    /**
     * 结束录音，该回调采集线程回调
     * @param isSuccess 是否结束录音成功
     */
    void onRecordingFinished(boolean isSuccess);

    /**
     * 资源销毁
     */
    void onRelease();
}
