package app.splash;

import com.baidu.baike.activity.SplashAD;

import app.globals.AppGlobals;
import app.log.AppLogger;

import g.d.a.c_2;

import h.a.a.c.i0;
import h.a.a.c.j0;

import java.io.File;

/**
 *开屏广告下载图片
 */
public class AdImageDownloader implements j0<Object> {

    public final SplashAD ad;

    public final SplashAdManager manager;

    public AdImageDownloader(SplashAdManager manager, SplashAD ad) {
        this.manager = manager;
        this.ad = ad;
    }

    /**
     * On success the ad is cached with the downloaded file's path. On any exception the trace is
     * printed and the cache is left unchanged.
     */
    @Override
    public void a(@h.a.a.b.e_2 i0<Object> emitter) throws Throwable {
        File file = null;
        try {
            file = (File) c_2.e(AppGlobals.application)
                    .d()
                    .load(ad.imgUrl)
                    .T().get();
            AppLogger.verbose("2download ad image success, file path is " + file.getAbsolutePath());
            //缓存
            manager.cacheAd(ad.url, ad.flag, ad.imgUrl, file.getAbsolutePath(),
                    ad.isAd, ad.displayTimes, ad.leadText, ad.imgKey, ad.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
