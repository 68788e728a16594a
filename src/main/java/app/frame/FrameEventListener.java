package app.frame;

import com.baidu.swan.apps.framework.FrameLifeState;

/**
 * Told when the frame of the running app changes its lifecycle state.
 */
public interface FrameEventListener {

    void onLifeStateChanged(FrameLifeState state);
}
