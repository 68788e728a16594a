/*
 * Builds app-level and page-level stay-time events on top of Statistics. App launch and exit
 * become "state" events with no parameters. A page resume sends a "use_time" view event and a page
 * pause sends a "use_time" view_end event carrying the caller-measured total time, both with page,
 * open type and referrer. As in Statistics, each method runs its body only when the shared $ic
 * hook is null or returns null.
 */
package com.baidu.kc.statistics;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

/**
 * 页面停留时间统计
 */
public class StayTimeStat {
    /**
     * Checked first in every method; a non-null result from its invoke call skips the method's own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing unless $ic is set; then, if $ic sets bit 1 of the flag, it runs the init body
     * with this instance and returns early.
     */
    public StayTimeStat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * app创建 时调用
     */
    public static void onAppLaunch() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, null) == null) {
            Statistics.onState("app_launch");
        }
    }

    /**
     * app退出 时调用
     */
    public static void onAppExit() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            Statistics.onState("app_exit");
        }
    }

    /**
     * 页面pause
     *
     * @param activity
     * @param event         事件名
     * @param time          计算总时长
     * @param openType      打开方式
     * @param preActivity   来源页面
     * @param customMessage 自定义参数
     */
    public static void onPagePause(Activity activity, String event, long time, String openType, String preActivity, HashMap<String, String> customMessage) {
        Interceptable interceptable = $ic;
        // The long time is boxed so all six arguments fit in one Object array for the hook.
        if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{activity, event, Long.valueOf(time), openType, preActivity, customMessage}) == null) {
            // A null activity only skips the KLog pause call; the view_end event below is still
            // sent.
            if (activity != null) {
                Statistics.onPause(activity);
            }
            if (customMessage == null) {
                // Without a custom map the fields go out as varargs pairs; time is turned into a
                // decimal string, e.g. 1500 becomes "1500".
                Statistics.onViewEnd("use_time", "page", event, "total_time_ms", time + "", "open_type", openType, "refer", preActivity);
                return;
            }
            // Writes into the caller's map, so existing "page", "total_time_ms", "open_type" or
            // "refer" entries are overwritten and stay changed after the call.
            customMessage.put("page", event);
            customMessage.put("total_time_ms", time + "");
            customMessage.put("open_type", openType);
            customMessage.put("refer", preActivity);
            Statistics.onViewEnd("use_time", customMessage);
        }
    }

    /**
     * 页面resume
     *
     * @param activity
     * @param event         事件名
     * @param openType      打开方式
     * @param preActivity   来源页面
     * @param customMessage 自定义参数
     */
    public static void onPageResume(Activity activity, String event, String openType, String preActivity, HashMap<String, String> customMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(65540, null, activity, event, openType, preActivity, customMessage) == null) {
            // A null activity only skips the KLog resume call; the view event is still sent.
            if (activity != null) {
                Statistics.onResume(activity);
            }
            if (customMessage == null) {
                Statistics.onView("use_time", "page", event, "open_type", openType, "refer", preActivity);
                return;
            }
            // Modifies the caller's map in place, overwriting any "page", "open_type" or "refer"
            // entries; unlike pause, no time field is added.
            customMessage.put("page", event);
            customMessage.put("open_type", openType);
            customMessage.put("refer", preActivity);
            Statistics.onView("use_time", customMessage);
        }
    }
}
