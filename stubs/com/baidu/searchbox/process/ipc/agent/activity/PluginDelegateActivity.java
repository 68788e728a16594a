// Stand-in for the process-IPC SDK's agent Activity, which hosts a delegation in another process.
// Every component of this app runs in its main process, so PluginDelegate runs the delegation on the
// caller's Activity and this class is only named.
package com.baidu.searchbox.process.ipc.agent.activity;

import android.app.Activity;

public class PluginDelegateActivity extends Activity {
}
