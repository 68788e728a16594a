/*
 * Contract for a shared audio source: start capture for a listener, detach listeners, subscribe to
 * volume changes, release everything.
 */
package app.audio.mixer;

import com.baidu.mario.audio.AudioParams;

import audio.capture.VolumeListener;

public interface AudioController {

    void release();

    void start(AudioParams params, AudioListener listener);

    void removeListener(AudioListener listener);

    void addEventListener(VolumeListener callback);

    void removeEventListener(VolumeListener callback);

}
