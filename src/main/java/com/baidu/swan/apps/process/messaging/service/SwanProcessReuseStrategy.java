package com.baidu.swan.apps.process.messaging.service;

/**
 * A swan process reuse strategy of the mini-app host.
 */
public interface SwanProcessReuseStrategy {
}
