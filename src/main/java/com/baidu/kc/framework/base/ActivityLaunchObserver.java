/*
 * Relays a navigation event from the view model's activity-launch LiveData to the owning fragment.
 * It reads the target class and optional bundle from the event map under the view model's
 * navigation keys, then starts that activity.
 */
package com.baidu.kc.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.Map;

public class ActivityLaunchObserver implements Observer {
    public final BaseFragment fragment;

    public ActivityLaunchObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }


    public void startActivityFromMap(@Nullable Map<String, Object> o) {
        Class clz = (Class) o.get(BaseViewModel.NavKeys.CLASS);
        Bundle bundle = (Bundle) o.get(BaseViewModel.NavKeys.BUNDLE);
        fragment.startActivity(clz, bundle);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        startActivityFromMap((Map<String, Object>) o);
    }
}
