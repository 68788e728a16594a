/*
 * Adapts an AndroidX Fragment into a page that hands its lifecycle to a PageContext delegate. Most
 * lifecycle callbacks first run the Fragment's own handling through super, then forward the same
 * arguments to pageDelegate, so the delegate sees state the framework has already updated. A
 * parent PageContext and a container id are bound from outside through bindPageFrame and dropped
 * again in onDetach, so getPageFrame and getPageIndex hold real values only between those calls.
 * The remaining methods expose Fragment state (activity, arguments, resumed and added flags) under
 * page-level names, plus a swipe flag and a saved-state bundle that the caller holds.
 */
package app.page.fragment;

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

import app.AppConfig;
import app.embed.page.manager.ErrorCallback;
import com.baidu.swan.apps.embed.page.PageContainerType;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public class SwanFragmentPage extends Fragment implements ErrorCallback {

    public static final String TAG = "SwanFragmentPage";

    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * Assigned in the constructors and used by every forwarded lifecycle call; none of those calls
     * checks it for null.
     */
    public PageContext pageDelegate;

    /**
     * Stores the parent frame and container id as given, with no check; a second call overwrites
     * the earlier binding, and onDetach resets both.
     */
    @Override
    public void bindPageFrame(PageContext parentDelegate, int containerId) {
        this.parentDelegate = parentDelegate;
        this.containerId = containerId;
    }

    public PageContext parentDelegate;

    public int containerId;

    /**
     * Only read back by isSwipeEnabled; it defaults to true and has no effect on isSlidable, which
     * answers true on its own.
     */
    public boolean swipeEnabled = true;

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a page restored by the
     * framework gets a DefaultPageLifecycleDelegate built around itself, not a delegate passed to
     * the other constructor.
     */
    public SwanFragmentPage() {
        pageDelegate = new DefaultPageLifecycleDelegate(this);
    }

    /**
     * The caller supplies the delegate and keeps the contract that it is non-null, since lifecycle
     * methods dereference it directly.
     */
    public SwanFragmentPage(@NonNull PageContext pageDelegate) {
        this.pageDelegate = pageDelegate;
    }

    @Override
    public Context getContext() {
        Context c = super.getContext();

        return c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            String message = "onCreateView:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        // No super call here: the view comes entirely from the delegate, so a null return leaves
        // the page without a view.
        return pageDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DEBUG) {
            String message = "onDestroyView:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        pageDelegate.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pageDelegate.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Goes straight to the Fragment permission request; the answer returns through
     * onRequestPermissionsResult and from there reaches the delegate with the same requestCode.
     */
    public void requestPagePermissions(@NonNull final String[] permissions, final int requestCode) {
        super.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pageDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (DEBUG) {
            String message = "onHiddenChanged:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        // Hiding through a fragment transaction and a direct setHidden call both end in the
        // delegate's setHidden, so the delegate handles either path the same way.
        pageDelegate.setHidden(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pageDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (DEBUG) {
            String message = "onAttach:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        pageDelegate.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG) {
            String message = "onCreate:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }

        pageDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) {
            String message = "onViewCreated:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        pageDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG) {
            String message = "onStart:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }

        pageDelegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) {
            String message = "onResume:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        pageDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) {
            String message = "onPause:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }

        pageDelegate.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) {
            String message = "onStop:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }

        pageDelegate.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            String message = "onDestroy:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }

        pageDelegate.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (DEBUG) {
            String message = "onDetach:" + hashCode() + ",UserVisibleHint:" + isUserVisible();
        }
        // If looking up or writing the field throws, the stack trace is printed and the exception
        // is swallowed, so the binding below is still cleared and the delegate is still told of
        // the detach.
        try { // clear the Fragment's "mHost" field through reflection
            Field mHostFIeld = Fragment.class.getDeclaredField("mHost");
            mHostFIeld.setAccessible(true);
            mHostFIeld.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These are cleared before the delegate hears of the detach, so pageDelegate.onDetach()
        // already sees a null parent and a container id of 0.
        parentDelegate = null;
        containerId = 0;
        pageDelegate.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint stays in the Fragment only and is not forwarded to the delegate, but
        // isUserVisible reads this same value back.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * This returns 0 before bindPageFrame is called and again after onDetach().
     */
    @Override
    public int getPageIndex() {
        return containerId;
    }

    /**
     * Returns the Fragment's activity unchanged, which is null while the Fragment is not attached
     * to one.
     */
    public Activity getPageActivity() {
        return super.getActivity();
    }

    public Resources getPageResources() {
        return super.getResources();
    }


    /**
     * Null when no arguments were ever set on the Fragment.
     */
    public Bundle getPageArguments() {
        return super.getArguments();
    }

    public boolean isPageResumed() {
        return super.isResumed();
    }


    /**
     * Runs the base Fragment onSaveInstanceState into the given bundle; it never touches
     * savedState, which is filled only through setSavedState.
     */
    public void saveState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public boolean isPageDetached() {
        return super.isDetached();
    }

    @Override
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isUserVisible() {
        return super.getUserVisibleHint();
    }

    public boolean isPageAdded() {
        return super.isAdded();
    }

    /**
     * Answers the same isAdded flag as isPageAdded, so the two never disagree.
     */
    @Override
    public boolean isAttached() {
        return super.isAdded();
    }

    @Override
    public void setHidden(boolean hidden) {
        // Unlike onHiddenChanged, this does not change the Fragment's hidden state in the
        // framework; only the delegate is told.
        pageDelegate.setHidden(hidden);
    }

    @Override
    public void setSavedState(Bundle bundle) {
        savedState = bundle;
    }

    /**
     * Returns whatever bundle setSavedState last stored, null until then, handing the same
     * reference back.
     */
    @Override
    public Bundle getSavedState() {
        return savedState;
    }

    public Bundle savedState;

    /**
     * Ignores both the event and swipeEnabled, so every touch is reported as slidable.
     */
    @Override
    public boolean isSlidable(MotionEvent ev) {
        return true;
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public PageContainerType getType() {
        return PageContainerType.FRAGMENT;
    }

    @Override
    public PageContext getPageFrame() {
        // Null before bindPageFrame and again after onDetach, because onDetach clears
        // parentDelegate before notifying the delegate.
        return parentDelegate;
    }

}
