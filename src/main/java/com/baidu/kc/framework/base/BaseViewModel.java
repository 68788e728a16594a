package com.baidu.kc.framework.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle4.LifecycleProvider;

import app.livedata.SingleLiveEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The view model of a data-binding screen. It follows the lifecycle of the activity or fragment
 * that binds it, and asks that screen for toasts, dialogs, navigation and finishing through the
 * one-shot events of getUiEvents(); BaseActivity and BaseFragment observe them.
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleObserver {

    /**
     * Keys of the maps carried by the navigation events.
     */
    public static final class ParamKeys {
        public static final String CLASS = "CLASS";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String FRAGMENT = CANONICAL_NAME;
        public static final String BUNDLE = "BUNDLE";
    }

    /**
     * The same keys under the name the fragments read them by.
     */
    public static final class NavKeys {
        public static final String CLASS = ParamKeys.CLASS;
        public static final String FRAGMENT = ParamKeys.FRAGMENT;
        public static final String BUNDLE = ParamKeys.BUNDLE;
    }

    public M model;
    public UiEvents uiEvents;
    public WeakReference<LifecycleProvider> lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UiEvents getUiEvents() {
        if (uiEvents == null) {
            uiEvents = new UiEvents();
        }
        return uiEvents;
    }

    public void bindLifecycleProvider(LifecycleProvider provider) {
        lifecycleProvider = new WeakReference<>(provider);
    }

    public void attachFragment(Fragment fragment) {
        if (fragment instanceof LifecycleProvider) {
            bindLifecycleProvider((LifecycleProvider) fragment);
        }
    }

    /** The activity has built its binding and observes the events. */
    public void onActivityCreated() {
        registerRxBus();
    }

    public void onActivityDestroyed() {
        removeRxBus();
    }

    /** The fragment's view is bound and observes the events. */
    public void onViewReady() {
        registerRxBus();
    }

    /** The fragment's view is gone. */
    public void release() {
        removeRxBus();
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public String getString(@StringRes int resId) {
        return getApplication().getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getApplication().getString(resId, formatArgs);
    }

    public void showToast(String message) {
        getUiEvents().toastEvent.setValue(message);
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    /** Shows the screen's loading dialog. */
    public void showLoading() {
        getUiEvents().showDialogEvent.setValue(null);
    }

    public void hideLoading() {
        getUiEvents().dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParamKeys.CLASS, clz);
        if (bundle != null) {
            params.put(ParamKeys.BUNDLE, bundle);
        }
        getUiEvents().startActivityEvent.setValue(params);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * Opens the fragment named by its canonical class name in ContainerActivity.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParamKeys.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            params.put(ParamKeys.BUNDLE, bundle);
        }
        getUiEvents().startFragmentEvent.setValue(params);
    }

    public void startFragment(String canonicalName, Bundle bundle) {
        startContainerActivity(canonicalName, bundle);
    }

    public void finish() {
        getUiEvents().finishEvent.call();
    }

    public void onBackPressed() {
        getUiEvents().backPressedEvent.call();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * The screen events. The activities and the fragments read some of them under other names;
     * each such pair is one event.
     */
    public static final class UiEvents {
        public final SingleLiveEvent<String> statusEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startFragmentEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> backPressedEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getStatusEvent() {
            return statusEvent;
        }

        public SingleLiveEvent<Void> getReloadEvent() {
            return reloadEvent;
        }

        public SingleLiveEvent<String> getToastEvent() {
            return toastEvent;
        }

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getActivityLaunchEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartFragmentEvent() {
            return startFragmentEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getContainerLaunchEvent() {
            return startFragmentEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getBackPressedEvent() {
            return backPressedEvent;
        }

        public SingleLiveEvent<Void> getBackPressEvent() {
            return backPressedEvent;
        }
    }
}
