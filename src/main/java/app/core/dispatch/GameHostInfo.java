/*
 * Answers the ad and game SDK's host queries by delegating to SwanServiceLocator services, static
 * utilities, the current or active SwanApp and SwanAppRuntime. These queries cover download start,
 * intent launch, landing and icon URLs, app identity and download progress. Each method first
 * offers the call to the Titan interceptor in $ic and returns its value when the result is
 * non-null; otherwise it runs the local delegation. Methods that read the running app return an
 * empty string or an empty JSONObject when no app or session exists. GameHostInfoHolder keeps the
 * shared instance.
 */
package app.core.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.ad.video.contract.AdActionHandler;
import app.ad.download.AdDownloadCallback;
import app.game.factory.SwanServiceLocator;
import app.home.launch.DeviceStateUtils;
import app.home.launch.FileUriUtils;
import app.home.launch.HostInfoUtils;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

import app.route.AppContextHolder;
import app.DeviceUtils;
import app.url.UrlUtils;
import app.launch.session.GameSessionInfo;
import app.host.SwanAppRuntime;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

import java.io.File;

import org.json.JSONObject;

@AutoRegister
@HostScope
public class GameHostInfo implements AdActionHandler {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When bit 1 of the init flag is set, the interceptor runs the init body for this instance and
     * the constructor returns; otherwise nothing happens.
     */
    public GameHostInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean startDownload(@NonNull Context context, @NonNull JSONObject downloadInfo, @NonNull DownloadParams.SwanAppDownloadType type, @NonNull AdDownloadCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048580, this, context, downloadInfo, type, callback);
            if (result != null) {
                // Boolean-returning methods read the interceptor's booleanValue and int-returning
                // ones its intValue; the rest cast objValue to their declared return type.
                return result.booleanValue;
            }
        }
        // Without an interceptor result, the download service from SwanServiceLocator decides the
        // returned flag and receives the caller's callback unchanged.
        return SwanServiceLocator.getDownloadService().startDownload(context, downloadInfo, type, callback);
    }

    @Override
    public String getLandingUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The landing URL and the icon URL each come from their own SwanServiceLocator provider,
        // looked up again on every call.
        return SwanServiceLocator.getLandingUrlProvider().getLandingUrl();
    }

    @Override
    public String appendParams(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, url);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Delegates to the processor held by the URL parameter service, which is fetched on each
        // call rather than cached.
        return SwanServiceLocator.getUrlParamService().getProcessor().appendParams(url);
    }

    @Override
    public boolean launchIntent(Context context, Intent intent, String packageName, String appName, String source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLLL(1048579, this, context, intent, packageName, appName, source);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The launcher is asked to launch only when it reports enabled; a disabled launcher makes
        // the method return false without touching the intent.
        if (SwanServiceLocator.getIntentLauncher().isEnabled()) {
            return SwanServiceLocator.getIntentLauncher().launchIntent(context, intent, packageName, appName, source);
        }
        return false;
    }

    @Override
    public String getAppName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Unlike AppInfoProvider, which asks SystemInfoUtils, this class takes the app name from
        // DeviceUtils.
        return DeviceUtils.getAppName();
    }

    @Override
    public Uri resolveFileUri(@NonNull Context context, @NonNull File file) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, context, file);
            if (result != null) {
                return (Uri) result.objValue;
            }
        }
        return FileUriUtils.getUriForFile(context, file);
    }

    @Override
    public boolean shouldHandleClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, view);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no controller activity there is nothing to check the click against, so the method
        // returns false.
        if (SwanAppController.getInstance().getActivity() != null) {
            return DeviceStateUtils.shouldHandleClick(SwanAppController.getInstance().getActivity(), view);
        }
        return false;
    }

    @Override
    public String formatUrl(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048583, this, url);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return UrlUtils.formatUrl(url);
    }

    @Override
    public String getIconUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return SwanServiceLocator.getIconProvider().getIconUrl();
    }

    @Override
    public String getDescription() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returns the same host info string that getVersionName falls back to.
        return HostInfoUtils.getHostInfo();
    }

    @Override
    public String getCategory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the eqid key from the current app's launch extras, so extras {"eqid":"abc"} give
        // "abc". A missing current app, session or eqid key gives an empty string.
        SwanApp swanApp = SwanApp.getCurrent();
        GameSessionInfo sessionInfo = swanApp != null ? swanApp.getSessionInfo() : null;
        return sessionInfo != null ? sessionInfo.getLaunchExtras().optString("eqid", "") : "";
    }

    @Override
    public String getVersionName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String versionName = SwanServiceLocator.getVersionService().getVersionName(SwanServiceLocator.getContext());
        // TextUtils.isEmpty treats null and "" alike, so either one makes the method fall back to
        // the host info string.
        return TextUtils.isEmpty(versionName) ? HostInfoUtils.getHostInfo() : versionName;
    }

    @Override
    public String getPackageName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Looks up the app through SwanApp.getCurrent, as getCategory and getExtraInfo do, while
        // getAppId and getMd5 use SwanApp.getActive. An empty string is returned when there is no
        // current app or it has no session.
        SwanApp swanApp = SwanApp.getCurrent();
        if (swanApp != null) {
            GameSessionInfo info = swanApp.getSessionInfo();
            if (info != null) {
                return info.getPackageName();
            }
        }
        return "";
    }

    @Override
    public String getAppId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the appId field of the active app; with no active app the result is an empty
        // string.
        SwanApp swanApp = SwanApp.getActive();
        return swanApp != null ? swanApp.appId : "";
    }

    @Override
    public String getMd5() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        SwanApp swanApp = SwanApp.getActive();
        return swanApp != null ? swanApp.getMd5() : "";
    }

    @Override
    public int getVersionCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // The version code is read with the application context held by AppContextHolder, as this
        // method receives no context from its caller.
        return DeviceStateUtils.getVersionCode(AppContextHolder.getAppContext());
    }

    @Override
    public JSONObject getExtraInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        SwanApp swanApp = SwanApp.getCurrent();
        // A fresh empty JSONObject is built on every call and returned only when no current app or
        // session exists, so a caller that changes it affects no other call.
        JSONObject emptyObj = new JSONObject();
        GameSessionInfo sessionInfo = swanApp != null ? swanApp.getSessionInfo() : null;
        return sessionInfo != null ? sessionInfo.getExtraInfo() : emptyObj;
    }

    @Override
    public int getDownloadStatus() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Takes the second element of SwanAppRuntime's status pair, while getProgress takes the
        // first. The element is cast to Integer and unboxed, so a null element throws
        // NullPointerException and a non-Integer one throws ClassCastException.
        return (Integer) SwanAppRuntime.getInstance().getStatusPair().second;
    }

    @Override
    public int getProgress() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Reads the first element of the same status pair, with the same unboxing rule as
        // getDownloadStatus.
        return (Integer) SwanAppRuntime.getInstance().getStatusPair().first;
    }
}
