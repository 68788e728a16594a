package com.baidu.swan.apps.event;

/**
 * A swan j s version update event of the mini-app host.
 */
public interface SwanJSVersionUpdateEvent {
}
