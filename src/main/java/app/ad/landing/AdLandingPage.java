/*
 * Shows an ad's content view full-screen over the current swan page and hosts its landing web
 * page. attachView gets the current page from the runtime's page manager and stores it in page,
 * wraps contentView in a new container and attaches that to the page container. getPageUrl,
 * setCallback and removeView all read that stored page, so they act only after a successful
 * attachView. initLanding builds the toolbar and web view that the download listener and
 * getWebViewScrollY later use. openAdLanding asks for an unlock and then hands the request to
 * LandingResultCallback, which opens the landing page.
 */
package app.ad.landing;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.api.lock.LockScreenHelper;
import app.context.AppContextHolder;
import app.AppResources;
import app.delegate.web.WebViewHolder;
import app.embed.page.manager.ComponentHolder;
import app.frame.ActivityListener;
import app.core.game.ad.crius.model.AdInfo;
import app.game.ad.overlay.AdOverlayBuilder;
import app.game.ad.position.Position;
import app.home.launch.ScreenUtils;
import app.core.page.InterceptRequest;
import app.page.container.PageContainer;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.toast.ToastBuilder;
import app.ui.common.ActionToolbar;
import app.ui.common.LandingWebPage;
import app.ui.layout.ContainerLayout;
import app.web.adapter.SwanWebView;

import org.json.JSONObject;

public class AdLandingPage implements AdOverlayBuilder {
    /**
     * Null until attachView runs; the getters and removeView fall back to "" or false while it is
     * null.
     */
    public GuideConfigModel page;
    public FrameLayout container;
    /**
     * Shared by every instance and filled in by the static block at the end of the class; it makes
     * the content view fill the container.
     */
    public static final ViewGroup.LayoutParams fullSizeParams;
    public WebViewHolder webViewHolder;
    public SwanWebView webView;
    public ActionToolbar toolbar;

    /**
     * Lets LandingDownloadListener reach the toolbar; it returns null until initLanding has run.
     */
    public static ActionToolbar getToolbar(AdLandingPage landingPage) {
        return landingPage.toolbar;
    }

    @Override
    public boolean attachView(View contentView, Position position) {
        SwanAppRuntime swanAppRuntime = SwanAppRuntime.getInstance();
        Activity activity = SwanAppController.getInstance().getActivity();
        ActivityListener listener = SwanAppController.getInstance().getActivityListener();
        // Nothing is attached while the activity is missing or finishing, so no view is added to a
        // window that is going away.
        if (activity == null || listener == null || listener.isFinishing()) {
            return false;
        } else {
            ComponentHolder holder = swanAppRuntime.getPageManager();
            if (holder == null) {
                return false;
            } else {
                page = holder.getPage();
                // With a top bar, children that start above the status bar are pushed down. For
                // example, with a status bar height of 60, a child at top 20 gets topMargin 80.
                if (page.hasTopBar()) {
                    int statusBarHeight = ScreenUtils.getStatusBarHeight();
                    if (contentView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) contentView;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            View child = viewGroup.getChildAt(i);
                            if (child.getTop() < statusBarHeight) {
                                // The cast assumes every child of contentView carries
                                // RelativeLayout params. Otherwise it throws ClassCastException.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                                layoutParams.topMargin = child.getTop() + statusBarHeight;
                                child.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                // The container is built before the page container check, so a false return takes
                // contentView back out of it.
                container = new ContainerLayout(activity);
                container.addView(contentView, fullSizeParams);
                PageContainer pageContainer = page.getPageContainer();
                if (pageContainer == null) {
                    container.removeView(contentView);
                    return false;
                } else {
                    pageContainer.setVisible(true);
                    // The activity goes full screen before the container is attached, so the ad
                    // shows without system bars.
                    ScreenUtils.setFullScreen(activity);
                    pageContainer.attachContainer(container);
                    return true;
                }
            }
        }
    }

    @Override
    public String getPageUrl() {
        return page != null ? page.getUrl() : "";
    }

    @Override
    public int getWebViewScrollY() {
        // Returns 0 until initLanding has created the web view.
        return webView != null ? webView.getWebViewScrollY() : 0;
    }

    @Override
    public boolean removeView(View contentView) {
        // container is dereferenced directly, so attachView must have built it first. Every child
        // is cleared even when the method then returns false.
        container.removeAllViews();
        if (page != null) {
            PageContainer pageContainer = page.getPageContainer();
            if (pageContainer == null) {
                return false;
            } else {
                pageContainer.setVisible(false);
                pageContainer.detach();
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setCallback(OverlayCallback overlayCallback) {
        // If no page is attached yet, the callback is dropped without being registered.
        if (page != null && page.getPageContainer() != null) {
            page.getPageContainer().addListener(overlayCallback);
        }
    }

    @Override
    public void openAdLanding(String url, JSONObject data) {
        ComponentHolder holder = SwanAppRuntime.getInstance().getPageManager();
        Context context = AppContextHolder.getContext();
        if (holder == null) {
            if (context != null) {
                // The toast only shows when an application context is available; otherwise the
                // failure passes silently.
                ToastBuilder.make(context, AppResources.ResourceIds.aiapps_open_fragment_failed_toast).show();
            }
        } else {
            // The same URL is passed as both arguments. data is serialized as the request body, so
            // it must not be null.
            InterceptRequest intercept = InterceptRequest.create(url, url);
            intercept.setBody(data.toString());
            // Opening is deferred until the unlock result reaches LandingResultCallback.
            LockScreenHelper.requestUnlock(SwanAppController.getInstance(), new LandingResultCallback(this, holder, intercept));
        }
    }

    @Override
    public void initLanding(Context context, FrameLayout container, AdInfo adInfo) {
        toolbar = new ActionToolbar(context, "", "", adInfo.getTitle());
        toolbar.attachTo(container);
        LandingWebPage landWebPage = new LandingWebPage(context);
        // The client and the download listener keep this instance so they can reach the toolbar
        // and the controller.
        landWebPage.setWebViewClient(new LandingWebViewClient(this));
        landWebPage.getWebView().setDownloadListener(new LandingDownloadListener(this));
        webView = landWebPage.getWebView();
        View view = webView.getView();
        landWebPage.loadUrl(adInfo.getUrl());
        container.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Always false, so back presses are never consumed by the landing web view.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public boolean shouldInterceptView(View botView) {
        return false;
    }

    @Override
    public boolean handleView(View botView, Position position) {
        return false;
    }

    @Override
    public void onDestroyed() {

    }

    static {
        // Both dimensions are MATCH_PARENT, so the content view fills the container.
        fullSizeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
    }
}
