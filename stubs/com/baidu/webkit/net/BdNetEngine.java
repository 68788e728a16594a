/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.net.BdNetEngine): one download engine of the
 * kernel's pool. Not rebuilt (no kernel network stack here): it keeps its allocated / working state
 * and the task it was given, so a pool can hand it out and take it back.
 */
package com.baidu.webkit.net;

public class BdNetEngine {
    private boolean working;
    private boolean recycled = true;
    private BdNet listener;
    private BdNetTask task;

    public boolean isWorking() {
        return working;
    }

    public boolean isRecycle() {
        return recycled;
    }

    public void allocate() {
        recycled = false;
    }

    public void recycle() {
        working = false;
        recycled = true;
        task = null;
    }

    public void setEventListener(BdNet listener) {
        this.listener = listener;
    }

    public void startDownload(BdNetTask task) {
        this.task = task;
        working = true;
    }
}
