/*
 * Runnable holding a proxy playback address; run passes it to VideoCache.preload, so the reading
 * happens on whichever thread runs it.
 */
package media.cache;

/**
 * 缓存任务*/
public final class CacheTask implements Runnable {

    /**
     * 代理播放地址
     */
    public String url;

    public CacheTask(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        VideoCache.preload(url);
    }
}
