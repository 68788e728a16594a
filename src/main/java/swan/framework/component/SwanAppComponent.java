package swan.framework.component;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;

/**
 * A mini-app's host component (an activity or an embedded view): the holder of its
 * activity-result dispatcher.
 */
public interface SwanAppComponent extends ActivityResultDispatcherHolder {
}
