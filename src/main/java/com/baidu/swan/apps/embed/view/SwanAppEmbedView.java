/*
 * Hosts a mini-app inside an ordinary view: a FrameLayout with a container for page views, an
 * optional error page on top, and an app frame from SwanAppEmbedManager that gets the host's
 * lifecycle, key, result and permission calls. A launch comes straight through onCreate with a
 * bundle, or through onAppLaunch, which dispatches a route request tagged with this view's embed
 * id; launch events carrying that id reach LaunchListener through ActivityMatchFilter. Pages are
 * driven through their callbacks in attach, create, view, start, resume order and torn down in
 * reverse. Detaching destroys the app and flags it to be reloaded on the next attach.
 */
package com.baidu.swan.apps.embed.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.embed.page.PageState;

import app.service.lifecycle.LifecycleDispatcher;
import app.AppConfig;
import platform.core.apps.runtime.config.FrameConfig;
import app.swan.embed.SwanAppEmbedManager;
import app.swan.embed.SwanEmbedLifecycle;
import app.swan.embed.lifecycle.EmbedLifecycle;
import app.embed.page.manager.ErrorCallback;
import app.embed.page.manager.PageViewController;
import app.embed.page.manager.UiTaskQueue;
import platform.core.apps.runtime.embed.util.EmbedUtils;
import app.runtime.EventDispatcher;
import app.runtime.SwanAppController;
import app.log.SwanLog;
import app.page.fragment.PageContext;
import platform.core.apps.runtime.scheme.dispatch.SchemeDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import app.route.RouteRequest;

public class SwanAppEmbedView extends FrameLayout implements EmbedLifecycle {
    public static final String TAG = "SwanAppEmbedView";
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Error page shown over the content. It is set together with errorView and cleared together
     * with it by removeErrorPage; hasErrorPage needs both.
     */
    private PageContext errorPage;
    /**
     * Container for regular page views; removeAllViews drops it and initContentView builds a new
     * one.
     */
    private FrameLayout mContentView;
    private FrameLayout errorView;
    /**
     * Generated once per instance in the constructor; launch events and page-manager dispatches
     * are keyed by it.
     */
    private String embedId;
    /**
     * Bundle from the last onCreate or launch event, read for the app id and used to reload by
     * bundle on reattach; onDestroy keeps it.
     */
    private Bundle launchParams;
    /**
     * Optional receiver of app lifecycle events; in this class only onDestroy uses it, to report
     * onAppExit.
     */
    private LifecycleDispatcher embedCallback;
    private EventDispatcher embedEventListener;
    /**
     * Lifecycle that runs the app. It is null before a launch and after onDestroy, and every
     * forwarding method checks for that.
     */
    private SwanEmbedLifecycle appFrame;
    private FrameConfig frameConfig;
    /**
     * Set by onAppLaunch; when not empty, a reattach relaunches by this URL instead of by
     * launchParams.
     */
    private String appUrl;
    private Activity activity;
    /**
     * Set by onDestroy to block adding pages and to make repeated destroys do nothing; each new
     * launch clears it.
     */
    private boolean isDestroyed;
    // Set on detach so the app is loaded again when the view is attached next time.
    private boolean reloadOnAttach;
    private UiTaskQueue pageTransactExecutor = new UiTaskQueue();

    public SwanAppEmbedView(@NonNull Context context) {
        this(context, null);
    }

    public SwanAppEmbedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout params come first, so the view fills its parent even when it was created without any.
     * Registering here lets launch events reach the view before it is ever attached.
     */
    public SwanAppEmbedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        ensureLayoutParams();
        initEmbedId();
        registerEmbedListener();
        initContentView();
    }

    /**
     * Adds a fresh full-size page container; runs at construction and again after onDestroy has
     * cleared all children.
     */
    private void initContentView() {
        mContentView = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContentView, params);
    }

    private void ensureLayoutParams() {
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initEmbedId() {
        embedId = EmbedUtils.generateEmbedId();
    }

    /**
     * The null check keeps the constructor and each onAttachedToWindow from registering a second
     * dispatcher.
     */
    private void registerEmbedListener() {
        if (embedEventListener != null) {
            return;
        }
        embedEventListener = new EventDispatcher()
                .addFilter(new ActivityMatchFilter(this))
                .register(new LaunchListener(this), "event_launch_embed");
        SwanAppController.getInstance().register(embedEventListener);
    }

    /**
     * Clearing the field lets the next onAttachedToWindow register a new dispatcher.
     */
    private void unregisterEmbedListener() {
        if (embedEventListener != null) {
            SwanAppController.getInstance().unregister(embedEventListener);
            embedEventListener = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle, Activity activity) {
        if (activity == null) {
            return;
        }
        if (bundle == null) {
            return;
        }
        removeErrorPage();
        SwanLog.d(TAG, "loadApp:" + bundle);
        isDestroyed = false;
        this.activity = activity;
        this.launchParams = bundle;
        SwanAppEmbedManager.getInstance().setEmbedView(this);
        appFrame = SwanAppEmbedManager.getInstance().getEmbedLifecycle();
        appFrame.setFrameConfig(frameConfig);
        appFrame.onCreate(bundle, this.activity);
    }

    @Override
    public void onAppLaunch(String appUrl, Activity activity) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(appUrl)) {
            return;
        }
        removeErrorPage();
        SwanLog.d(TAG, "loadApp:" + appUrl);
        this.activity = activity;
        this.appUrl = appUrl;
        RouteRequest request = new RouteRequest(Uri.parse(appUrl), "inside");
        request.setInterrupted(false);
        SchemeDispatcher.dispatch(null, request, null, getEmbedId());
    }

    public PageViewController createPageHelper() {
        return new PageViewController(this);
    }

    /**
     * Mounts a page only while the view is live, has an activity and a running frame; a page that
     * is already added is left alone. Callbacks run attach, create, createView, viewCreated. Start
     * and resume follow only when a view was created, this view is shown and the frame is in the
     * foreground.
     */
    public void addPage(PageContext page, @AnimRes int inAnim) {
        if (DEBUG) {
            String msg = "addPage:" + getEmbedId() + ",mIsDestroyed:" + isDestroyed;
        }
        if (isDestroyed) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (page == null) {
            return;
        }
        if (appFrame == null || appFrame.isFinishing()) {
            return;
        }

        ErrorCallback errorCallback = page.getCallback();

        if (errorCallback.isAdded()) {
            return;
        }

        errorCallback.onAttach(activity);
        errorCallback.onCreate(null);
        View view = errorCallback.onCreateView(LayoutInflater.from(getContext()), this, null);
        if (view != null) {
            Animation in = loadAnimation(inAnim);
            if (in != null) {
                view.startAnimation(in);
            }
            mContentView.addView(view);
        }
        if (DEBUG) {
            String msg = "mContentView addPage:" + getEmbedId();
        }
        errorCallback.onViewCreated(view, null);
        if (view != null && isShown() && !appFrame.isBackground()) {
            errorCallback.onStart();
            errorCallback.onResume();
        }
    }

    /**
     * Acts only on a hidden page. It plays the animation, shows the view, then clears the hidden
     * flag, also when the page has no view.
     */
    public void showPage(PageContext page, @AnimRes int inAnim) {
        if (page == null) {
            return;
        }
        ErrorCallback errorCallback = page.getCallback();
        if (errorCallback.isHidden()) {
            View view = errorCallback.getView();
            if (view != null) {
                Animation in = loadAnimation(inAnim);
                if (in != null) {
                    view.startAnimation(in);
                }
                view.setVisibility(VISIBLE);
            }
            errorCallback.setHidden(false);
        }
    }

    /**
     * Mirror of showPage; GONE makes the hidden page take no layout space.
     */
    public void hidePage(PageContext page, @AnimRes int outAnim) {
        if (page == null) {
            return;
        }
        ErrorCallback errorCallback = page.getCallback();
        if (!errorCallback.isHidden()) {
            View view = errorCallback.getView();
            if (view != null) {
                Animation out = loadAnimation(outAnim);
                if (out != null) {
                    view.startAnimation(out);
                }
                view.setVisibility(GONE);
            }
            errorCallback.setHidden(true);
        }
    }

    /**
     * Ignores pages that are not added. Pause, stop and view destruction run before the view
     * leaves the container; destroy and detach run after it.
     */
    public void removePage(PageContext page, @AnimRes int outAnim) {
        if (DEBUG) {
            String msg = "removePage:" + getEmbedId();
        }
        if (page == null) {
            return;
        }
        ErrorCallback errorCallback = page.getCallback();
        if (!errorCallback.isAdded()) {
            return;
        }

        errorCallback.onPause();
        errorCallback.onStop();
        errorCallback.onDestroyView();

        View view = errorCallback.getView();
        if (view != null) {
            Animation out = loadAnimation(outAnim);
            if (out != null) {
                view.startAnimation(out);
            }
            mContentView.removeView(view);
        }
        if (DEBUG) {
            String msg = "mContentView removePage:" + getEmbedId();
        }
        errorCallback.onDestroy();
        errorCallback.onDetach();
    }

    /**
     * Returns false in the same cases where addPage returns early. Any existing error page is
     * removed first, so at most one exists. The new one gets its own full-size FrameLayout, added
     * after the page container, so it is drawn above the pages.
     */
    @UiThread
    public boolean addErrorPage(PageContext page) {
        if (DEBUG) {
            String msg = "addErrorPage:" + getEmbedId() + ",mIsDestroyed:" + isDestroyed;
        }
        if (isDestroyed) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        if (page == null) {
            return false;
        }
        if (appFrame == null || appFrame.isFinishing()) {
            return false;
        }

        ErrorCallback errorCallback = page.getCallback();
        if (errorCallback.isAdded()) {
            return false;
        }
        removeErrorPage();

        errorPage = page;
        errorView = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(errorView, params);
        errorCallback.onAttach(activity);
        errorCallback.onCreate(null);
        View view = errorCallback.onCreateView(LayoutInflater.from(getContext()), this, null);
        if (view != null) {
            errorView.addView(view);
        }
        errorView.setVisibility(VISIBLE);
        if (DEBUG) {
            String msg = "addErrorPage:" + getEmbedId();
        }
        errorCallback.onViewCreated(view, null);
        if (view != null && isShown() && !appFrame.isBackground()) {
            errorCallback.onStart();
            errorCallback.onResume();
        }
        return true;
    }

    @UiThread
    public boolean removeErrorPage() {
        if (DEBUG) {
            String msg = "removeErrorPage:" + getEmbedId();
        }
        if (errorPage == null) {
            return false;
        }
        if (errorView == null) {
            return false;
        }
        ErrorCallback errorCallback = errorPage.getCallback();
        if (!errorCallback.isAdded()) {
            return false;
        }

        errorCallback.onPause();
        errorCallback.onStop();
        errorCallback.onDestroyView();

        View view = errorCallback.getView();
        if (view != null) {
            errorView.removeView(view);
        }
        removeView(errorView);
        errorView = null;
        errorPage = null;

        if (DEBUG) {
            String msg = "removeErrorPage:" + getEmbedId();
        }
        errorCallback.onDestroy();
        errorCallback.onDetach();
        return true;
    }

    public boolean hasErrorPage() {
        return errorView != null && errorPage != null;
    }

    public LifecycleDispatcher getEmbedCallback() {
        return embedCallback;
    }

    public void setEmbedCallback(LifecycleDispatcher embedCallback) {
        this.embedCallback = embedCallback;
    }

    public String getEmbedId() {
        return embedId;
    }

    /**
     * Empty string before any launch. After one, it is the bundle's mAppId, which is null if the
     * key is absent.
     */
    public String getLaunchAppId() {
        if (launchParams == null) {
            return "";
        }
        return launchParams.getString("mAppId");
    }

    public UiTaskQueue getPageTransactExecutor() {
        return pageTransactExecutor;
    }

    /**
     * Host teardown in pause, stop, destroy order. After it, appFrame is null, so a second call
     * does nothing until the next launch.
     */
    public void finish() {
        if (DEBUG) {
            String msg = "finish:" + getEmbedId();
        }
        onPause();
        onStop();
        onDestroy();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (DEBUG) {
            String msg = "onVisibilityChanged:" + getEmbedId() + ",changedView:" + changedView
                    + ",visibility:" + visibility;
        }
        if (visibility != VISIBLE) {
            dispatchPageState(PageState.PAUSE);
            dispatchPageState(PageState.STOP);
        } else {
            dispatchPageState(PageState.START);
            dispatchPageState(PageState.RESUME);
        }
    }

    @Nullable
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        if (appFrame != null) {
            return appFrame.getResultDispatcher();
        }
        return null;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            String msg = "onActivityResult:" + getEmbedId() + ",requestCode:" + requestCode;
        }
        if (appFrame != null) {
            return appFrame.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (DEBUG) {
            String msg = "onAttachedToWindow:" + getEmbedId();
        }
        registerEmbedListener();
        if (reloadOnAttach) {
            if (!TextUtils.isEmpty(appUrl)) {
                onAppLaunch(appUrl, activity);
            } else {
                onCreate(launchParams, activity);
            }
        }
        reloadOnAttach = false;
    }

    @Override
    public boolean onBackPressed() {
        if (errorPage != null) {
            return errorPage.handleBackPressed();
        }
        if (appFrame != null) {
            return appFrame.onBackPressed();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (DEBUG) {
            String msg = "onConfigurationChanged:" + getEmbedId();
        }
        if (appFrame != null && appFrame.getPageManager() != null) {
            appFrame.getPageManager().dispatchConfigurationChanged(getEmbedId(), newConfig);
        }
        if (errorPage != null) {
            errorPage.getCallback().onConfigurationChanged(newConfig);
        }
        if (appFrame != null) {
            appFrame.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        if (isDestroyed) {
            return;
        }
        if (DEBUG) {
            String msg = "onDestroy removeAllViews:" + getEmbedId();
        }
        isDestroyed = true;
        removeAllViews();
        SwanAppEmbedManager.getInstance().removeView(this);
        SwanAppEmbedManager.getInstance().destroy();
        initContentView();
        appFrame = null;
        if (embedCallback != null) {
            embedCallback.dispatch(new SwanAppLifecycleEvent(getLaunchAppId(), "onAppExit"));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DEBUG) {
            String msg = "onDetachedFromWindow:" + getEmbedId();
        }
        unregisterEmbedListener();
        finish();
        reloadOnAttach = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (appFrame != null) {
            return appFrame.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onPause() {
        if (DEBUG) {
            String msg = "onPause:" + getEmbedId();
        }
        dispatchPageState(PageState.PAUSE);
        if (appFrame != null) {
            appFrame.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (DEBUG) {
            String msg = "onRequestPermissionsResult:" + getEmbedId() + ";requestCode:"
                    + requestCode;
        }
        if (appFrame != null) {
            appFrame.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (DEBUG) {
            String msg = "onRestoreInstanceState:" + getEmbedId();
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            String msg = "onResume:" + getEmbedId();
        }
        if (appFrame != null) {
            appFrame.onResume();
        }
        if (isShown()) {
            dispatchPageState(PageState.RESUME);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        if (DEBUG) {
            String msg = "onSaveInstanceState:" + getEmbedId();
        }
        return super.onSaveInstanceState();
    }

    @Override
    public void onStart() {
        if (DEBUG) {
            String msg = "onStart:" + getEmbedId();
        }
        if (appFrame != null) {
            appFrame.onStart();
        }
        dispatchPageState(PageState.START);
    }

    @Override
    public void onStop() {
        if (DEBUG) {
            String msg = "onStop:" + getEmbedId();
        }
        dispatchPageState(PageState.STOP);
        if (appFrame != null) {
            appFrame.onStop();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (DEBUG) {
            String msg = "onTrimMemory:" + getEmbedId();
        }
        if (appFrame != null) {
            appFrame.onTrimMemory(level);
        }
    }

    @Override
    public void removeAllViews() {
        if (appFrame != null && appFrame.getPageManager() != null) {
            appFrame.getPageManager().beginTransaction().setCustomAnimations(0, 0).popAll().commit();
        }
        removeErrorPage();
        super.removeAllViews();
    }

    void setLaunchParams(Bundle launchParams) {
        this.launchParams = launchParams;
    }

    FrameConfig getFrameConfig() {
        return frameConfig;
    }

    public void setFrameConfig(FrameConfig frameConfig) {
        this.frameConfig = frameConfig;
    }

    /**
     * LaunchListener clears this when a launch event arrives.
     */
    void setDestroyed(boolean destroyed) {
        this.isDestroyed = destroyed;
    }

    SwanEmbedLifecycle getAppFrame() {
        return appFrame;
    }

    void setAppFrame(SwanEmbedLifecycle appFrame) {
        this.appFrame = appFrame;
    }

    Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing before a launch or after destroy (appFrame null). The error page gets the state
     * first; then the state goes with the embed id to the page manager when one exists.
     */
    private void dispatchPageState(PageState state) {
        if (state == null) {
            return;
        }
        if (appFrame == null) {
            return;
        }
        applyPageState(state);
        if (appFrame.getPageManager() == null) {
            return;
        }
        appFrame.getPageManager().dispatchPageState(getEmbedId(), state);
    }

    /**
     * DESTROY runs the full teardown only for an added error page and leaves errorPage and
     * errorView set. The other states call the matching callback without checking isAdded.
     */
    private void applyPageState(PageState state) {
        if (errorPage == null) {
            return;
        }
        switch (state) {
            case START:
                errorPage.getCallback().onStart();
                break;
            case RESUME:
                errorPage.getCallback().onResume();
                break;
            case PAUSE:
                errorPage.getCallback().onPause();
                break;
            case STOP:
                errorPage.getCallback().onStop();
                break;
            case DESTROY:
                ErrorCallback errorCallback = errorPage.getCallback();
                if (errorCallback.isAdded()) {
                    errorCallback.onPause();
                    errorCallback.onStop();
                    errorCallback.onDestroyView();
                    errorCallback.onDestroy();
                    errorCallback.onDetach();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 means no animation. A failed resource load is logged and also gives null, so callers
     * simply skip starting an animation.
     */
    private Animation loadAnimation(@AnimRes int anim) {
        if (anim == 0) {
            return null;
        }
        try {
            return AnimationUtils.loadAnimation(getContext(), anim);
        } catch (Exception e) {
            SwanLog.d(TAG, Log.getStackTraceString(e));
        }
        return null;
    }
}
