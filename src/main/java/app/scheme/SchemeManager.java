/*
 * Turns deep links into app navigation. handleUrl parses a link into a SchemeModel, stores it as
 * currentModel, and either routes it at once through executeModel or starts SMS login with a
 * SchemeAuthListener. It takes the login path when the model needs login and no account is signed
 * in; the listener routes currentModel after success. executeModel dispatches on host to the
 * splash screen, a main tab, a task page, a web page or the URL router, and marks rejected links
 * through applyError. One shared instance lives in a holder class, and parseJsMessage reuses the
 * same link parser for script messages.
 */
package app.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.baike.activity.MainActivity;
import com.baidu.baike.activity.SplashActivity;
import com.baidu.baike.activity.scheme.SchemeErrorCode;
import com.baidu.baike.activity.scheme.SchemeModel;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.baike.common.message.JsMessageModel;
import com.baidu.baike.statistics.StatisticName;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account3.AccountManager;
import app.analytics.AnalyticsLogger;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.url.UrlRouter;
import app.web.WebViewUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeManager {
    public static Interceptable $ic = null;
    public static final String logTag = "SchemeManager";
    /**
     * Accepted link scheme alongside AppGlobals.appShortName; parseUrl returns null for any other
     * scheme.
     */
    public static final String schemeName = "baidubaike";
    public transient FieldHolder $fh;
    /**
     * Last parse result, overwritten by every handleUrl call and null when parsing fails;
     * SchemeAuthListener reads it after login through getCurrentModel.
     */
    public SchemeModel currentModel;

    /**
     * onSuccess receives the model after routing, including one that applyError has marked; here
     * onFailure is only called by SchemeAuthListener when login fails.
     */
    public interface SchemeCallback {
        void onFailure();

        void onSuccess(SchemeModel schemeModel);
    }

    public SchemeManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static SchemeModel getCurrentModel(SchemeManager manager) {
        return manager.currentModel;
    }

    /**
     * Static entry point that lets SchemeAuthListener run the private routing step.
     */
    public static SchemeModel callExecuteModel(SchemeManager manager, Activity activity, SchemeModel schemeModel) {
        return manager.executeModel(activity, schemeModel);
    }

    private SchemeModel executeModel(Activity activity, SchemeModel schemeModel) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null result from the Titan interceptable replaces the whole method body; the same
        // guard opens each method below.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, this, activity, schemeModel)) != null) {
            return (SchemeModel) invokeLL.objValue;
        }
        // A null host matches none of the hosts below and ends in the last branch, which returns
        // ROUTE_ERR.
        String host = schemeModel.host;
        String path = schemeModel.path;
        String sfrom = schemeModel.sfrom;
        if (SchemeConstants.launchHost.equals(host)) {
            AnalyticsLogger.EventTracker.logEvent("scheme", "launch", sfrom);
            SplashActivity.Companion.start(activity);
        } else if (SchemeConstants.homeHost.equals(host)) {
            // Home host: sfrom and a tab constant for /index, /video or /user go into one Bundle
            // under keyBundle; any other path adds no tab.
            Intent intent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(sfrom)) {
                bundle.putString(SchemeConstants.keySfrom, sfrom);
            }
            if (SchemeConstants.indexPath.equals(path)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "home_tab", sfrom);
                bundle.putInt(SchemeConstants.keyTab, MainActivity.TAB_HOME);
            } else if (SchemeConstants.videoPath.equals(path)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "video_tab", sfrom);
                bundle.putInt(SchemeConstants.keyTab, MainActivity.TAB_VIDEO);
            } else if (SchemeConstants.userPath.equals(path)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "user_tab", sfrom);
                bundle.putInt(SchemeConstants.keyTab, MainActivity.TAB_USER);
            }
            intent.putExtra(SchemeConstants.keyBundle, bundle);
            activity.startActivity(intent);
            // Passing 0 for both animations switches to MainActivity with no transition animation.
            activity.overridePendingTransition(0, 0);
        } else if (SchemeConstants.taskHost.equals(host)) {
            // Drops one leading slash for the event name, so path /gongyisanqi logs gongyisanqi;
            // only that path opens a page, and other task paths are just logged.
            String taskName = path.startsWith("/") ? path.substring(1) : path;
            AnalyticsLogger.EventTracker.logEvent("scheme", taskName, sfrom);
            if (SchemeConstants.gongyisanqiPath.equals(path)) {
                Bundle bundle2 = schemeModel.params;
                // The empty phase also serves as backUrl's default when there are no params;
                // either value is null when its key is absent, and the isEmpty checks below skip
                // both cases.
                String phase = "";
                String backUrl = bundle2 != null ? bundle2.getString(SchemeConstants.paramBackUrl) : phase;
                Bundle bundle3 = schemeModel.params;
                if (bundle3 != null) {
                    phase = bundle3.getString(SchemeConstants.paramPhase);
                }
                Bundle bundle4 = new Bundle();
                bundle4.putInt(SchemeConstants.keyTab, MainActivity.TAB_HOME);
                if (!TextUtils.isEmpty(backUrl)) {
                    bundle4.putString(SchemeConstants.keyGongyisanqiBackurl, backUrl);
                }
                if (!TextUtils.isEmpty(phase)) {
                    bundle4.putString(SchemeConstants.keyGongyisanqiPhase, phase);
                }
                if (!TextUtils.isEmpty(sfrom)) {
                    bundle4.putString(SchemeConstants.keySfrom, sfrom);
                }
                MainActivity.Companion.start(activity, bundle4);
            }
        } else if (SchemeConstants.webHost.equals(host)) {
            // A missing params Bundle and a missing url key both give an empty url, which leads to
            // the reload branch or to PARAM_ERR.
            String url = schemeModel.params != null ? schemeModel.params.getString(SchemeConstants.paramUrl, "") : "";
            if (!TextUtils.isEmpty(url)) {
                boolean fullScreen = false;
                try {
                    // Full screen is set only when custom_data parses as a JSON object whose
                    // isFullScreen reads as int 1, e.g. {"isFullScreen":1}; malformed JSON or an
                    // unreadable value throws and leaves it false.
                    String customData = schemeModel.params.getString(SchemeConstants.paramCustomData, "");
                    if (!TextUtils.isEmpty(customData)) {
                        JSONObject customJson = new JSONObject(customData);
                        if (customJson.has("isFullScreen") && customJson.getInt("isFullScreen") == 1) {
                            fullScreen = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    fullScreen = false;
                }
                // Opens the page with the link's title, defaulting to empty, and its sfrom, then
                // flags the scheme as handled.
                WebViewUtils.openPageWithSource(activity, url, schemeModel.params.getString(SchemeConstants.paramTitle, ""), false, fullScreen, sfrom);
                schemeModel.isHandleScheme = true;
            } else if (activity instanceof WebActivity) {
                ((WebActivity) activity).syncCookieAndReload();
                // Reached after cookies are synced and the current WebActivity page is reloaded,
                // which is how a web link without url is honoured inside a web page.
                schemeModel.isHandleScheme = true;
            } else {
                // With no url and no WebActivity there is nothing to open, so the link is rejected
                // with PARAM_ERR.
                schemeModel.isStartPageSuccess = false;
                return applyError(schemeModel, SchemeErrorCode.PARAM_ERR);
            }
        } else if (SchemeConstants.openswanHost.equals(host)) {
            Bundle bundle5 = schemeModel.params;
            if (bundle5 != null) {
                // With no params Bundle at all this branch opens nothing and the model is returned
                // unchanged.
                String url = (String) bundle5.get("url");
                if (TextUtils.isEmpty(url)) {
                    schemeModel.isStartPageSuccess = false;
                    return applyError(schemeModel, SchemeErrorCode.PARAM_ERR);
                }
                // Routes through UrlRouter with a fixed statistics string that tags the open as a
                // scheme event.
                UrlRouter.INSTANCE.openUrlWithStatistic(url, StatisticName.SCHEME, "page=event|atype=event|stype=event|ename=scheme");
            }
        } else if (!SchemeConstants.appPackage.equals(host) || !SchemeConstants.openAppPath.equals(path)) {
            // A host not matched above is accepted only as the app package host with path
            // /open/app, which launches like the launch host; anything else gets ROUTE_ERR.
            return applyError(schemeModel, SchemeErrorCode.ROUTE_ERR);
        } else {
            AnalyticsLogger.EventTracker.logEvent("scheme", "launch", sfrom);
            SplashActivity.Companion.start(activity);
        }
        // Successful branches return the same model object they received, possibly with
        // isHandleScheme set.
        return schemeModel;
    }

    public static SchemeManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, null)) != null) {
            return (SchemeManager) invokeV.objValue;
        }
        // First access to SchemeManagerHolder runs its static initializer, so the shared manager
        // is built on the first call.
        return SchemeManagerHolder.instance;
    }

    private SchemeModel parseUrl(String url) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, this, url)) != null) {
            return (SchemeModel) invokeL.objValue;
        }
        // Returns null for an empty link or an unaccepted scheme; otherwise a model with uri,
        // scheme, host and path filled in.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Every '#' is removed before parsing rather than treated as a fragment, so home#/index is
        // read as host home and path /index.
        Uri uri = Uri.parse(url.replace("#", ""));
        if (!AppGlobals.appShortName.equals(uri.getScheme()) && !schemeName.equals(uri.getScheme())) {
            return null;
        }
        SchemeModel schemeModel = new SchemeModel();
        try {
            schemeModel.uri = uri;
            schemeModel.scheme = uri.getScheme();
            schemeModel.host = uri.getHost();
            schemeModel.path = uri.getPath();
            // A link with no query leaves params null, while a query holding only sfrom still
            // yields an empty, non-null Bundle; for a repeated name getQueryParameter returns the
            // first value.
            Set<String> names = uri.getQueryParameterNames();
            if (names != null && !names.isEmpty()) {
                Bundle bundle = new Bundle();
                for (String name : names) {
                    String value = uri.getQueryParameter(name);
                    if (SchemeConstants.paramSfrom.equals(name)) {
                        schemeModel.sfrom = value;
                    } else {
                        bundle.putString(name, value);
                    }
                }
                schemeModel.params = bundle;
            }
        } catch (Exception unused) {
        }
        return schemeModel;
    }

    /**
     * A message of an older web page's script: a scheme link whose query names the model's fields
     * (type, id, secondId, url, title, description, customData); null for anything else.
     */
    public JsMessageModel parseJsMessage(String message) {
        // Uses the link parser, so a message needs an accepted scheme and a query; a query with
        // only sfrom gives an empty Bundle and so a model of all defaults.
        SchemeModel schemeModel = parseUrl(message);
        if (schemeModel == null || schemeModel.params == null) {
            return null;
        }
        Bundle params = schemeModel.params;
        JsMessageModel model = new JsMessageModel();
        try {
            // A missing type counts as 0, while a non-numeric type such as "abc" rejects the whole
            // message.
            model.type = Integer.parseInt(params.getString("type", "0"));
        } catch (NumberFormatException e) {
            return null;
        }
        model.id = params.getString("id", "");
        model.secondId = params.getString("secondId", "");
        model.url = params.getString("url", "");
        model.title = params.getString("title", "");
        model.description = params.getString("description", "");
        model.customData = params.getString("customData", "");
        return model;
    }

    private SchemeModel applyError(SchemeModel schemeModel, SchemeErrorCode schemeErrorCode) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, this, schemeModel, schemeErrorCode)) != null) {
            return (SchemeModel) invokeLL.objValue;
        }
        // Marks the model as unhandled, failed to start a page and tagged with the code, then
        // returns the same instance so callers can return it directly.
        schemeModel.isHandleScheme = false;
        schemeModel.errorCode = schemeErrorCode;
        schemeModel.isStartPageSuccess = false;
        return schemeModel;
    }

    public void handleUrl(Activity activity, String url, SchemeCallback schemeCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, activity, url, schemeCallback) == null) {
            if (AppGlobals.isDebuggable) {
                AppLogger.verbose("SchemeManager", "handleMessage: " + url);
            }
            // currentModel is replaced even when the activity is null or finishing, in which case
            // nothing runs and the callback is not called; the same happens when parsing fails.
            this.currentModel = parseUrl(url);
            if (this.currentModel != null && activity != null && !activity.isFinishing()) {
                // When login is needed and no account is signed in, routing waits for SMS login,
                // and SchemeAuthListener later routes whatever currentModel holds at that moment.
                if (!this.currentModel.needLogin || AccountManager.getInstance().isLoggedIn()) {
                    SchemeModel executeModel = executeModel(activity, this.currentModel);
                    if (schemeCallback != null) {
                        schemeCallback.onSuccess(executeModel);
                        return;
                    }
                    return;
                }
                AccountManager.getInstance().loginWithSms(new SchemeAuthListener(this, activity, schemeCallback));
            }
        }
    }

    /**
     * The JVM runs this class's static block once, the first time getInstance touches it, which
     * gives lazy creation of the shared manager.
     */
    public static class SchemeManagerHolder {
        public static SchemeManager instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // The Titan runtime may take over class initialization and skip creating the instance
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(6446383, "Lg/c/d/g/i0/b$c;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(6446383, "Lg/c/d/g/i0/b$c;");
                            break init;
                        }
                    }
                }
                // Reached when no class interceptor exists or bit 1 of its result flags is clear.
                instance = new SchemeManager();
            }
        }

        public SchemeManagerHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                    return;
                }
            }
        }
    }
}
