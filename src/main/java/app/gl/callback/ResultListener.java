/*
 * Declares a callback that receives an audio listener as its result.
 */
package app.gl.callback;

import app.audio.mixer.AudioListener;

public interface ResultListener {
    void onResult(AudioListener listener);
}
