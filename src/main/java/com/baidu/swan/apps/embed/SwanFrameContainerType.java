package com.baidu.swan.apps.embed;

/**
 * What holds a mini-app's frame: an Activity of its own, or a view embedded in a host screen.
 */
public enum SwanFrameContainerType {
    ACTIVITY,
    EMBED_VIEW
}
