/*
 * Declares the contract a recorder implements. It covers init and prepare, start, pause, resume
 * and stop, reset, flush and cleanup, muting and debug switches, an availability check against a
 * Context, and a RecordTask callback.
 */
package app.common.runtime.core.media.audio.recorder;

import android.content.Context;

import app.common.runtime.core.media.audio.task.RecordTask;

public interface AudioRecorder {

    /**
     * 初始化
     */
    void init();

    void setMuted(boolean muted);

    void setCallback(RecordTask callback);

    void prepare();

    /**
     * 开始录制
     */
    void startRecord();

    /**
     * 暂停录制
     */
    void pauseRecord();

    void resumeRecord();

    void stopRecord();

    void setDebug(boolean debug);

    void reset();

    void flush();

    void cleanup();

    boolean isAvailable(Context context);

    boolean isRecording();
}
