package com.baidu.swan.apps.performance;

/**
 * A hybrid ubc flow of the mini-app host.
 */
public interface HybridUbcFlow {
}
