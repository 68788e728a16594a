/*
 * Stand-in for the maker's PMS SDK (package management of mini-app packages): the state of one
 * package within a fetch result.
 */
package com.baidu.swan.pms.model;

public enum PMSPkgStatus {
    /** still to be downloaded */
    WAIT,
    /** downloaded and installed */
    FINISH,
    /** download or install failed */
    ERROR
}
