package app.game.ad.download.service;

/**
 * A running download.
 */
public interface DownloadTask {
    void start();
}
