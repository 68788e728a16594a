/*
 * Stand-in for the maker's Kirin client-update SDK (com.baidu.c), which is not rebuilt: the marker
 * of a screen that hosts update checks. The app calls none of its members.
 */
package com.baidu.c;

public interface c {
}
