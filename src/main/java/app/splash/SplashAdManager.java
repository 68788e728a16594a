/*
 * Decides whether a cached splash ad may be shown and keeps that cache current. fetchAd requests
 * the latest ad info. onSplashInfo then does one of three things: it deletes the cache, rewrites
 * it while keeping the old image, or starts an AdImageDownloader that writes the cache once the
 * image file exists. getAvailableAd reads the single cache file, checks the image file and a
 * per-day show count kept in SpHelper preferences, and records each show it allows. The timestamp
 * and counter keys are shared by canShowToday, recordShow, hasReachedLimit and onSplashInfo, which
 * resets both when the image changes.
 */
package app.splash;

import com.baidu.baike.activity.SplashAD;
import com.baidu.baike.app.BaiKePreference;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.SplashInfoV1;
import com.baidu.kc.tools.manager.DirectoryManager;

import app.cache.SplashCacheStore;
import app.log.AppLogger;
import app.globals.AppGlobals;
import app.sp.SpHelper;
import app.storage.DateUtils;
import app.storage.StringUtils;
import app.ui.base.ViewRequestBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;

/**
 *启动页广告管理类
 */
public class SplashAdManager extends ViewRequestBinder {

    public static final String CACHE_FILE_NAME = "splash_ad_cache";

    /**
     * 获取有效的广告缓存，校验广告缓存数据
     */
    public SplashAD getAvailableAd() {
        SplashAD ad = getCachedAd();
        if (ad == null) {
            return null;
        }

        // 本地图片不存在了
        if (!isAdFileValid(ad.localPath)) {
            return null;
        }
        // 超过了一天显示的上限次数
        if (canShowToday() || !hasReachedLimit(ad.displayTimes)) {
            // canShowToday runs first and, on a new day, resets the counter to zero, which skips
            // the limit check. Example with displayTimes 2: the first call of a day resets the
            // counter to 0 and records 1. The next call sees 1 < 2 and records 2. A third call
            // sees 2 >= 2 and gets null until the day changes.
            recordShow();
            return ad;
        }
        return null;
    }

    /**
     * 获取缓存的广告数据
     */
    public SplashAD getCachedAd() {
        return SplashCacheStore.load(getCacheFilePath(), SplashAD.class);
    }

    /**
     * 获取开屏缓存路径
     */
    private String getCacheFilePath() {
        // Hashing a fixed name gives the same path on every call, so load, save and delete in this
        // class always address one file.
        String md5 = StringUtils.md5(CACHE_FILE_NAME);
        return new File(DirectoryManager.getDirectory(DirectoryManager.DIR.CACHE), md5).getAbsolutePath();
    }

    /**
     * 获取上次弹出广告的时间
     */
    private long getLastShowTimestamp() {
        return SpHelper.getInstance().getLongForKey(BaiKePreference.AD_SHOW_LAST_TIMESTAMP);
    }

    /**
     * 获取广告弹出次数
     */
    private int getShowTimes() {
        return SpHelper.getInstance().getIntForKey(BaiKePreference.AD_SHOW_TIMES);
    }

    /**
     * 判断今天是否是第一次弹出
     */
    private boolean canShowToday() {
        long last = getLastShowTimestamp();
        // A missing stored time counts as a first show and clears the counter. This includes the 0
        // that onSplashInfo writes after an image change.
        if (last <= 0) { // 不存在上次展示时间，肯定是第一次
            SpHelper.getInstance().putIntForKey(BaiKePreference.AD_SHOW_TIMES, 0);
            return true;
        }
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(last);

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(System.currentTimeMillis());

        // If the current time is not after the stored time, for example after the clock moved
        // back, the method returns false and the counter is kept.
        if (todayCal.after(lastCal)) { // 上次日期小于今天
            int todayDay = todayCal.get(Calendar.DAY_OF_YEAR);
            int lastDay = lastCal.get(Calendar.DAY_OF_YEAR);
            AppLogger.verbose("adjust show ad , last date is "
                    + DateUtils.formatDateTime(lastCal.getTime()) + ", now is " + DateUtils.formatDateTime(todayCal.getTime()));
            // The year check covers a year turn. If the last show was on the final day of a year
            // (day 365) and now is the next year's first day (day 1), then 1 > 365 is false but
            // the year is larger, so it returns true.
            if (todayDay > lastDay || todayCal.get(Calendar.YEAR) > lastCal.get(Calendar.YEAR)) { // 隔天了
                SpHelper.getInstance().putIntForKey(BaiKePreference.AD_SHOW_TIMES, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * 记录广告展示的逻辑：这次展示时间及展示次数
     */
    private void recordShow() {
        // 记录本次显示的时间
        SpHelper.getInstance().putLongForKey(BaiKePreference.AD_SHOW_LAST_TIMESTAMP, System.currentTimeMillis());
        // 计数
        int times = getShowTimes();
        // The stored count only grows here. canShowToday and onSplashInfo are the only places that
        // reset it to zero.
        SpHelper.getInstance().putIntForKey(BaiKePreference.AD_SHOW_TIMES, times + 1);
    }

    /**
     * 对应的广告是否达到了显示次数的上限
     */
    private boolean hasReachedLimit(long limit) {
        // 超过了本天的显示次数限制，不再显示
        int real = getShowTimes();
        // A limit of 0 is always reached, so such an ad shows only when canShowToday reports the
        // first show of a day.
        return real >= limit;
    }

    /**
     * 启动API请求，更新开屏广告
     */
    public void fetchAd() {
        // The cache is read before the request, so the callback receives what was stored and can
        // compare the response with it.
        final SplashAD ad = getCachedAd();

        requestNoResult(HttpHelper.api().splashInfoV1(), new SplashInfoCallback(this, ad), new SplashErrorCallback(this));
    }

    public void onSplashInfo(SplashAD oldAd, SplashInfoV1 resp) throws Throwable {
        // 有广告
        if (resp.flag == 1) {
            // 如果之前没有广告，或者广告图片变化了，需求下载一次
            final SplashAD newAd = toSplashAd(resp);
            // Only a new or changed image triggers a download. The cache is not written here, so
            // the previous entry remains until AdImageDownloader saves the new one.
            if (oldAd == null || isImageChanged(oldAd, newAd)) {
                downloadAdImage(newAd);
                // 重置广告展示次数
                SpHelper.getInstance().putLongForKey(BaiKePreference.AD_SHOW_LAST_TIMESTAMP, 0);
                SpHelper.getInstance().putIntForKey(BaiKePreference.AD_SHOW_TIMES, 0);
            } else {
                // 缓存
                cacheAd(resp.url, resp.flag, oldAd.imgUrl, oldAd.localPath, resp.isAd, resp.displayTimes, resp.leadText, resp.imgKey, oldAd.id);
            }
        } else { // 没有广告
            // Any flag other than 1 removes the cache file.
            SplashCacheStore.delete(getCacheFilePath());
        }
    }

    /**
     * 网络请求失败的时候的回调
     */
    public void onFetchFailed(ApiException e) throws Throwable {
        // 删除之前的广告数据
        AppLogger.verbose("fetchAD fail");
        // A failed request also removes the cache file, the same as a response without an ad.
        SplashCacheStore.delete(getCacheFilePath());
    }

    /**
     * 校验广告图片是否发生过变化
     */
    private boolean isImageChanged(SplashAD oldAd, SplashAD newAd) {
        String local = oldAd.localPath;
        // A blank local path means no image was stored, so the image is treated as changed and
        // downloaded again.
        if (StringUtils.isBlankTrimmed(local, true)) {
            return true;
        }
        // imgKey is a primitive long, so != compares the key values.
        return oldAd.imgKey != newAd.imgKey;
    }

    /**
     * 下载广告图片
     */
    private void downloadAdImage(SplashAD newAD) {
        // There is nothing to fetch for a blank image URL. onSplashInfo still resets the show
        // timestamp and counter after this returns.
        if (StringUtils.isBlankTrimmed(newAD.imgUrl, true)) {
            return;
        }
        // subscribe returns at once, and the blocking Glide download inside AdImageDownloader runs
        // on an io thread.
        Observable.create(new AdImageDownloader(this, newAD)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 将API接口数据转换成开屏广告缓存的实体
     */
    private SplashAD toSplashAd(SplashInfoV1 resp) {
        // localPath is left unset here. It is filled only when AdImageDownloader caches the
        // downloaded file.
        SplashAD ad = new SplashAD();
        ad.id = resp.id;
        ad.flag = resp.flag;
        ad.imgUrl = resp.imgUrl;
        ad.url = resp.url;
        ad.isAd = resp.isAd;
        ad.displayTimes = resp.displayTimes;
        ad.leadText = resp.leadText;
        ad.imgKey = resp.imgKey;
        return ad;
    }

    /**
     * 预加载使用缓存的广告图片
     */
    public void preloadCachedImage() {
        // Warms Glide's caches from the already stored file. Nothing is downloaded, and a blank
        // path or a file that no longer exists is skipped.
        SplashAD ad = getCachedAd();
        if (ad != null) {
            if (!StringUtils.isBlankTrimmed(ad.localPath, true)) {
                File adFile = new File(ad.localPath);
                if (adFile.exists()) {
                    // 缓存图片
                    Glide.with(AppGlobals.application)
                            .load(adFile)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload();
                }
            }
        }
    }

    private boolean isAdFileValid(String localPath) {
        return StringUtils.isBlankTrimmed(localPath, true)
                || new File(localPath).exists();
    }

    /**
     * 缓存广告信息
     */
    void cacheAd(String url, int flag, String imgUrl, String localPath, int isAd, long displayTimes, String leadText, long imgKey, int id) {
        // Each call builds a fresh entry and overwrites the single cache file, so any field not
        // passed in is not kept.
        SplashAD newAD =  new SplashAD();
        newAD.flag = flag;
        newAD.imgUrl = imgUrl;
        newAD.url = url;
        newAD.localPath = localPath;
        newAD.isAd = isAd;
        newAD.displayTimes = displayTimes;
        newAD.leadText = leadText;
        newAD.imgKey = imgKey;
        newAD.id = id;
        AppLogger.verbose("store AD cache :" + newAD);
        SplashCacheStore.save(newAD, getCacheFilePath());
    }

}
