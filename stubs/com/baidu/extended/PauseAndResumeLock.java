/*
 * Stand-in for the maker's thread-pool library: the gate of a pausable pool. checkIn blocks the
 * calling worker while the pool is paused, until it is resumed.
 */
package com.baidu.extended;

public class PauseAndResumeLock {
    private boolean paused;

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public synchronized void checkIn() throws InterruptedException {
        while (paused) {
            wait();
        }
    }
}
