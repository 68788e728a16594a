package com.baidu.swan.apps.adaptation.interfaces.apkfetcher;

/**
 * A i swan apk fetcher of the mini-app host.
 */
public interface ISwanApkFetcher {

    /**
     * The host adds nothing of its own.
     */
    class Default implements ISwanApkFetcher {
    }
}
