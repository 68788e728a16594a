package app.page.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import app.core.page.InterceptRequest;
import app.core.page.PageConfig;
import app.engine.webview.WebWidgetHost;
import app.host.component.RouteEvent;
import app.embed.page.manager.EmbedPageFactory;
import app.embed.page.manager.ErrorCallback;

/**
 * A page of a mini-app shown in the host: the page it was opened on and the web view that shows
 * it. Its container (a fragment or a page of an embedded view, see EmbedPageFactory) hands it the
 * lifecycle; onCreate and onCreateView call the page's own onCreatePage and onCreatePageView.
 */
public abstract class PageContext {

    /**
     * The container that holds this page; null for a page model that is shown by no container.
     */
    public ErrorCallback mContainer;

    /**
     * Whether this page floats over the pages below it, which then stay shown.
     */
    public boolean isFloating;

    /**
     * Whether the page pushed over this one floats.
     */
    public boolean pendingFloating;

    /**
     * The page's launch parameters, read from its arguments.
     */
    public PageConfig mPageConfig;

    /**
     * The page this one is shown in, null for a page at the top level.
     */
    public PageContext mParent;

    public PageContext() {
    }

    public PageContext(@NonNull PageContainerType type) {
        mContainer = EmbedPageFactory.createPage(this, type);
    }

    /**
     * @return the page this one was opened on
     */
    public abstract InterceptRequest getFrameParams();

    /**
     * @return the id of the web view showing the page, "" for none
     */
    public abstract String getCurrentWebViewId();

    public ErrorCallback getCallback() {
        return mContainer;
    }

    /**
     * Shows or hides the page to the user: the container's visible hint, then the page's own.
     */
    public void setVisible(boolean visible) {
        if (mContainer != null) {
            mContainer.setUserVisibleHint(visible);
        }
        setPageUserVisibleHint(visible);
    }

    /**
     * Resumes the page when it comes back on top, pauses it when it is covered.
     */
    public void setFloating(boolean resumed) {
        if (mContainer == null) {
            return;
        }
        if (resumed) {
            mContainer.onResume();
        } else {
            mContainer.onPause();
        }
    }

    /**
     * @return whether the page is resumed
     */
    public boolean isFloatingPage() {
        return mContainer != null && mContainer.isFloatingPage();
    }

    /**
     * The page's visible hint changed; pages that track being shown override this.
     */
    public void setPageUserVisibleHint(boolean visible) {
    }

    public void onAttach(Context context) {
        mParent = mContainer == null ? null : mContainer.getPageFrame();
    }

    public void onCreate(Bundle savedInstanceState) {
        onCreatePage(savedInstanceState);
    }

    public void onCreatePage(Bundle savedInstanceState) {
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreatePageView(inflater, container, savedInstanceState);
    }

    @Nullable
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
    }

    /**
     * The container was hidden or shown again.
     */
    public void setHidden(boolean hidden) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public boolean isTabPage() {
        return false;
    }

    public boolean isEmbedMode() {
        return mContainer != null && mContainer.getType() == PageContainerType.EMBED;
    }

    /**
     * The page became ready to show its content; the menu is built from then on.
     */
    public void onPageReady() {
        initMenu();
    }

    public void initMenu() {
    }

    /**
     * @return whether the page took the back press; the base page lets its container have it
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * The user asked to close the app from this page (closeType: how). The base page has no one
     * to ask, so it closes at once.
     *
     * @return whether the close was taken
     */
    public boolean handleClose(int closeType) {
        closeFragment();
        return true;
    }

    /**
     * Tells the page's scripts that the app is closing; the base page has none.
     */
    public void sendAppCloseMessage(int closeType) {
    }

    public void onShare() {
    }

    public void closeFragment() {
        popPage();
    }

    /**
     * Takes the page off: a fragment page is removed from its activity, an embedded page ends its
     * lifecycle and leaves its view's parent.
     */
    public void popPage() {
        if (mContainer instanceof Fragment) {
            Fragment fragment = (Fragment) mContainer;
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            return;
        }
        if (mContainer == null || !mContainer.isActive()) {
            return;
        }
        View view = mContainer.getView();
        mContainer.onPause();
        mContainer.onStop();
        mContainer.detachView();
        mContainer.onDestroy();
        mContainer.release();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The page is being slid away; offset is the share of its width slid.
     */
    public void onSlide(float offset) {
    }

    /**
     * @return whether a drag may slide the page away
     */
    public boolean isSlidable(MotionEvent event) {
        return mContainer == null || mContainer.isSlidable(event);
    }

    /**
     * @return the container of the page's web view, null for a page without one
     */
    public FrameLayout getWebViewContainer() {
        return null;
    }

    public WebWidgetHost getWebWidgetHost() {
        return null;
    }

    public RouteEvent getRouteEvent() {
        return null;
    }
}
