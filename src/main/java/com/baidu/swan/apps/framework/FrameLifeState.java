package com.baidu.swan.apps.framework;

/**
 * How far the frame of a mini-app has come in its host's lifecycle, from not running to shown.
 */
public enum FrameLifeState {
    INACTIVATED,
    JUST_CREATED,
    JUST_STARTED,
    JUST_RESUMED;

    /**
     * @return whether the frame has been created and not yet taken down
     */
    public boolean isActive() {
        return this != INACTIVATED;
    }
}
