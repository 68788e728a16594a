/*
 * Stand-in for the activity-result listener of the maker's process IPC SDK
 * (com.baidu.searchbox.process.ipc), which is not served.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

import android.content.Intent;

public interface ActivityResultListener {
    /** Returns true when the result is consumed. */
    boolean onActivityResult(ActivityResultDispatcher dispatcher, int resultCode, Intent data);
}
