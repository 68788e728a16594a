package com.baidu.swan.apps.embed.page;

/**
 * The lifecycle step an embedded view hands on to its pages.
 */
public enum PageState {
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
