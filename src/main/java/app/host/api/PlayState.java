/*
 * Numbered playback states from 0 to 3, with accessors for a state's code and its validity.
 */
package app.host.api;

public interface PlayState {
    int STATE_IDLE = 0;
    int STATE_READY = 1;
    int STATE_PLAYING = 2;
    int STATE_STOPPED = 3;

    int getCode();

    boolean isValid();
}
