package com.baidu.swan.apps.adaptation.implementation;

import app.swan.core.host.api.BgMusicPlayer;

/**
 * The host's own BgMusicPlayer: this host adds nothing of its own to it, so each call answers plainly.
 */
public class DefaultSwanAppBgMusicPlayer implements BgMusicPlayer {
    private static final DefaultSwanAppBgMusicPlayer INSTANCE = new DefaultSwanAppBgMusicPlayer();

    public static DefaultSwanAppBgMusicPlayer getInstance() {
        return INSTANCE;
    }
}
