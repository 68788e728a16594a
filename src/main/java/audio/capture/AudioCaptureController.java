/*
 * Runs one AudioRecorder session on a dedicated HandlerThread, held behind a lazily created
 * singleton. start2 creates the worker thread and posts the configuration to it. resume posts the
 * start, after which the worker stays blocked in the recorder's read loop. pause clears the
 * recording flag directly from the caller's thread. release queues freeing the recorder and
 * quitting the thread, which also clears the singleton. The calls must come in the order start2,
 * resume, pause, release; setVolumeListener may come first.
 */
package audio.capture;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.baidu.mario.audio.AudioParams;

/**
 * 音频采集
 */
public class AudioCaptureController implements AudioCapture {
    public static final String TAG = "b";
    public static final String THREAD_NAME = "AudioHandlerThread";
    /**
     * Volatile so the double-checked lock in getInstance sees a fully built controller; quitThread
     * clears it so the next session gets a fresh controller.
     */
    public static volatile AudioCaptureController instance = null;
    /**
     * May be created early by setVolumeListener, so a listener set before start2 carries into the
     * session; releaseRecorder nulls it.
     */
    public AudioRecorder recorder;
    public HandlerThread handlerThread;
    /**
     * Null until start2 and again after quit; resume and release check it, so calls before start2
     * or after quit do nothing.
     */
    public Handler handler;

    public AudioCaptureController() {
    }

    /**
     * @return 单例
     */
    public static AudioCaptureController getInstance() {
        if (instance == null) {
            synchronized (AudioCaptureController.class) {
                if (instance == null) {
                    instance = new AudioCaptureController();
                }
            }
        }

        return instance;
    }

    /**
     * 录音线程是否启动着,用于防止多次录音
     *
     * @return true or false
     */
    public boolean isThreadAlive() {
        return handlerThread != null && handlerThread.isAlive();
    }

    /**
     * 设置录音参数，并且在onRecordReady()回调准备录音
     *
     * @param params   录音参数
     * @param callback 录音回调
     * @return 是否调用方法成功
     */
    @Override
    public boolean start2(AudioParams params, AudioCaptureCallback callback) {
        // A live worker means a session is still running; rejecting here keeps two read loops from
        // sharing one recorder.
        if (isThreadAlive()) {
            return false;
        }
        if (recorder == null) {
            // 首次构造
            recorder = new AudioRecorder();
        }
        recorder.setCallback(callback);
        startThread();
        // The configuration runs on the worker thread, the same thread that later runs the
        // blocking read loop.
        handler.sendMessage(handler.obtainMessage(WorkerHandler.MSG_CONFIGURE, params));
        return true;
    }

    /**
     * 设置音量回调, 回调默认是音频采集的线程
     *
     * @param listener 音量回调
     */
    @Override
    public void setVolumeListener(VolumeListener listener) {
        if (listener != null) {
            if (recorder == null) {
                recorder = new AudioRecorder();
            }
            recorder.setVolumeListener(listener);
        }
    }

    /**
     * 开始采集
     */
    @Override
    public void resume() {
        if (handler != null) {
            // After handling this message the worker stays inside the recorder's read loop until
            // pause clears the flag, so later messages queue behind it.
            handler.sendMessage(handler.obtainMessage(WorkerHandler.MSG_START_CAPTURE));
        }
    }

    /**
     * 暂停采集
     */
    @Override
    public void pause() {
        // Called on the caller's thread rather than posted, because a posted stop would wait
        // behind the very read loop it is meant to end.
        stopRecorderLoop();
    }

    /**
     * 停止采集并释放资源
     */
    @Override
    public void release() {
        if (handler != null) {
            // Drops any configure or start messages not yet handled, then queues release before
            // quit so the recorder is freed while the looper still runs. These run only after the
            // read loop has ended, so pause must come first while capturing.
            handler.removeCallbacksAndMessages(null);
            handler.sendMessage(handler.obtainMessage(WorkerHandler.MSG_RELEASE));
            handler.sendMessage(handler.obtainMessage(WorkerHandler.MSG_QUIT));
        }
    }

    /**
     * 获取录音参数
     *
     * @return 返回录音的参数
     */
    public AudioParams getParams() {
        if (recorder != null) {
            return recorder.getParams();
        }

        return null;
    }

    /**
     * canRecord is to detect permission
     *
     * @param context context
     * @return true or false
     */
    public boolean canRecord(Context context) {
        return AudioUtils.hasRecordPermission(context);
    }

    /**
     * 配置语音采集的配置
     *
     * @param params 配置
     */
    private void applyParams(AudioParams params) {
        if (recorder != null) {
            recorder.configure(params);
        }
    }

    /**
     * 释放录音机
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
        }

        // Nulled even when the recorder kept its resources because it was still recording, so the
        // next start2 builds a new recorder.
        recorder = null;
    }

    /**
     * 开始录音机工作
     */
    private void startRecorderLoop() {
        if (recorder != null) {
            recorder.start();
        }
    }

    /**
     * 停止录音机工作
     */
    private void stopRecorderLoop() {
        // The local copy means a releaseRecorder on the worker thread cannot null the field
        // between the check and the call.
        AudioRecorder current = recorder;
        if (current != null) {
            current.stop();
        }
    }

    /**
     * 清除单例并退出工作线程
     */
    private void quitThread() {
        // Runs on the worker thread itself; quit stops its looper once this message returns, and
        // clearing the instance lets getInstance build a new controller.
        clearInstance();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * 清除单例
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * 开始工作线程，准备采集录音
     */
    private void startThread() {
        handlerThread = new HandlerThread(THREAD_NAME);
        handlerThread.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler can be
        // built right away.
        handler = new WorkerHandler(handlerThread.getLooper());
    }

    public class WorkerHandler extends Handler {
        public static final int MSG_CONFIGURE = 1001;
        public static final int MSG_START_CAPTURE = 1002;
        public static final int MSG_STOP_CAPTURE = 1003;
        public static final int MSG_RELEASE = 1004;
        public static final int MSG_QUIT = 1005;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_CAPTURE: {
                    startRecorderLoop();
                }
                break;
                case MSG_STOP_CAPTURE: {
                    stopRecorderLoop();
                }
                break;
                case MSG_CONFIGURE: {
                    // msg.obj carries the AudioParams that were passed to start2.
                    applyParams((AudioParams) msg.obj);
                }
                break;
                case MSG_RELEASE: {
                    releaseRecorder();
                }
                break;
                case MSG_QUIT: {
                    quitThread();
                }
                break;
                default:
                    break;
            }
        }
    }
}
