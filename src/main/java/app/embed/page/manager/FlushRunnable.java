/*
 * UiTaskQueue posts this onto its handler, and each run drains that queue through flush.
 */
package app.embed.page.manager;

/**
 * Description: flush task
 */
public class FlushRunnable implements Runnable {

    private final UiTaskQueue uiTaskQueue;

    public FlushRunnable(UiTaskQueue uiTaskQueue) {
        this.uiTaskQueue = uiTaskQueue;
    }

    @Override
    public void run() {
        uiTaskQueue.flush();
    }
}
