/*
 * Stand-in for the maker's Kirin client-update SDK (com.baidu.c), which is not rebuilt: the
 * listener that hears the outcome of an update check.
 */
package com.baidu.c;

import java.util.HashMap;

public interface a_2 {
    /** The check's outcome; for a newer version, info holds its "note", "appurl" and "version". */
    void a(com.baidu.c.a.a state, HashMap<String, String> info);
}
