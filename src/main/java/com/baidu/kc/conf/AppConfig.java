package com.baidu.kc.conf;

/**
 * The kc platform's build switches.
 */
public final class AppConfig {
    /** 1: every start of a capture screen reports an app launch; 0: the app reports it once. */
    public static int launchStatMode = 0;

    private AppConfig() {
    }
}
