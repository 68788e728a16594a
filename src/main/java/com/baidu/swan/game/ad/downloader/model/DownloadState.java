package com.baidu.swan.game.ad.downloader.model;

/**
 * States of an ad APK download; the value is what storage keeps.
 */
public enum DownloadState {
    NOT_START(0),
    WAIT(1),
    PREPARE_DOWNLOAD(2),
    DOWNLOADING(3),
    DOWNLOAD_PAUSED(4),
    DOWNLOAD_FAILED(5),
    DOWNLOADED(6),
    INSTALLED(7),
    DELETED(8);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static DownloadState of(int value) {
        for (DownloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NOT_START;
    }
}
