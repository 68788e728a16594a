/*
 * Stand-in for the maker's client-update SDK (com.baidu.clientupdate), which is not served: one
 * download of a new version, sent with the SDK's broadcasts under the "download" extra.
 */
package com.baidu.clientupdate.download;

import java.io.Serializable;

public class Download implements Serializable {
    /** The package the download is for. */
    public String mSourceKey;
    private DownloadState state;

    public Download(String sourceKey, DownloadState state) {
        this.mSourceKey = sourceKey;
        this.state = state;
    }

    public DownloadState getState() {
        return state;
    }
}
