package app.performance;

/**
 * The frame's plugins while the host is in the background: with the background-kill switch on,
 * they are paused when the frame pauses and run again when it resumes.
 */
public class PluginManager {

    private boolean paused;

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }
}
