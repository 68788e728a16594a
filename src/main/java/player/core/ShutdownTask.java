/*
 * Runnable that only calls markStopRequested on its controller; it holds no media player
 * reference.
 */
package player.core;

public final class ShutdownTask implements Runnable {
    public BaseMediaPlayer controller;

    public ShutdownTask(BaseMediaPlayer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.markStopRequested();
    }
}
