/*
 * Receives the level the recorder computes for each dispatched frame.
 */
package audio.capture;

public interface VolumeListener {
    void onVolumeChanged(int volume);
}
