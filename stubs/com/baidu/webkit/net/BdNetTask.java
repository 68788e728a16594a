/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.net.BdNetTask): one download of the kernel's
 * network stack. Not rebuilt: it keeps its client, its worker and its priority.
 */
package com.baidu.webkit.net;

public class BdNetTask {
    /** Priorities, highest first; the ordinal is the index of the task queue. */
    public enum b_2 {
        PRIORITY_HIGHER,
        PRIORITY_HIGH,
        PRIORITY_NORMAL,
        PRIORITY_LOW
    }

    private BdNet net;
    private Object worker;
    private b_2 priority;
    private boolean stopped;

    public void setNet(BdNet net) {
        this.net = net;
    }

    public void setWorker(Object worker) {
        this.worker = worker;
    }

    public b_2 getTaskPriority() {
        return priority;
    }

    public boolean isHigherPriority() {
        return priority == b_2.PRIORITY_HIGHER;
    }

    public void stop() {
        stopped = true;
    }
}
