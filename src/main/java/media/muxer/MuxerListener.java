/*
 * Callback receiving whether a muxer start or stop succeeded.
 */
package media.muxer;

public interface MuxerListener {
    public void onStarted(boolean result);
    public void onStopped(boolean result);
}
