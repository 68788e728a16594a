/*
 * Receives captured audio frames, a readiness result with the capture parameters, and stop-state
 * changes.
 */
package app.audio.mixer;

import com.baidu.mario.audio.AudioParams;

import java.nio.ByteBuffer;

public interface AudioListener {

    void onData(ByteBuffer buffer, int position, long timestamp);

    void onReady(boolean result, AudioParams params);

    void onStateChanged(boolean stopped);

}
