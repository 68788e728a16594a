package app.swan.apps.core.fragment.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.core.page.InterceptRequest;
import app.core.page.PageConfig;
import app.page.fragment.PageContext;

/**
 * A page shown in a web view (page name "normal", and the pages opened on a url): its url loads
 * under the page's title bar, back goes through the web view's history first, and a request
 * opened in it later loads there instead of in a new page. Covered by another page its web view
 * pauses; shown again it resumes.
 */
public class SwanAppWebFragment extends PageContext {

    /**
     * The web pages whose view is made and not yet destroyed.
     */
    private static final List<SwanAppWebFragment> OPEN_PAGES = new ArrayList<>();

    /**
     * The name the page was opened under ("normal" or the custom page's name).
     */
    public String pageName;

    /**
     * What the page was opened with.
     */
    public InterceptRequest request;

    public WebView webView;

    public SwanAppWebFragment(@NonNull PageContainerType type) {
        super(type);
    }

    public static SwanAppWebFragment create(@NonNull PageContainerType type, PageConfig config) {
        SwanAppWebFragment page = new SwanAppWebFragment(type);
        page.pageName = "normal";
        page.mPageConfig = config;
        page.request = InterceptRequest.create(toUrl(config), null);
        return page;
    }

    private static String toUrl(PageConfig config) {
        if (config == null) {
            return null;
        }
        return TextUtils.isEmpty(config.getQuery()) ? config.getPath() : config.getPath() + "?" + config.getQuery();
    }

    /**
     * The web pages opened under that name stop and show nothing more: a new page of the name is
     * the one that shows it.
     */
    public static void discardPage(String pageName) {
        for (SwanAppWebFragment page : new ArrayList<>(OPEN_PAGES)) {
            if (TextUtils.equals(pageName, page.pageName) && page.webView != null) {
                page.webView.stopLoading();
                page.webView.loadUrl("about:blank");
            }
        }
    }

    @Nullable
    @Override
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.swan_app_web_page, container, false);
        initActionBar(rootView);
        webView = rootView.findViewById(R.id.swan_app_web_page_view);
        OPEN_PAGES.add(this);
        loadPage(request);
        return rootView;
    }

    /**
     * Loads the request's url in this page.
     */
    public void loadPage(InterceptRequest interceptRequest) {
        request = interceptRequest;
        String url = interceptRequest == null ? null : interceptRequest.pageUrl;
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page was shown and a new page now covers it.
     */
    public void onShown() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void setPageUserVisibleHint(boolean visible) {
        if (visible && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OPEN_PAGES.remove(this);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public InterceptRequest getFrameParams() {
        return request;
    }

    @Override
    public String getCurrentWebViewId() {
        return "";
    }
}
