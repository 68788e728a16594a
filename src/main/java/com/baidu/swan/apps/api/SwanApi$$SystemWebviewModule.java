/*
 * Exposes device and system features to JavaScript in an Android WebView, with one
 * String-returning method per feature. Every method takes the same path: an optional static
 * interceptor may answer first; otherwise the method takes a feature object from the shared mApis
 * map, creating it on first use, runs ApiInvokeHelper.checkInvoke, then the preload check, and
 * finally calls the feature method and turns its ApiResult into a string. Methods that use the
 * same feature class read the same map key, so start and stop calls reach one instance. The
 * SwanApiContext given to the constructor is passed to every feature object created and supplies
 * the app for the preload check.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.platform.swan.core.api.base.SwanApiContext;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import app.api.lock.ScreenLockApi;
import app.api.display.PageOrientationApi;
import lib.swan.apps.core.api.modules.system.AccelerometerApi;
import lib.swan.apps.core.api.modules.system.BrightnessApi;
import lib.swan.apps.core.api.modules.system.ClipboardApi;
import lib.swan.apps.core.api.modules.system.CompassApi;
import lib.swan.apps.core.api.modules.system.DeviceInfoApi;
import lib.swan.apps.core.api.modules.system.DeviceProfileApi;
import lib.swan.apps.core.api.modules.system.EmbeddedProgramApi;
import lib.swan.apps.core.api.modules.system.FullScreenExitApi;
import lib.swan.apps.core.api.modules.system.GyroscopeApi;
import lib.swan.apps.core.api.modules.system.MediaVolumeApi;
import lib.swan.apps.core.api.modules.system.PhoneCallApi;
import lib.swan.apps.core.api.modules.system.PhoneContactsAuthApi;
import lib.swan.apps.core.api.modules.system.RequestFullScreenApi;
import lib.swan.apps.core.api.modules.system.SmsPanelApi;
import lib.swan.apps.core.api.modules.system.TouchEventListenerApi;
import app.platform.swan.core.api.result.ApiResult;
import lib.swan.apps.core.errorpage.ErrorPageTypeApi;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$SystemWebviewModule {
    /**
     * When this static hook is null, the constructor and every method run their own bodies. When
     * it is set, each member asks it first and passes a fixed integer id: 65536 for the
     * constructor, and 1048576 through 1048603 for the methods.
     */
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    /**
     * Holds feature objects under fixed string keys. It is filled lazily on first use, and the
     * shown code only ever gets and puts. A ConcurrentHashMap lets calls that arrive on different
     * threads read and write it without extra locking.
     */
    public ConcurrentHashMap<String, Object> mApis;
    /**
     * Passed to every feature object this class creates, and asked for the current app in each
     * preload check. If it were null, getSwanApp would throw a NullPointerException for any call
     * that gets past checkInvoke.
     */
    public SwanApiContext mSwanApiContext;

    public SwanApi$$SystemWebviewModule(SwanApiContext swanApiContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An installed Titan patch may take over construction
            InitContext initContext = TitanRuntime.newInitContext();
            // Hands the constructor argument to the interceptor so it can see the context that
            // would have been stored.
            initContext.initArgs = new Object[]{swanApiContext};
            // The interceptor runs before any field is assigned and reports its decision through
            // initContext.flag.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Only bit 1 matters. With flag 3, 3 & 1 is 1, so the interceptor gets this, runs its
            // own body and the constructor returns; the two assignments below are then skipped.
            // With flag 2, 2 & 1 is 0, so construction continues normally.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Every method dereferences mApis without a null check, so the map must exist before the
        // first bridge call.
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    /**
     * Changes the page orientation through the shared PageOrientationApi. data is handed to the API
     * unchanged; this bridge does no parsing.
     */
    @JavascriptInterface
    public String changeScreenOrientation(String data) {
        PageOrientationApi api;
        ApiResult result;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The assignment to invokeL runs only when interceptable is non-null, because ||
        // short-circuits. A null InterceptResult means the interceptor passed on id 1048576, and
        // the normal body runs; a non-null one ends the call in the else branch.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, data)) == null) {
            try {
                // This key is shared with lockScreenOrientation and unlockScreenOrientation, so
                // all three orientation calls work through one PageOrientationApi instance.
                Object cached = this.mApis.get("-449844858");
                // The instanceof test is false both for a missing entry and for an object of
                // another type. Either way a new PageOrientationApi is created and stored under
                // the same key, replacing what was there.
                if (cached != null && (cached instanceof PageOrientationApi)) {
                    api = (PageOrientationApi) cached;
                } else {
                    api = new PageOrientationApi(this.mSwanApiContext);
                    this.mApis.put("-449844858", api);
                }
                // The check name uses the "swanAPI/" prefix, while the preload check below uses
                // "System." with the same method name. Each method must keep both strings matched
                // to itself.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/changeScreenOrientation");
                // A true first value ends the call with the check's own result, and the feature
                // method is never reached. Only a false value lets execution continue to the
                // preload check.
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                // The preload check comes after checkInvoke. When both would stop the call, the
                // caller gets checkInvoke's result rather than the 1001 error.
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.changeScreenOrientation")) {
                    // Error code 1001 with a fixed message is the only result this class builds
                    // itself. Every other returned string comes from checkInvoke, the feature
                    // object or the interceptor.
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                result = api.changeScreenOrientation(data);
                // A null ApiResult becomes an empty string, so JavaScript always gets a string
                // from this path, never null.
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            // The cast assumes the interceptor put a String in objValue. Any other type would
            // raise ClassCastException here.
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to PhoneContactsAuthApi, with interceptor id 1048577. No other method
     * here uses this class or its key, so the instance serves only this call.
     */
    @JavascriptInterface
    public String checkPhoneContactsAuthorization(String data) {
        PhoneContactsAuthApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, data)) == null) {
            try {
                // The entry is created on the first call and reused on every later call from this
                // bridge object.
                Object cached = this.mApis.get("-1112806039");
                if (cached != null && (cached instanceof PhoneContactsAuthApi)) {
                    api = (PhoneContactsAuthApi) cached;
                } else {
                    api = new PhoneContactsAuthApi(this.mSwanApiContext);
                    this.mApis.put("-1112806039", api);
                }
                // The check name and the preload name below both end in
                // checkPhoneContactsAuthorization. Renaming the method without updating both
                // strings would separate it from the rules they select.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/checkPhoneContactsAuthorization");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.checkPhoneContactsAuthorization")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.checkPhoneContactsAuthorization(data);
                // Returns an empty string when the feature method gives no result, as every method
                // here does.
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Interceptor id 1048578. FullScreenExitApi and RequestFullScreenApi are separate classes
     * under separate keys, so exiting and requesting full screen do not share an instance.
     */
    @JavascriptInterface
    public String exitFullScreen(String data) {
        FullScreenExitApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048578, this, data)) == null) {
            try {
                // This key is read and written only by exitFullScreen.
                Object cached = this.mApis.get("1936205521");
                if (cached != null && (cached instanceof FullScreenExitApi)) {
                    api = (FullScreenExitApi) cached;
                } else {
                    api = new FullScreenExitApi(this.mSwanApiContext);
                    this.mApis.put("1936205521", api);
                }
                // A true first value returns the check's result without calling exitFullScreen on
                // the feature object.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/exitFullScreen");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.exitFullScreen")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // data goes through unchanged; this bridge neither parses nor validates it.
                ApiResult result = api.exitFullScreen(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Takes no argument, so the interceptor is asked through invokeV, which carries only this. The
     * id is 1048579.
     */
    @JavascriptInterface
    public String getBrightness() {
        BrightnessApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) {
            try {
                // Only getBrightness uses this key; no setter in this class shares the
                // BrightnessApi instance.
                Object cached = this.mApis.get("99997465");
                if (cached != null && (cached instanceof BrightnessApi)) {
                    api = (BrightnessApi) cached;
                } else {
                    api = new BrightnessApi(this.mSwanApiContext);
                    this.mApis.put("99997465", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/getBrightness");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.getBrightness")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // The feature method is called only after both checks pass, with no input from
                // script.
                result = api.getBrightness();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            // As with invokeL, a non-null result from invokeV supplies the returned string
            // directly.
            return (String) invokeV.objValue;
        }
    }

    /**
     * Reads the clipboard with no argument, using interceptor id 1048580.
     */
    @JavascriptInterface
    public String getClipboardData() {
        ClipboardApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            try {
                // Shared with setClipboardData. On a new bridge object, whichever of the two runs
                // first creates the ClipboardApi, and the other finds and reuses it. For example,
                // if getClipboardData runs first, get returns null, a new instance is stored, and
                // a later setClipboardData call sees instanceof succeed.
                Object cached = this.mApis.get("-518757484");
                if (cached != null && (cached instanceof ClipboardApi)) {
                    api = (ClipboardApi) cached;
                } else {
                    api = new ClipboardApi(this.mSwanApiContext);
                    this.mApis.put("-518757484", api);
                }
                // getClipboardData and setClipboardData pass different check names, so checkInvoke
                // can decide each operation separately even though both use the same object.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/getClipboardData");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.getClipboardData")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                result = api.getClipboardData();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Returns device information from DeviceInfoApi. data goes to the API unchanged.
     */
    @JavascriptInterface
    public String getDeviceInfo(String data) {
        DeviceInfoApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Interceptor id 1048581; a non-null result skips the map, both checks and DeviceInfoApi.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048581, this, data)) == null) {
            try {
                // DeviceInfoApi has a key of its own, separate from DeviceProfileApi used by
                // getDeviceProfile.
                Object cached = this.mApis.get("1694151270");
                if (cached != null && (cached instanceof DeviceInfoApi)) {
                    api = (DeviceInfoApi) cached;
                } else {
                    api = new DeviceInfoApi(this.mSwanApiContext);
                    this.mApis.put("1694151270", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/getDeviceInfo");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.getDeviceInfo")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.getDeviceInfo(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to DeviceProfileApi, with interceptor id 1048582.
     */
    @JavascriptInterface
    public String getDeviceProfile(String data) {
        DeviceProfileApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048582, this, data)) == null) {
            try {
                // Filled on the first getDeviceProfile call; no other method here reads it.
                Object cached = this.mApis.get("-1321681619");
                if (cached != null && (cached instanceof DeviceProfileApi)) {
                    api = (DeviceProfileApi) cached;
                } else {
                    api = new DeviceProfileApi(this.mSwanApiContext);
                    this.mApis.put("-1321681619", api);
                }
                // The check name ends in getDeviceProfile, not getDeviceInfo, so the two device
                // queries are checked separately.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/getDeviceProfile");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.getDeviceProfile")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.getDeviceProfile(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Reads the media volume with no argument, using interceptor id 1048583.
     */
    @JavascriptInterface
    public String getMediaVolume() {
        MediaVolumeApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) {
            try {
                // Shared with setMediaVolume, so reading and setting the volume go through one
                // MediaVolumeApi.
                Object cached = this.mApis.get("447234992");
                if (cached != null && (cached instanceof MediaVolumeApi)) {
                    api = (MediaVolumeApi) cached;
                } else {
                    api = new MediaVolumeApi(this.mSwanApiContext);
                    this.mApis.put("447234992", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/getMediaVolume");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.getMediaVolume")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Reached only when checkInvoke gave false and the preload check did not
                // intercept.
                result = api.getMediaVolume();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Takes no argument and uses interceptor id 1048584. Its result comes back directly as the
     * method's return value.
     */
    @JavascriptInterface
    public String isScreenLockedSync() {
        ScreenLockApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) {
            try {
                // Shared with unlockScreen, so the lock query and the unlock request use one
                // ScreenLockApi.
                Object cached = this.mApis.get("927184347");
                if (cached != null && (cached instanceof ScreenLockApi)) {
                    api = (ScreenLockApi) cached;
                } else {
                    api = new ScreenLockApi(this.mSwanApiContext);
                    this.mApis.put("927184347", api);
                }
                // Has its own check name, separate from unlockScreen, even though the feature
                // object is the same.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/isScreenLockedSync");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.isScreenLockedSync")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                result = api.isScreenLockedSync();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Passes data unchanged to PageOrientationApi.lockScreenOrientation, with interceptor id
     * 1048585.
     */
    @JavascriptInterface
    public String lockScreenOrientation(String data) {
        PageOrientationApi api;
        ApiResult result;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048585, this, data)) == null) {
            try {
                // Same key as changeScreenOrientation and unlockScreenOrientation. If any of the
                // three ran earlier, this call reuses that instance instead of creating one.
                Object cached = this.mApis.get("-449844858");
                if (cached != null && (cached instanceof PageOrientationApi)) {
                    api = (PageOrientationApi) cached;
                } else {
                    api = new PageOrientationApi(this.mSwanApiContext);
                    this.mApis.put("-449844858", api);
                }
                // The check name is specific to locking, so checkInvoke can decide this call apart
                // from change and unlock, even though they share an object.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/lockScreenOrientation");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.lockScreenOrientation")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                result = api.lockScreenOrientation(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to PhoneCallApi, with interceptor id 1048586.
     */
    @JavascriptInterface
    public String makePhoneCall(String data) {
        PhoneCallApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048586, this, data)) == null) {
            try {
                // Only makePhoneCall uses this key.
                Object cached = this.mApis.get("-1569246082");
                if (cached != null && (cached instanceof PhoneCallApi)) {
                    api = (PhoneCallApi) cached;
                } else {
                    api = new PhoneCallApi(this.mSwanApiContext);
                    this.mApis.put("-1569246082", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/makePhoneCall");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                // Even after checkInvoke passes, a preload match stops the call before
                // PhoneCallApi.makePhoneCall runs.
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.makePhoneCall")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.makePhoneCall(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to SmsPanelApi, with interceptor id 1048587.
     */
    @JavascriptInterface
    public String openSMSPanel(String data) {
        SmsPanelApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048587, this, data)) == null) {
            try {
                // Only openSMSPanel reads or writes this key.
                Object cached = this.mApis.get("1099851202");
                if (cached != null && (cached instanceof SmsPanelApi)) {
                    api = (SmsPanelApi) cached;
                } else {
                    api = new SmsPanelApi(this.mSwanApiContext);
                    this.mApis.put("1099851202", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/openSMSPanel");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.openSMSPanel")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // The feature result is turned into a string only after both checks pass; a null
                // result gives an empty string.
                ApiResult result = api.openSMSPanel(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to RequestFullScreenApi, with interceptor id 1048588.
     */
    @JavascriptInterface
    public String requestFullScreen(String data) {
        RequestFullScreenApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048588, this, data)) == null) {
            try {
                // Separate from the FullScreenExitApi key, so a RequestFullScreenApi instance is
                // created here independently.
                Object cached = this.mApis.get("-1707203360");
                if (cached != null && (cached instanceof RequestFullScreenApi)) {
                    api = (RequestFullScreenApi) cached;
                } else {
                    api = new RequestFullScreenApi(this.mSwanApiContext);
                    this.mApis.put("-1707203360", api);
                }
                // The check name ends in requestFullScreen; exitFullScreen is checked under its
                // own name.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/requestFullScreen");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.requestFullScreen")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.requestFullScreen(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Writes the clipboard from data, using interceptor id 1048589.
     */
    @JavascriptInterface
    public String setClipboardData(String data) {
        ClipboardApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048589, this, data)) == null) {
            try {
                // Same key as getClipboardData, so the set and get calls share one ClipboardApi.
                Object cached = this.mApis.get("-518757484");
                if (cached != null && (cached instanceof ClipboardApi)) {
                    api = (ClipboardApi) cached;
                } else {
                    api = new ClipboardApi(this.mSwanApiContext);
                    this.mApis.put("-518757484", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/setClipboardData");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.setClipboardData")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // data is passed as received; whatever format it needs is handled inside
                // ClipboardApi.
                ApiResult result = api.setClipboardData(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to ErrorPageTypeApi, with interceptor id 1048590. This is the only
     * feature class here imported from the errorpage package rather than the system package.
     */
    @JavascriptInterface
    public String setErrorPageType(String data) {
        ErrorPageTypeApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048590, this, data)) == null) {
            try {
                // Only setErrorPageType uses this key.
                Object cached = this.mApis.get("1161486049");
                if (cached != null && (cached instanceof ErrorPageTypeApi)) {
                    api = (ErrorPageTypeApi) cached;
                } else {
                    api = new ErrorPageTypeApi(this.mSwanApiContext);
                    this.mApis.put("1161486049", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/setErrorPageType");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                // Uses the same "System." preload prefix as the other methods, even though the
                // feature class sits in a different package.
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.setErrorPageType")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.setErrorPageType(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Sets the media volume from data, using interceptor id 1048591.
     */
    @JavascriptInterface
    public String setMediaVolume(String data) {
        MediaVolumeApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048591, this, data)) == null) {
            try {
                // Same key as getMediaVolume, so a value set here and a later read go through one
                // MediaVolumeApi.
                Object cached = this.mApis.get("447234992");
                if (cached != null && (cached instanceof MediaVolumeApi)) {
                    api = (MediaVolumeApi) cached;
                } else {
                    api = new MediaVolumeApi(this.mSwanApiContext);
                    this.mApis.put("447234992", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/setMediaVolume");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.setMediaVolume")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // The result string comes from MediaVolumeApi; this bridge adds nothing to it
                // beyond the null-to-empty conversion.
                ApiResult result = api.setMediaVolume(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Takes data and uses interceptor id 1048592, while stopAccelerometer takes no argument.
     */
    @JavascriptInterface
    public String startAccelerometer(String data) {
        AccelerometerApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048592, this, data)) == null) {
            try {
                // Shared with stopAccelerometer, so the stop call reaches the same
                // AccelerometerApi instance that this start call used.
                Object cached = this.mApis.get("1372680763");
                if (cached != null && (cached instanceof AccelerometerApi)) {
                    api = (AccelerometerApi) cached;
                } else {
                    api = new AccelerometerApi(this.mSwanApiContext);
                    this.mApis.put("1372680763", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/startAccelerometer");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.startAccelerometer")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Called only after both checks pass; if either stops the call, no start request
                // reaches AccelerometerApi.
                ApiResult result = api.startAccelerometer(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to CompassApi.startCompass, with interceptor id 1048593.
     */
    @JavascriptInterface
    public String startCompass(String data) {
        CompassApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048593, this, data)) == null) {
            try {
                // Shared with both stopCompass overloads, so all three compass calls use one
                // CompassApi.
                Object cached = this.mApis.get("1689255576");
                if (cached != null && (cached instanceof CompassApi)) {
                    api = (CompassApi) cached;
                } else {
                    api = new CompassApi(this.mSwanApiContext);
                    this.mApis.put("1689255576", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/startCompass");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.startCompass")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // The returned ApiResult is turned into a string; a null result gives an empty
                // string.
                ApiResult result = api.startCompass(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to GyroscopeApi.startGyroscope, with interceptor id 1048594.
     */
    @JavascriptInterface
    public String startGyroscope(String data) {
        GyroscopeApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048594, this, data)) == null) {
            try {
                // Shared with stopGyroscope, so start and stop reach the same GyroscopeApi.
                Object cached = this.mApis.get("347728325");
                if (cached != null && (cached instanceof GyroscopeApi)) {
                    api = (GyroscopeApi) cached;
                } else {
                    api = new GyroscopeApi(this.mSwanApiContext);
                    this.mApis.put("347728325", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/startGyroscope");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.startGyroscope")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Reached only when checkInvoke returned false and the app is not intercepted for
                // preload.
                ApiResult result = api.startGyroscope(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Takes no argument and uses interceptor id 1048595 through invokeV.
     */
    @JavascriptInterface
    public String startTouchEventListener() {
        TouchEventListenerApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) {
            try {
                // Shared with stopTouchEventListener, so starting and stopping touch listening use
                // one TouchEventListenerApi.
                Object cached = this.mApis.get("-192606591");
                if (cached != null && (cached instanceof TouchEventListenerApi)) {
                    api = (TouchEventListenerApi) cached;
                } else {
                    api = new TouchEventListenerApi(this.mSwanApiContext);
                    this.mApis.put("-192606591", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/startTouchEventListener");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.startTouchEventListener")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // No input from script is passed; the feature object works from its own state and
                // the context it was built with.
                result = api.startTouchEventListener();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Takes no argument and uses interceptor id 1048596, unlike startAccelerometer, which takes
     * data.
     */
    @JavascriptInterface
    public String stopAccelerometer() {
        AccelerometerApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048596, this)) == null) {
            try {
                // Uses the key written by startAccelerometer. If stop runs first on a new bridge
                // object, it creates the instance itself, and a later start reuses it.
                Object cached = this.mApis.get("1372680763");
                if (cached != null && (cached instanceof AccelerometerApi)) {
                    api = (AccelerometerApi) cached;
                } else {
                    api = new AccelerometerApi(this.mSwanApiContext);
                    this.mApis.put("1372680763", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/stopAccelerometer");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.stopAccelerometer")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // A null result gives an empty string, as with the other stop calls.
                result = api.stopAccelerometer();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * One of two stopCompass methods. Both use the same check name, the same preload name and the
     * same CompassApi entry. They differ only in the interceptor id and in whether data is passed
     * to the API.
     */
    @JavascriptInterface
    public String stopCompass(String data) {
        CompassApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // This data-taking overload passes id 1048598 to invokeL; the no-argument overload uses
        // 1048597.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048598, this, data)) == null) {
            try {
                // Both overloads and startCompass read this key, so a stop reaches whichever
                // CompassApi was stored first.
                Object cached = this.mApis.get("1689255576");
                if (cached != null && (cached instanceof CompassApi)) {
                    api = (CompassApi) cached;
                } else {
                    api = new CompassApi(this.mSwanApiContext);
                    this.mApis.put("1689255576", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/stopCompass");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.stopCompass")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.stopCompass(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Takes no argument and uses interceptor id 1048599.
     */
    @JavascriptInterface
    public String stopGyroscope() {
        GyroscopeApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048599, this)) == null) {
            try {
                // Uses the key shared with startGyroscope; if no instance exists yet, one is
                // created and stored here.
                Object cached = this.mApis.get("347728325");
                if (cached != null && (cached instanceof GyroscopeApi)) {
                    api = (GyroscopeApi) cached;
                } else {
                    api = new GyroscopeApi(this.mSwanApiContext);
                    this.mApis.put("347728325", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/stopGyroscope");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.stopGyroscope")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Called only after both checks pass.
                result = api.stopGyroscope();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Takes no argument and uses interceptor id 1048600.
     */
    @JavascriptInterface
    public String stopTouchEventListener() {
        TouchEventListenerApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048600, this)) == null) {
            try {
                // Same key as startTouchEventListener, so the stop goes to the instance the start
                // used, whenever one exists.
                Object cached = this.mApis.get("-192606591");
                if (cached != null && (cached instanceof TouchEventListenerApi)) {
                    api = (TouchEventListenerApi) cached;
                } else {
                    api = new TouchEventListenerApi(this.mSwanApiContext);
                    this.mApis.put("-192606591", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/stopTouchEventListener");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.stopTouchEventListener")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // An empty string is returned when TouchEventListenerApi gives no result.
                result = api.stopTouchEventListener();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }

    /**
     * Switches the embedded program through EmbeddedProgramApi. data goes to the API unchanged.
     */
    @JavascriptInterface
    public String switchEmbeddedSmartProgram(String data) {
        EmbeddedProgramApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Interceptor id 1048601; a non-null result ends the call before any EmbeddedProgramApi is
        // created.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048601, this, data)) == null) {
            try {
                // Only switchEmbeddedSmartProgram uses this key.
                Object cached = this.mApis.get("-736661483");
                if (cached != null && (cached instanceof EmbeddedProgramApi)) {
                    api = (EmbeddedProgramApi) cached;
                } else {
                    api = new EmbeddedProgramApi(this.mSwanApiContext);
                    this.mApis.put("-736661483", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/switchEmbeddedSmartProgram");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                // The preload check runs with the app taken from mSwanApiContext at call time, not
                // when the feature object was created.
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.switchEmbeddedSmartProgram")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                ApiResult result = api.switchEmbeddedSmartProgram(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to ScreenLockApi.unlockScreen, with interceptor id 1048602.
     */
    @JavascriptInterface
    public String unlockScreen(String data) {
        ScreenLockApi api;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048602, this, data)) == null) {
            try {
                // Same key as isScreenLockedSync, so the query and the unlock share one
                // ScreenLockApi.
                Object cached = this.mApis.get("927184347");
                if (cached != null && (cached instanceof ScreenLockApi)) {
                    api = (ScreenLockApi) cached;
                } else {
                    api = new ScreenLockApi(this.mSwanApiContext);
                    this.mApis.put("927184347", api);
                }
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/unlockScreen");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.unlockScreen")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Called only after both checks pass; checkInvoke checks it under its own name,
                // separate from isScreenLockedSync.
                ApiResult result = api.unlockScreen(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * Passes data unchanged to PageOrientationApi.unlockScreenOrientation, with interceptor id
     * 1048603.
     */
    @JavascriptInterface
    public String unlockScreenOrientation(String data) {
        PageOrientationApi api;
        ApiResult result;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048603, this, data)) == null) {
            try {
                // The third method on the orientation key. change, lock and unlock all work
                // through the first PageOrientationApi stored here.
                Object cached = this.mApis.get("-449844858");
                if (cached != null && (cached instanceof PageOrientationApi)) {
                    api = (PageOrientationApi) cached;
                } else {
                    api = new PageOrientationApi(this.mSwanApiContext);
                    this.mApis.put("-449844858", api);
                }
                // A true first value returns the check's result and leaves the orientation
                // untouched.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/unlockScreenOrientation");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.unlockScreenOrientation")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                result = api.unlockScreenOrientation(data);
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeL.objValue;
        }
    }

    /**
     * The no-argument stopCompass uses invokeV with id 1048597, one less than the data-taking
     * overload, even though it appears after it in the class.
     */
    @JavascriptInterface
    public String stopCompass() {
        CompassApi api;
        ApiResult result;
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048597, this)) == null) {
            try {
                // Shares the compass key with startCompass and the other stopCompass overload.
                Object cached = this.mApis.get("1689255576");
                if (cached != null && (cached instanceof CompassApi)) {
                    api = (CompassApi) cached;
                } else {
                    api = new CompassApi(this.mSwanApiContext);
                    this.mApis.put("1689255576", api);
                }
                // Uses exactly the same check name as the data-taking overload, so checkInvoke
                // cannot tell the two apart by name.
                Pair<Boolean, ApiResult> pair = ApiInvokeHelper.checkInvoke(api, "swanAPI/stopCompass");
                if (pair.first.booleanValue()) {
                    return pair.second.toResultString();
                }
                if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "System.stopCompass")) {
                    return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toResultString();
                }
                // Calls the no-argument CompassApi.stopCompass; the other overload passes data to
                // stopCompass(data).
                result = api.stopCompass();
                if (result == null) {
                    return "";
                }
                return result.toResultString();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return (String) invokeV.objValue;
        }
    }
}
