/*
 * Configures the StatService analytics library for the application held in AppGlobals with the
 * given app key, then starts it; every configuration call runs before StatService.start.
 */
package app.stats;

import app.globals.AppGlobals;

import com.baidu.mobstat.StatService;

public class StatsInitializer {
    public static void init(String appKey) {

        StatService.setAuthorizedState(AppGlobals.application, true);
        // 设置AppKey
        StatService.setAppKey(appKey);
        // 设置应用的渠道信息
        StatService.setAppChannel(AppGlobals.application, AppGlobals.channel, true);
        // 设置session的启动间隔，
        // 当app启动的间隔如果小于该值则认为是同一次启动，否则认为不同一次启动
        if (!AppGlobals.isRelease) {
            StatService.setSessionTimeOut(1);
        } else {
            StatService.setSessionTimeOut(30);
        }

        //设置代统计开关
        StatService.setOn(AppGlobals.application, 1);

        //关闭mtj日志log
        StatService.setDebugOn(false);


        StatService.setLogSenderDelayed(15);
        // 启动统计
        StatService.start(AppGlobals.application);
    }
}
