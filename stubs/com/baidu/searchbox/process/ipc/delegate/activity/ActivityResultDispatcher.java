/*
 * Stand-in for the maker's cross-process delegate library: what hands an activity's results on.
 * The kept SDK pieces only name the type.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

public class ActivityResultDispatcher {
}
