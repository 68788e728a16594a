/*
 * Downloads a splash ad image through Glide and, when that works, stores the ad with the
 * downloaded file's path through SplashAdManager.cacheAd. SplashAdManager wraps it in
 * Observable.create on the io scheduler, so the blocking get() runs off the caller's thread.
 */
package app.splash;

import com.baidu.baike.activity.SplashAD;

import app.globals.AppGlobals;
import app.log.AppLogger;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;

/**
 *开屏广告下载图片
 */
public class AdImageDownloader implements ObservableOnSubscribe<Object> {

    public final SplashAD ad;

    public final SplashAdManager manager;

    public AdImageDownloader(SplashAdManager manager, SplashAD ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Throwable {
        File file = null;
        try {
            // get() blocks until Glide finishes. Any failure lands in the catch, nothing is
            // cached, and the earlier cache entry stays as it was.
            file = Glide.with(AppGlobals.application)
                    .downloadOnly()
                    .load(ad.imgUrl)
                    .submit().get();
            AppLogger.verbose("2download ad image success, file path is " + file.getAbsolutePath());
            //缓存
            manager.cacheAd(ad.url, ad.flag, ad.imgUrl, file.getAbsolutePath(),
                    ad.isAd, ad.displayTimes, ad.leadText, ad.imgKey, ad.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
