/*
 * Stand-in for the maker's client-update SDK (com.baidu.clientupdate), which is not served: the
 * states of a download of a new version.
 */
package com.baidu.clientupdate.download;

public enum DownloadState {
    DOWNLOADING, PAUSE, FAILED, FINISH, CANCEL
}
