package com.baidu.swan.apps.embed.page;

/**
 * What holds a mini-app page: a fragment of the frame's Activity, or a page of an embedded view.
 */
public enum PageContainerType {
    FRAGMENT,
    EMBED
}
