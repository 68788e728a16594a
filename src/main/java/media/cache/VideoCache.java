/*
 * Keeps one process-wide HttpProxyCacheServer plus helpers around it. init must run first to store
 * the application context, because getCache builds the server only when that context is set. Until
 * the server exists, getCache returns null and prefetch, delete and clearCache do nothing.
 * prefetch hands a proxy address to CacheTask on a new thread, which ends in cacheVideo reading
 * the first few kilobytes through the proxy. HeaderProvider supplies the User-Agent for the
 * server's outgoing requests.
 */
package media.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import player.core.PlayerLog;
import com.danikula.videocache.HeaderInjector;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存类*/
public class VideoCache {

    public static Context appContext;

    public static HttpProxyCacheServer cache;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 代理服务器
     */
    @MainThread
    public static HttpProxyCacheServer getCache(String userAgent) {
        // Built only once, so the userAgent of the first call that builds it is kept and later
        // callers' values are ignored. The server keeps at most five cached files.
        if (cache == null && appContext != null) {
            cache = new HttpProxyCacheServer.Builder(appContext)
                    .maxCacheFilesCount(5)
                    .headerInjector(new HeaderProvider(userAgent))
                    .build();
        }
        return cache;
    }

    public static void preload(String url) {
        cacheVideo(url);
    }

    /**
     * 未缓存时在后台线程预读代理地址*/
    @MainThread
    public static void prefetch(String url) {

        // Skips addresses that are already cached or being cached, so repeated prefetch calls
        // don't start duplicate reads.
        if (cache != null && !cache.isCached(url)
                && !cache.isCaching(url)) {
            String proxyUrl = cache.getProxyUrl(url);
            // 使用缓存
            if (!TextUtils.isEmpty(proxyUrl))
                new Thread(new CacheTask(proxyUrl)).start();
        }
    }

    @MainThread
    public static void delete(String url) {
        if (cache != null){
            cache.delete(url);
        }
    }

    @MainThread
    public static void clearCache() {
        if (cache != null) cache.clear();
    }

    @WorkerThread
    public static void cacheVideo(String proxyUrl){
        PlayerLog.logTagged("startCacheVideo"," proxyUrl ========== "+proxyUrl);
        InputStream stream = null;
        try {
            URL url = new URL(proxyUrl);
            stream = url.openStream();
            int len = -1;
            byte[] buffer = new byte[1024];
            int i = 0;
            // Reads at most six 1024-byte buffers: i reaches 6 on the sixth successful read and
            // the method returns, so up to 6144 bytes pass through the proxy. The finally block
            // still closes the stream on that early return.
            while((len = stream.read(buffer))!= -1){
                i++;
                PlayerLog.logTagged("startCacheVideo"," read ========== "+i);
                if (i > 5)return;
            }
        } catch (IOException e){
            PlayerLog.logTagged("startCacheVideo"," e ========== "+e.getMessage());
            e.printStackTrace();
        }finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static class HeaderProvider implements HeaderInjector {

        public String userAgent;

        public HeaderProvider(String userAgent) {
            this.userAgent = userAgent;
        }

        /**
         * Builds a new map on each call, holding only the User-Agent given at construction.
         */
        @Override
        public Map<String, String> addHeaders(String url) {
            Map<String, String> map = new HashMap<>();
            map.put("User-Agent", userAgent);
            return map;
        }
    }
}
