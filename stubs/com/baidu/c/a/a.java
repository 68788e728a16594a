/*
 * Stand-in for the maker's Kirin client-update SDK (com.baidu.c), which is not rebuilt: the states
 * an update check ends in.
 */
package com.baidu.c.a;

public enum a {
    ALREADY_UP_TO_DATE,
    ERROR_CHECK_VERSION,
    NEWER_VERSION_FOUND
}
