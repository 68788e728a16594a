/*
 * Reacts to a download starting in the landing web view by setting the toolbar title to the
 * download URL and then hiding the toolbar. Flash and video callbacks are left empty. The toolbar
 * must already exist, so initLanding has to have run.
 */
package app.ad.landing;

import com.baidu.browser.sailor.ISailorDownloadListener;

public class LandingDownloadListener implements ISailorDownloadListener {
    public final AdLandingPage landingPage;

    public LandingDownloadListener(AdLandingPage landingPage) {
        this.landingPage = landingPage;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AdLandingPage.getToolbar(landingPage).setTitle(url);
        AdLandingPage.getToolbar(landingPage).hide();
    }

    @Override
    public void onDownloadFlash(String url) {

    }

    @Override
    public void onPlayVideo(String dataUrl) {

    }
}
