/*
 * Builds and sends a failure event for a page of the current app. reportPageStatisticSimple
 * forwards to reportPageStatistic without an image. That method fills an AppLimitInfo with
 * category 5 and the error number, wraps it in an EventPayload marked unsuccessful and hands it to
 * EventReporter.report. For a first page the payload also gets page details, the extra code, app
 * info and extra JSON blocks, and for a web-degraded launch it gets a webDegradeInfo block. Each
 * method first offers its call to the $ic hook, and a non-null result from the hook replaces the
 * method's own work.
 */
package app.page.stat;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.SwanAppRuntime;
import app.degrade.DegradeHelper;
import app.degrade.DeviceInfo2;
import app.home.launch.UriUtils;
import app.host.api.AppInfo;
import app.limit.AppLimitInfo;
import app.monitor.ReportExtras;
import app.report.EventReporter;
import app.report.event.EventPayload;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStatistics {
    /**
     * Hook checked at the start of every method and the constructor; while it is null, each runs
     * its own body.
     */
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    public static final String STATISTIC_TAG = "PageMonitorStatistic";
    public static final String KEY_IS_H5_COMPONENT = "isH5Componet";
    /**
     * KEY_PAGE, KEY_FIRST_PAGE and KEY_IMAGE name the same fields that buildPageInfo writes with
     * literal strings.
     */
    public static final String KEY_PAGE = "page";
    public static final String KEY_FIRST_PAGE = "firstPage";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_PAGE_PATH = "pagePath";
    public static final String KEY_DEGRADE_URL = "degradeUrl";
    public static final String KEY_WEB_DEGRADE_INFO = "webDegradeInfo";
    public transient FieldHolder $fh;

    /**
     * Starts from JsonHelper.createBaseJson. It adds the page path only for a non-null pageInfo,
     * always adds firstPage, and adds an encoded image only when withImage is true and bitmap is
     * non-null. On a JSONException, fields already put are kept.
     */
    public static JSONObject buildPageInfo(PageInfo pageInfo, boolean withImage, Bitmap bitmap, boolean firstPage) {
        JSONObject pageJson;
        InterceptResult interceptResult;
        Interceptable interceptable = $ic;
        if (interceptable != null && (interceptResult = interceptable.invokeCommon(65539, null, new Object[]{pageInfo, Boolean.valueOf(withImage), bitmap, Boolean.valueOf(firstPage)})) != null) {
            return (JSONObject) interceptResult.objValue;
        }
        pageJson = JsonHelper.createBaseJson();
        try {
            if (pageInfo != null) {
                pageJson.put("page", pageInfo.path);
            }
            pageJson.put("firstPage", firstPage);
            if (withImage && bitmap != null) {
                pageJson.put("image", JsonHelper.encodeBitmap(bitmap));
            }
        } catch (JSONException e) {
            if (SwanApp.DEBUG) {
                e.printStackTrace();
            }
        }
        return pageJson;
    }

    /**
     * A null pageInfo gives an empty object. Otherwise an errorCode of 0 gives "0" and any other
     * code, e.g. 404, gives "1".
     */
    public static JSONObject buildH5ComponentInfo(PageInfo pageInfo) {
        InterceptResult interceptResult;
        Interceptable interceptable = $ic;
        if (interceptable != null && (interceptResult = interceptable.invokeL(65538, null, pageInfo)) != null) {
            return (JSONObject) interceptResult.objValue;
        }
        JSONObject result = new JSONObject();
        if (pageInfo == null) {
            return result;
        }
        try {
            String value = "1";
            if (pageInfo.errorCode == 0) {
                value = "0";
            }
            result.put(KEY_IS_H5_COMPONENT, value);
        } catch (JSONException e) {
            if (SwanApp.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * webDegradeInfo is put into the result only after all five inner fields succeed, so an
     * exception before that leaves the returned object empty.
     */
    public static JSONObject buildDegradeInfo() {
        InterceptResult interceptResult;
        Interceptable interceptable = $ic;
        if (interceptable != null && (interceptResult = interceptable.invokeV(65537, null)) != null) {
            return (JSONObject) interceptResult.objValue;
        }
        JSONObject result = new JSONObject();
        try {
            JSONObject degradeInfo = new JSONObject();
            degradeInfo.put(KEY_ERROR_CODE, getErrorCode());
            degradeInfo.put(KEY_PAGE_PATH, DeviceInfo2.getInstance().getPagePath());
            degradeInfo.put(KEY_DEGRADE_URL, DegradeHelper.getDegradeUrl());
            String type = DeviceInfo2.getInstance().getType();
            String launchType = DeviceInfo2.getInstance().getLaunchType();
            degradeInfo.put("type", type);
            degradeInfo.put("launchType", launchType);
            result.put(KEY_WEB_DEGRADE_INFO, degradeInfo);
        } catch (JSONException e) {
            // ignored: the partially filled object is returned
        }
        return result;
    }

    /**
     * Returns the DeviceInfo2 error code as text, so webDegradeInfo stores it as a string.
     */
    public static String getErrorCode() {
        InterceptResult interceptResult;
        Interceptable interceptable = $ic;
        if (interceptable != null && (interceptResult = interceptable.invokeV(65542, null)) != null) {
            return (String) interceptResult.objValue;
        }
        return String.valueOf(DeviceInfo2.getInstance().getErrorCode());
    }

    /**
     * Passes withImage false and a null bitmap, so the details never carry an image.
     */
    public static void reportPageStatisticSimple(PageInfo pageInfo, int errorNo, boolean firstPage, int extraCode, boolean litePage) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65540, null, new Object[]{pageInfo, Integer.valueOf(errorNo), Boolean.valueOf(firstPage), Integer.valueOf(extraCode), Boolean.valueOf(litePage)}) != null) {
            return;
        }
        reportPageStatistic(pageInfo, errorNo, false, null, firstPage, extraCode, litePage);
    }

    /**
     * pageInfo must be non-null here, because its path is read directly below even though
     * buildPageInfo accepts null.
     */
    public static void reportPageStatistic(PageInfo pageInfo, int errorNo, boolean withImage, Bitmap bitmap, boolean firstPage, int extraCode, boolean litePage) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65541, null, new Object[]{pageInfo, Integer.valueOf(errorNo), Boolean.valueOf(withImage), bitmap, Boolean.valueOf(firstPage), Integer.valueOf(extraCode), Boolean.valueOf(litePage)}) != null) {
            return;
        }
        AppLimitInfo appLimitInfo = new AppLimitInfo();
        appLimitInfo.setCategory(5L);
        appLimitInfo.setErrorNo(errorNo);
        // Only a first page gets details; other pages report just the category and error number.
        if (firstPage) {
            appLimitInfo.setDetails(buildPageInfo(pageInfo, withImage, bitmap, firstPage).toString());
        }
        // Converted for every call but attached to the payload only for a first page.
        String extraCodeText = String.valueOf(extraCode);
        EventPayload eventPayload = new EventPayload();
        eventPayload.setLimitInfo(appLimitInfo);
        eventPayload.setSource(EventReporter.getSourceName(SwanAppController.getInstance().getFrameType()));
        eventPayload.setAppId(SwanAppController.getInstance().getAppId());
        eventPayload.page = pageInfo.path;
        eventPayload.setSuccess(false);
        SwanApp swanApp = SwanApp.getCurrent();
        // appInfo stays null when there is no current SwanApp.
        AppInfo.SwanAppInfo appInfo = swanApp == null ? null : swanApp.getAppInfo();
        if (firstPage) {
            eventPayload.setExtraCode(extraCodeText);
            eventPayload.setAppInfo(appInfo);
            eventPayload.appendInfo(buildH5ComponentInfo(pageInfo));
            eventPayload.appendInfo(ReportExtras.getInstance().getBaseInfo());
            eventPayload.appendInfo(ReportExtras.getInstance().getExtraInfo());
        }
        // Checked for every page, not only the first, so a degraded launch adds webDegradeInfo to
        // each report.
        if (SwanAppController.getInstance().getLaunchInfo().isWebDegraded()) {
            eventPayload.appendInfo(buildDegradeInfo());
        }
        // The raw path is converted before looking up the page config whose viewMode fills the
        // view_mode extra.
        String pagePath = UriUtils.toPagePath(pageInfo.path);
        eventPayload.putExtra("view_mode", (Object) SwanAppRuntime.getInstance().getPageConfig(pagePath).viewMode);
        // A lite page is flagged with the string "1"; otherwise the key is left out rather than
        // set to "0".
        if (litePage) {
            eventPayload.putExtra("litePage", (Object) "1");
        }
        EventReporter.report(eventPayload);
    }

    /**
     * With the hook set, invokeUnInit fills initContext. If bit 1 of its flag is set, the hook
     * runs the constructor body with this as thisArg and the constructor returns early.
     */
    public PageStatistics() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
