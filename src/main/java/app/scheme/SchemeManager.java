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
    public static final String schemeName = "baidubaike";
    public transient FieldHolder $fh;
    public SchemeModel currentModel;

    public interface SchemeCallback {
        void onFailure();

        void onSuccess(SchemeModel schemeModel);
    }

    public SchemeManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static SchemeModel getCurrentModel(SchemeManager manager) {
        return manager.currentModel;
    }

    public static SchemeModel callExecuteModel(SchemeManager manager, Activity activity, SchemeModel schemeModel) {
        return manager.executeModel(activity, schemeModel);
    }

    private SchemeModel executeModel(Activity activity, SchemeModel schemeModel) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, this, activity, schemeModel)) != null) {
            return (SchemeModel) invokeLL.objValue;
        }
        String str = schemeModel.host;
        String str2 = schemeModel.path;
        String str3 = schemeModel.sfrom;
        if (SchemeConstants.launchHost.equals(str)) {
            AnalyticsLogger.EventTracker.logEvent("scheme", "launch", str3);
            SplashActivity.Companion.start(activity);
        } else if (SchemeConstants.homeHost.equals(str)) {
            Intent intent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(str3)) {
                bundle.putString(SchemeConstants.keySfrom, str3);
            }
            if (SchemeConstants.indexPath.equals(str2)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "home_tab", str3);
                bundle.putInt(SchemeConstants.keyTab, 0);
            } else if (SchemeConstants.videoPath.equals(str2)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "video_tab", str3);
                bundle.putInt(SchemeConstants.keyTab, 1);
            } else if (SchemeConstants.userPath.equals(str2)) {
                AnalyticsLogger.EventTracker.logEvent("scheme", "user_tab", str3);
                bundle.putInt(SchemeConstants.keyTab, 2);
            }
            intent.putExtra(SchemeConstants.keyBundle, bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else if (SchemeConstants.taskHost.equals(str)) {
            String substring = str2.startsWith("/") ? str2.substring(1) : str2;
            AnalyticsLogger.EventTracker.logEvent("scheme", substring, str3);
            if (SchemeConstants.gongyisanqiPath.equals(str2)) {
                Bundle bundle2 = schemeModel.params;
                String str4 = "";
                String string = bundle2 != null ? bundle2.getString(SchemeConstants.paramBackUrl) : str4;
                Bundle bundle3 = schemeModel.params;
                if (bundle3 != null) {
                    str4 = bundle3.getString(SchemeConstants.paramPhase);
                }
                Bundle bundle4 = new Bundle();
                bundle4.putInt(SchemeConstants.keyTab, 0);
                if (!TextUtils.isEmpty(string)) {
                    bundle4.putString(SchemeConstants.keyGongyisanqiBackurl, string);
                }
                if (!TextUtils.isEmpty(str4)) {
                    bundle4.putString(SchemeConstants.keyGongyisanqiPhase, str4);
                }
                if (!TextUtils.isEmpty(str3)) {
                    bundle4.putString(SchemeConstants.keySfrom, str3);
                }
                MainActivity.Companion.start(activity, bundle4);
            }
        } else if (SchemeConstants.webHost.equals(str)) {
            String string2 = schemeModel.params != null ? schemeModel.params.getString(SchemeConstants.paramUrl, "") : "";
            if (!TextUtils.isEmpty(string2)) {
                boolean z = false;
                try {
                    String string3 = schemeModel.params.getString(SchemeConstants.paramCustomData, "");
                    if (!TextUtils.isEmpty(string3)) {
                        JSONObject jSONObject = new JSONObject(string3);
                        if (jSONObject.has("isFullScreen") && jSONObject.getInt("isFullScreen") == 1) {
                            z = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    z = false;
                }
                WebViewUtils.openPageWithSource(activity, string2, schemeModel.params.getString(SchemeConstants.paramTitle, ""), false, z, str3);
                schemeModel.isHandleScheme = true;
            } else if (activity instanceof WebActivity) {
                ((WebActivity) activity).syncCookieAndReload();
                schemeModel.isHandleScheme = true;
            } else {
                schemeModel.isStartPageSuccess = false;
                return applyError(schemeModel, SchemeErrorCode.PARAM_ERR);
            }
        } else if (SchemeConstants.openswanHost.equals(str)) {
            Bundle bundle5 = schemeModel.params;
            if (bundle5 != null) {
                String str5 = (String) bundle5.get("url");
                if (TextUtils.isEmpty(str5)) {
                    schemeModel.isStartPageSuccess = false;
                    return applyError(schemeModel, SchemeErrorCode.PARAM_ERR);
                }
                UrlRouter.INSTANCE.openUrlWithStatistic(str5, StatisticName.SCHEME, "page=event|atype=event|stype=event|ename=scheme");
            }
        } else if (!SchemeConstants.appPackage.equals(str) || !SchemeConstants.openAppPath.equals(str2)) {
            return applyError(schemeModel, SchemeErrorCode.ROUTE_ERR);
        } else {
            AnalyticsLogger.EventTracker.logEvent("scheme", "launch", str3);
            SplashActivity.Companion.start(activity);
        }
        return schemeModel;
    }

    public static SchemeManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, null)) != null) {
            return (SchemeManager) invokeV.objValue;
        }
        return SchemeManagerHolder.instance;
    }

    private SchemeModel parseUrl(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, this, str)) != null) {
            return (SchemeModel) invokeL.objValue;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Uri parse = Uri.parse(str.replace("#", ""));
        if (!AppGlobals.appShortName.equals(parse.getScheme()) && !schemeName.equals(parse.getScheme())) {
            return null;
        }
        SchemeModel schemeModel = new SchemeModel();
        try {
            schemeModel.uri = parse;
            schemeModel.scheme = parse.getScheme();
            schemeModel.host = parse.getHost();
            schemeModel.path = parse.getPath();
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                Bundle bundle = new Bundle();
                for (String str2 : queryParameterNames) {
                    String queryParameter = parse.getQueryParameter(str2);
                    if (SchemeConstants.paramSfrom.equals(str2)) {
                        schemeModel.sfrom = queryParameter;
                    } else {
                        bundle.putString(str2, queryParameter);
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
        SchemeModel schemeModel = parseUrl(message);
        if (schemeModel == null || schemeModel.params == null) {
            return null;
        }
        Bundle params = schemeModel.params;
        JsMessageModel model = new JsMessageModel();
        try {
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
        schemeModel.isHandleScheme = false;
        schemeModel.errorCode = schemeErrorCode;
        schemeModel.isStartPageSuccess = false;
        return schemeModel;
    }

    public void handleUrl(Activity activity, String str, SchemeCallback schemeCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, activity, str, schemeCallback) == null) {
            if (AppGlobals.isDebuggable) {
                AppLogger.verbose("SchemeManager", "handleMessage: " + str);
            }
            this.currentModel = parseUrl(str);
            if (this.currentModel != null && activity != null && !activity.isFinishing()) {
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
                instance = new SchemeManager();
            }
        }

        public SchemeManagerHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                    return;
                }
            }
        }
    }
}
