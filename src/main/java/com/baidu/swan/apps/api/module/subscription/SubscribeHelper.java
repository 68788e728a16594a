package com.baidu.swan.apps.api.module.subscription;

/**
 * A subscribe helper of the mini-app host.
 */
public interface SubscribeHelper {

    /**
     * Told how a subscription request ended.
     */
    interface SubscribeResultListener {
    }
}
