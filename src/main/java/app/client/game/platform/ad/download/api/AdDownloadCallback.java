package app.client.game.platform.ad.download.api;

/**
 * Told by an ad's download button what the user does with the download.
 */
public interface AdDownloadCallback {

    /** The user asked to install the downloaded APK. */
    void onInstall();

    /** @return the package the ad installs, once known */
    String getPackageName();
}
