package com.baidu.browser.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A looper thread that hands the messages sent to it, one after another, to its worker, and ends
 * once the work sent before {@link #finish()} is done.
 */
public class BdWorkThread {
    private final HandlerThread thread;
    private final Handler.Callback worker;
    private final WorkHandler handler;

    public BdWorkThread(String name, Handler.Callback worker) {
        this.worker = worker;
        thread = new HandlerThread(name);
        thread.start();
        handler = new WorkHandler(this, thread.getLooper());
    }

    public void sendWork(Message work) {
        handler.obtainMessage(1, work).sendToTarget();
    }

    public void finish() {
        handler.sendEmptyMessage(2);
    }

    public boolean isAlive() {
        return thread.isAlive();
    }

    public static void processMessage(BdWorkThread workThread, Message work) {
        workThread.worker.handleMessage(work);
    }

    public static void finishWork(BdWorkThread workThread) {
        workThread.thread.quit();
    }
}
