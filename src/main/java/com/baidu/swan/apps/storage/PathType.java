package com.baidu.swan.apps.storage;

/**
 * The kinds of path a mini-app page names a file by: one of the app's own files
 * ("bdfile://..."), a file of its package (a path with no scheme), a network url, or none it
 * can read.
 */
public enum PathType {
    BD_FILE,
    RELATIVE,
    NETWORK,
    ERROR
}
