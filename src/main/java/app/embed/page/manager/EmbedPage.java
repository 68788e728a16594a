/*
 * Wraps a PageContext delegate as a page container of type EMBED that keeps its own page state and
 * forwards each lifecycle callback to the delegate. onAttach stores the context and marks the page
 * attached. onDetach calls the delegate first, then clears the context, the frame binding and the
 * index. Start, resume, pause and stop reach the delegate only while the page is attached and only
 * when the state actually changes. Permission requests are tagged with this page's request base
 * and come back through PermissionResultHandler.
 */
package app.embed.page.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.AppConfig;
import app.page.fragment.PageContext;
import app.permission.helper.PermissionHelper;
import app.permission.helper.PermissionHelper.PermissionCallback;

/**
 * Description: 嵌入容器
 */
public class EmbedPage implements ErrorCallback {
    public static boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = "SwanAppEmbedPage";

    /**
     * Allocated once per page in the constructor; requestPermissions puts requestBase + 1 into the
     * high 16 bits of each request code.
     */
    public int requestBase;
    public PageContext delegate;
    public Bundle savedState;
    public Bundle arguments;

    /**
     * onAttach and onDetach flip attached and detached together. onStart, onResume, onPause and
     * onStop return early while attached is false.
     */
    public boolean attached;
    public boolean detached;
    public boolean hidden;
    /**
     * resumed and started record the last state forwarded to the delegate, so repeated resume,
     * pause, start or stop calls are filtered out.
     */
    public boolean resumed;
    public boolean started;
    public boolean swipeEnabled;

    public boolean userVisibleHint;

    /**
     * Holds whatever the delegate's onCreateView returned, so getView is null until onCreateView
     * runs.
     */
    public View rootView;
    /**
     * Set in onAttach and set back to null in onDetach; getResources and getActivity read it.
     */
    public Context context;
    /**
     * Set by bindPageFrame; onDetach resets it to null and pageIndex to 0.
     */
    public PageContext pageFrame;
    public int pageIndex;

    /**
     * A new page starts unattached, visible, swipeable, not hidden, not started and not resumed.
     */
    public EmbedPage(@NonNull PageContext delegate) {
        attached = false;
        detached = false;
        userVisibleHint = true;
        swipeEnabled = true;

        hidden = false;
        resumed = false;
        started = false;

        this.delegate = delegate;
        requestBase = RequestBaseAllocator.allocate();
    }

    // ---------------- ErrorCallback 定义接口 ------------

    @Override
    public boolean isUserVisible() {
        return userVisibleHint;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public void setArguments(Bundle args) {
        arguments = args;
    }

    @Override
    public Resources getResources() {
        // Only valid between onAttach and onDetach, because context is null before and after.
        return context.getResources();
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isSlidable(MotionEvent event) {
        // Reports slidable for every event without looking at it.
        return true;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // Stores the flag locally and also pushes it to the delegate, so isHidden matches what the
        // delegate was told.
        delegate.setHidden(hidden);
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void bindPageFrame(PageContext pageFrame, int index) {
        this.pageFrame = pageFrame;
        pageIndex = index;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setSavedState(Bundle bundle) {
        savedState = bundle;
    }

    @Override
    public Bundle getSavedState() {
        return savedState;
    }

    @Override
    @Nullable
    public View getView() {
        return rootView;
    }

    @Override
    public PageContext getPageFrame() {
        return pageFrame;
    }

    @Override
    public PageContainerType getType() {
        return PageContainerType.EMBED;
    }

    @Override
    public Activity getActivity() {
        // Returns null when the context is not an Activity or after onDetach has cleared it;
        // requestPermissions passes this result straight to PermissionHelper.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public boolean isResumed() {
        return resumed;
    }

    @Override
    public boolean isDetached() {
        return detached;
    }

    @Override
    public void onAttach(Context context) {
        if (DEBUG) {
            String message = "onAttach:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        this.context = context;
        attached = true;
        detached = false;
        // Every attach resets visibility to true, overriding an earlier setUserVisibleHint(false).
        userVisibleHint = true;
        delegate.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) {
            String message = "onCreate:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            String message = "onCreateView:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        // Caches the delegate's view so that getView returns it afterwards.
        rootView = delegate.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (DEBUG) {
            String message = "onViewCreated:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        if (DEBUG) {
            String message = "onDestroyView:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (DEBUG) {
            String message = "onConfigurationChanged:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onConfigurationChanged(newConfig);
    }

    /**
     * Worked example: with requestBase 0 and requestCode 5, the tagged code is (1 << 16) + 5 =
     * 65541, and PermissionResultHandler masks it with 0xffff to get 5 back. Codes above 0xffff
     * lose their upper bits, so 0x10005 comes back as 5.
     */
    @Override
    public void requestPermissions(@NonNull final String[] permissions, int requestCode) {
        // high 16 bits identify this page, low 16 bits keep the caller's request code
        requestCode = ((requestBase + 1) << 16) + (requestCode & 0xffff);
        // A new handler is made for each request and holds this page, so the result can be dropped
        // if the page has detached by the time it arrives.
        PermissionCallback resultHandler = new PermissionResultHandler(this);
        PermissionHelper.requestPermissionsWithCallback(getActivity(), permissions, requestCode, resultHandler);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (DEBUG) {
            String message = "onRequestPermissionsResult:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Ignored until onAttach. The delegate is resumed only on a false-to-true change, so two
        // onResume calls in a row resume it once.
        if (!attached) {
            return;
        }
        if (!resumed) {
            if (DEBUG) {
                String message = "onResume:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
            }
            delegate.onResume();
        }
        resumed = true;
    }

    @Override
    public void onPause() {
        // Mirrors onResume: the delegate is paused only if the page was resumed, and resumed ends
        // false either way.
        if (!attached) {
            return;
        }
        if (resumed) {
            if (DEBUG) {
                String message = "onPause:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
            }
            delegate.onPause();
        }
        resumed = false;
    }

    @Override
    public void onStart() {
        // Same guard as onResume, tracked by started instead of resumed.
        if (!attached) {
            return;
        }
        if (!started) {
            if (DEBUG) {
                String message = "onStart:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
            }
            delegate.onStart();
        }
        started = true;
    }

    @Override
    public void onStop() {
        if (!attached) {
            return;
        }
        if (started) {
            if (DEBUG) {
                String message = "onStop:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
            }
            delegate.onStop();
        }
        started = false;
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            String message = "onDestroy:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        delegate.onDestroy();
    }

    @Override
    public void onDetach() {
        if (DEBUG) {
            String message = "onDetach:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        // The delegate detaches while this page still reports attached and still holds its
        // context; only after that are the context, frame and index cleared.
        delegate.onDetach();
        context = null;
        attached = false;
        detached = true;
        pageFrame = null;
        pageIndex = 0;
    }
}
