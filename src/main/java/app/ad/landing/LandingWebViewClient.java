/*
 * Opens app-scheme and market-scheme links from the landing page in external activities, and sends
 * every other URL to the base client. Progress and back callbacks have empty bodies, so they do
 * nothing here.
 */
package app.ad.landing;

import android.content.Intent;
import android.net.Uri;

import swan.framework.apps.core.webview.client.SwanAppWebViewClient;
import app.runtime.SwanAppController;
import app.cache.UrlUtils;

/**
 * 广告落地页的WebViewClient
 */
public class LandingWebViewClient extends SwanAppWebViewClient {
    public final AdLandingPage landingPage;

    public LandingWebViewClient(AdLandingPage landingPage) {
        this.landingPage = landingPage;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final String url) {
        // Such links go out as an ACTION_VIEW intent and return true so the web view skips them.
        // With no activity, or if startActivity throws (for example, when no app handles the
        // scheme), control falls through to the base client.
        if (UrlUtils.isAppScheme(url) || UrlUtils.isMarketScheme(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (SwanAppController.getInstance().getActivity() != null) {
                    SwanAppController.getInstance().getActivity().startActivity(intent);
                    return true;
                }
            } catch (final Exception e) {
                // ignore exception
            }
        }
        return super.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageLoaded(String url) {
        super.onPageLoaded(url);
    }

    @Override
    public void onProgress(String url) {
    }

    @Override
    public void goBack() {
    }
}
