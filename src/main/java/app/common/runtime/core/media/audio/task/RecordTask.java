package app.common.runtime.core.media.audio.task;

/**
 * Unit of recording work that can be started and cancelled.
 */
public interface RecordTask {

    /**
     * 开始 task
     */
    void run();

    /**
     * 取消该 task
     */
    void cancel();
}
