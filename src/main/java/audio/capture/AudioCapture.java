package audio.capture;

import com.baidu.mario.audio.AudioParams;

/**
 * start2 configures, resume begins the blocking read loop, pause ends it, and release frees the
 * recorder and quits the worker.
 */
public interface AudioCapture {

    /**
     * 设置录音参数，并且在onRecordReady()回调准备录音
     *
     * @param params   录音设置
     * @param callback 录音回调
     * @return 是否调用方法成功
     */
    boolean start2(AudioParams params, AudioCaptureCallback callback);

    /**
     * 设置音量回调, 回调默认是音频采集的线程
     */
    void setVolumeListener(VolumeListener listener);

    /**
     * 开始采集
     */
    void resume();

    /**
     * 暂停采集
     */
    void pause();

    /**
     * 停止采集并释放资源
     */
    void release();
}
