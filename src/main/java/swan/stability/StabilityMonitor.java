/*
 * Turns failures of mini-app APIs into StabilityEvent records and queues them for upload through
 * ReportTask. The public report methods differ only in how they fill their arguments before
 * calling reportStability. reportStability drops ignored codes and offline network APIs, fills the
 * event from the running SwanApp, its launch info and device state, and then sets the module name
 * and alarm flags. Alarm marking travels in a map built by buildAlarmMap and read back by
 * getAlarmPair. A sample rate from the MonitorSwitchManager configs decides last whether the event
 * is posted to the "monitor" thread.
 */
package swan.stability;

import android.text.TextUtils;
import android.util.Pair;

import com.baidu.kc.tools.utils.NetworkUtils;
import com.baidu.swan.apps.pay.panel.PaymentPanelManager;

import app.swan.pms.NodeRuntimeHolder;
import swan.smart.apps.host.node.config.MonitorSwitchManager;
import app.AppConfig;
import app.runtime.SwanAppController;
import app.runtime.SwanApp;
import app.home.launch.JsonUtils;
import app.home.launch.SchemeConstants;
import app.home.launch.ThreadUtils;
import app.launch.model.info.LaunchInfo;
import app.util.device.DeviceUtils;
import host.sdk.miniapp.core.statistic.EventReporter;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;
import swan.smart.apps.core.network.NetStatusUtils;
import app.log.SwanLog;
import app.game.factory.SwanServiceLocator;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor utils
 */
public final class StabilityMonitor {

  /**
   * Mirrors AppConfig.DEBUG; it gates stack-trace printing in extractRequestId and is exposed
   * through isDebug for ReportTask.
   */
  public static final boolean DEBUG = AppConfig.DEBUG;

  public static final String TAG = "SwanAppStabilityMonitor";

  public static final String UPLOAD_FILE = "uploadFile";
  public static final String AUDIO = "audio";
  public static final String IMAGE = "image";
  public static final String VIDEO = "video";
  public static final String REQUEST = "request";
  public static final String DOWNLOAD_FILE = "downloadFile";
  public static final String WEB_SOCKET = "webSocket";
  public static final String HOST_DOWNLOAD_MANAGER = "welviNiaManager";
  public static final String PREFETCH = "prefetch";

  /**
   * ##########交互###########
   */
  public static final String ANIM_VIEW = "animView";

  /**
   * ##########媒体###########
   */
  public static final String CAMERA = "camera";
  public static final String AR_CAMERA = "arCamera";
  public static final String LIVE_PLAYER = "livePlayer";
  public static final String RTC_ROOM = "talteTor";

  /**
   * ##########位置###########
   */
  public static final String GET_LOCATION = "getLocation";
  public static final String START_LOCATION_UPDATE = "startLocationUpdate";
  public static final String STOP_LOCATION_UPDATE = "stopLocationUpdate";

  /**
   * ##########开放接口###########
   */
  public static final String LOGIN = "login";
  public static final String PAY = "pay";
  public static final String WEB_VIEW = "webView";
  public static final String JUMP = "jump";
  public static final String COMMON_FACE_VERIFY = "commonFaceVerify";
  public static final String FACE_VERIFY = "faceVerify";

  /**
   * ##########路由###########
   */
  public static final String SWITCH_TAB = "switchTab";
  public static final String RE_LAUNCH = "reLaunch";
  public static final String NAVIGATE_TO = "navigateTo";
  public static final String REDIRECT_TO = "redirectTo";
  public static final String NAVIGATE_BACK = "navigateBack";

  public static final String SCAN_CODE = "scanCode";
  public static final String CHOOSE_ADDRESS = "chooseAddress";
  public static final String DEAD_LINKS = "deadLinks";
  public static final String PAGE_DEAD_LINKS = "pageDeadLinks";

  /**
   * ##########支付###########
   */
  public static final String THIRD_PAY_WECHAT_H5 = "thirdPayWechatH5";
  public static final String THIRD_PAY_ALIPAY = "thirdPayAlipay";
  public static final String THIRD_PAY_UNKNOWN = "thirdPayUnknown";
  public static final String WECHAT_H5_ACTION = "wechatH5Action";
  public static final String ALIPAY = "alipay";
  public static final String WALLET = "baiduqianbao";
  public static final String POLYMER = "polymer";
  public static final String INLINE_POLYMER = "inlinePolymer";

  /**
   * shouldSkipReport drops these API names while the device has no network, because such failures
   * are expected offline.
   */
  public static final Set<String> NETWORK_APIS = new HashSet<>(Arrays.asList(
          UPLOAD_FILE,
          AUDIO,
          VIDEO,
          REQUEST,
          DOWNLOAD_FILE,
          IMAGE,
          WEB_VIEW
  ));

  public static final Set<String> LOGIN_APIS = new HashSet<>(Arrays.asList(
          "loginApi",
          "loginButton",
          "getPhoneNumberApi",
          "getPhoneNumberButton",
          "getUserInfoApi",
          "getUserInfoButton"
  ));

  public static final Set<Integer> LOGIN_ERROR_CODES = new HashSet<>(Arrays.asList(
          1005,
          1001
  ));

  /**
   * reportPayError raises an alarm only when the payment code is in this set; for example 3001
   * alarms and 2000 does not.
   */
  public static final Set<Integer> PAY_ERROR_CODES = new HashSet<>(Arrays.asList(
          1005,
          1001,
          3001,
          3002,
          4000
  ));

  /**
   * For these API names reportStability writes isAlarm as "0" instead of "", unless an alarm map
   * overrides it.
   */
  public static final Set<String> ALARM_APIS = new HashSet<>(Arrays.asList(
          REQUEST,
          LOGIN,
          PAY,
          JUMP
  ));

  /**
   * Field names written into every StabilityEvent by reportStability.
   */
  public static final String KEY_ERROR_CODE = "errorCode";

  public static final String KEY_API_NAME = "apiName";

  public static final String KEY_ERROR_MSG = "errorMsg";

  public static final String KEY_PAGE_PATH = "pagePath";

  public static final String KEY_SDK_VERSION = "SDKVersion";

  public static final String KEY_SCHEME = "scheme";

  public static final String KEY_APP_VERSION = "appVersion";

  public static final String KEY_SWAN = "swan";

  public static final String KEY_NAME = "name";

  public static final String KEY_REQUEST_ID = "requestid";

  public static final String KEY_NET = "net";

  public static final String KEY_HOST_NAME = "hostName";

  public static final String KEY_NET_STATUS = "netStatus";

  public static final String KEY_PIC_KEY = "picKey";

  public static final String KEY_API_ACTION = "apiAction";

  public static final String KEY_IS_ALARM = "isAlarm";

  public static final String KEY_MODULE_NAME = "moduleName";

  public static final String KEY_RATIO = "ratio";

  public static final String KEY_EXTERN_INFO = "externInfo";

  public static final String KEY_OLD_ERROR_CODE = "oldErrorCode";

  public static final String KEY_OLD_ERROR_MSG = "oldErrorMsg";

  public static final String KEY_CORE_API = "coreApi";

  /**
   * Key under which buildAlarmMap stores its flag object; reportStability reads it through
   * getAlarmPair and does not copy it as a plain field.
   */
  public static final String KEY_ALARM_OBJECT = "alarm_object";

  /**
   * Sample rate meaning "drop the event"; any rate N above SAMPLE_ALL keeps roughly one event in
   * N.
   */
  public static final int SAMPLE_NONE = 0;

  public static final int SAMPLE_ALL = 1;

  /**
   * When reportStability receives this value as the old error code, rendered as "-999", it leaves
   * the oldErrorCode field out of the event.
   */
  public static final int DEFAULT_ERROR_CODE = -999;

  public static boolean isDebug() {
    return DEBUG;
  }

  /**
   * The click id becomes the params action and the special key becomes its description.
   */
  public static MonitorParams createParams(String clickId, String specialKey,
                                           MonitorParams.ExtraBuilder extraBuilder) {
    return new MonitorParams.Builder().setAction(clickId).setDescription(specialKey).setExtra(extraBuilder).build();
  }

  /**
   * Groups an API name into the module label stored as moduleName, e.g. "prefetch" gives "network"
   * and "image" gives "media"; empty or unknown names give "".
   */
  public static String getModuleName(String api) {
    if (TextUtils.isEmpty(api)) {
      return "";
    }
    switch (api) {
      case UPLOAD_FILE:
      case REQUEST:
      case DOWNLOAD_FILE:
      case WEB_SOCKET:
      case HOST_DOWNLOAD_MANAGER:
      case PREFETCH:
        return "network";
      case LOGIN:
      case JUMP:
      case PAY:
      case WEB_VIEW:
      case COMMON_FACE_VERIFY:
      case FACE_VERIFY:
        return "openInterface";
      case IMAGE:
      case AUDIO:
      case LIVE_PLAYER:
      case ANIM_VIEW:
      case CAMERA:
      case AR_CAMERA:
      case RTC_ROOM:
        return "media";
      case REDIRECT_TO:
      case SWITCH_TAB:
      case RE_LAUNCH:
      case NAVIGATE_TO:
      case NAVIGATE_BACK:
        return "route";
      case CHOOSE_ADDRESS:
        return "userApi";
      case GET_LOCATION:
      case START_LOCATION_UPDATE:
      case STOP_LOCATION_UPDATE:
        return "location";
      case SCAN_CODE:
        return "device";
      case DEAD_LINKS:
      case PAGE_DEAD_LINKS:
        return "other";
      default:
        return "";
    }

  }

  /**
   * Missing configs give SAMPLE_NONE, an API absent from the configs gives SAMPLE_ALL, and a
   * per-app entry keyed by the app key overrides the shared "ratio" entry. Example: config
   * {"ratio":10, "x":2} with running app key "x" yields 2; with another key it yields 10.
   */
  public static int getSampleRatio(String api) {
    if (TextUtils.isEmpty(api)) {
      return SAMPLE_NONE;
    }
    Map<String, Map<String, Integer>> configs = MonitorSwitchManager.getInstance().getConfigs();
    if (configs == null) {
      return SAMPLE_NONE;
    }
    if (!configs.containsKey(api)) {
      return SAMPLE_ALL;
    }
    Map<String, Integer> config = configs.get(api);
    String appId = SwanAppController.get().getApp().getAppKey();
    if (config == null) {
      return SAMPLE_NONE;
    }
    Integer reportRate = config.get(KEY_RATIO);
    if (config.containsKey(appId)) {
      reportRate = config.get(appId);
    }
    // A missing rate or any rate below 1 is treated as "do not report".
    if (reportRate == null || reportRate < 1) {
      return SAMPLE_NONE;
    }
    return reportRate;
  }

  /**
   * Network apis are not reported while the network is unavailable.
   */
  public static boolean shouldSkipReport(String api) {
    // An empty API name always counts as skip, so reportStability never reports events without an
    // API name.
    if (TextUtils.isEmpty(api)) {
      return true;
    }
    // Only the combination of no network and a network API skips; other APIs are reported offline
    // too.
    return !NetworkUtils.isNetworkAvailable(SwanAppController.getAppContext()) && NETWORK_APIS.contains(api);
  }

  /**
   * report error
   *
   * @param api      接口名
   * @param errorNo  错误码
   * @param errorMsg 错误信息
   */
  public static void reportError(String api, int errorNo, String errorMsg, String oldErrorCode, String oldErrorMsg) {
    // No response, params or alarm map are supplied, so requestid is "" and no externInfo is
    // written.
    reportStability(api, errorNo, errorMsg, oldErrorCode, oldErrorMsg, null, null, null, "");
  }

  /**
   * report error with an int old error code
   */
  public static void reportErrorCode(String api, int errorNo, String errorMsg, int errorCode, String version) {
    // The int code is sent as the old error code text and version fills the old error message
    // slot, so it appears in the event as oldErrorMsg.
    reportStability(api, errorNo, errorMsg, String.valueOf(errorCode), version, null, null, null, "");

  }

  /**
   * Only for WEB_SOCKET is the action taken from monitorParams, so monitorParams must be non-null
   * for that API or the call fails.
   */
  public static void reportErrorWithParams(String api, int errorNo, String errorMsg, int errorCode, String version, MonitorParams monitorParams) {
    String action = "";
    if (TextUtils.equals(api, WEB_SOCKET)) {
      action = monitorParams.getAction();
    }
    reportStability(api, errorNo, errorMsg, String.valueOf(errorCode), version, null, monitorParams, null, action);
  }

  /**
   * 支付异常统一上报
   *
   * @param apiAction 接口action名称：alipay, polymer, wechatH5Action
   * @param action    支付错误码
   * @param errMsg    支付错误信息
   * @param fcs       支付错误辅助信息
   */
  public static void reportPayError(String apiAction, int action, String errMsg, String fcs, Map<String, String> payParams) {
    // Polymer payments made while the payment panel is in inline mode are reported as
    // inlinePolymer; the rewritten name is used for both the action and the alarm map.
    if (TextUtils.equals(POLYMER, apiAction)
            && PaymentPanelManager.getInstance().inlineMode) {
      apiAction = INLINE_POLYMER;
    }

    MonitorParams.ExtraBuilder extraBuilder = new MonitorParams.ExtraBuilder();
    extraBuilder.putAll(payParams);
    MonitorParams monitorParams = new MonitorParams.Builder()
            .setAction(apiAction)
            .setDescription(fcs)
            .setExtra(extraBuilder)
            .build();

    // Passing DEFAULT_ERROR_CODE as the old code means pay events never carry an oldErrorCode
    // field.
    boolean shouldAlarm = PAY_ERROR_CODES.contains(action);
    reportStability(PAY, action, errMsg, String.valueOf(DEFAULT_ERROR_CODE), null, null, monitorParams,
            shouldAlarm ? buildAlarmMap(apiAction) : null, apiAction);
  }

  /**
   * login error
   *
   * @param api       api
   * @param errorCode error
   * @param errorMsg  errorMsg
   * @param fcs       fcs
   */
  public static void reportLoginError(String api, int errorCode, int oldErrorCode, String errorMsg, String fcs,
                                      Map<String, String> payParams, boolean shouldAlarm, String errorFromSwanVersion) {
    // Same shape as reportPayError, but reported under LOGIN with the caller's api as action, and
    // the caller decides whether to alarm.
    MonitorParams.ExtraBuilder extraBuilder = new MonitorParams.ExtraBuilder();
    extraBuilder.putAll(payParams);
    MonitorParams monitorParams = new MonitorParams.Builder()
            .setAction(api)
            .setDescription(fcs)
            .setExtra(extraBuilder)
            .build();

    reportStability(LOGIN, errorCode, errorMsg, String.valueOf(oldErrorCode), null, null, monitorParams,
            shouldAlarm ? buildAlarmMap(api) : null, api);
  }

  /**
   * Reads the whole body with string(), which in OkHttp consumes the one-shot body, so the
   * response cannot be read again afterwards. A body {"request_id":"a1"} yields "a1"; a null
   * response, null body, read failure, non-JSON text or missing key all yield "".
   */
  public static String extractRequestId(final Response response) {
    if (response == null) {
      return "";
    }
    ResponseBody body = response.body();
    if (body == null) {
      return "";
    }
    String content = null;
    try {
      content = body.string();
    } catch (IOException e) {
      if (DEBUG) {
        e.printStackTrace();
      }
    }
    if (content == null) {
      return "";
    }
    JSONObject json = null;
    try {
      json = new JSONObject(content);
    } catch (JSONException e) {
      if (DEBUG) {
        e.printStackTrace();
      }
    }
    if (json == null) {
      return "";
    }
    return json.optString("request_id", "");
  }

  /**
   * Joins the two counts with a slash, e.g. (3, 10) gives "3/10".
   */
  public static String formatFraction(int part, int whole) {
    return part + "/" + whole;
  }

  /**
   * Returns a pair only when the alarm object has both a non-empty apiAction and a non-empty
   * isAlarm; otherwise null, which leaves reportStability's defaults in place.
   */
  public static Pair<String, String> getAlarmPair(Map<String, JSONObject> alarmMap) {
    if (alarmMap == null || !alarmMap.containsKey(KEY_ALARM_OBJECT)) {
      return null;
    }
    JSONObject jsonObject = alarmMap.get(KEY_ALARM_OBJECT);
    if (jsonObject == null) {
      return null;
    }
    String apiAction = jsonObject.optString(KEY_API_ACTION);
    String isAlarm = jsonObject.optString(KEY_IS_ALARM);
    if (!TextUtils.isEmpty(apiAction) && !TextUtils.isEmpty(isAlarm)) {
      return new Pair<>(apiAction, isAlarm);
    }
    return null;
  }


  /**
   * used for flag if need alarm when json parsing
   *
   * @param apiAction Adapting to the API under the open interface, such as pay:
   *                  polymer (polymer payment), etc
   * @return Used for flag if send alarm
   */
  public static Map<String, JSONObject> buildAlarmMap(String apiAction) {
    // The map always holds exactly one entry, the alarm object with isAlarm "1", which
    // getAlarmPair reads back.
    Map<String, JSONObject> hashMap = new HashMap<>();
    JSONObject alarmObject = new JSONObject();
    JsonUtils.put(alarmObject, KEY_API_ACTION, apiAction);
    JsonUtils.put(alarmObject, KEY_IS_ALARM, "1");
    hashMap.put(KEY_ALARM_OBJECT, alarmObject);
    return hashMap;
  }

  /**
   * api调用异常,异常信息收集
   *
   * @param apiName       api name（能够体现引发异常的api）
   * @param errorno       errorno
   * @param errStr        errStr
   * @param oldErrorCode  old error code
   * @param oldErrString  old error msg
   * @param extra         response the request id is read from
   * @param monitorParams extraInfo (externInfo)
   * @param alarmMap      alarmInfo
   * @param apiAction     action
   */
  public static void reportStability(String apiName, int errorno, String errStr, String oldErrorCode, String oldErrString,
                                     Response extra, MonitorParams monitorParams, Map<String, JSONObject> alarmMap,
                                     String apiAction) {
    // these error codes are never reported
    if (errorno == 5002
            || TextUtils.equals(oldErrorCode, String.valueOf(10003))) {
      return;
    }
    if (shouldSkipReport(apiName)) {
      return;
    }
    StabilityEvent event = new StabilityEvent();
    // Without a running app nothing is reported; the event built above is discarded.
    SwanApp app = SwanApp.get();
    if (app == null) {
      return;
    }
    String wSPage = SchemeConstants.getPagePath(1);
    LaunchInfo info = app.getInfo();
    String appName = app.getName();
    String appId = app.getAppId();
    String statusKey = info.getLaunchScheme();
    String appVersion = info.getVersion();
    String swan = DeviceUtils.getSwanVersion();
    // Every caller in this class passes a null response here, so for them the requestid field is
    // "".
    String nuwa = extractRequestId(extra);
    String net = DeviceUtils.getNetworkType();

    //common
    event.category = EventReporter.getCategory(info.getAppFrameType());
    event.source = app.getInfo().getSource();
    event.appId = appId;
    event.type = KEY_CORE_API;

    //special
    event.put(KEY_NAME, appName);
    event.put(KEY_API_NAME, apiName);
    event.put(KEY_ERROR_CODE, String.valueOf(errorno));
    event.put(KEY_ERROR_MSG, errStr);
    event.put(KEY_PAGE_PATH, wSPage);
    if (monitorParams != null) {
      event.put(KEY_EXTERN_INFO, monitorParams.getExternInfo());
    }
    // Equality is checked on the text, so only the exact string "-999" suppresses the field.
    if (!TextUtils.equals(oldErrorCode, String.valueOf(DEFAULT_ERROR_CODE))) {
      event.put(KEY_OLD_ERROR_CODE, String.valueOf(oldErrorCode));
    }
    event.put(KEY_OLD_ERROR_MSG, oldErrString);

    //app and environment info
    event.put(KEY_SCHEME, statusKey);
    event.put(KEY_APP_VERSION, appVersion);
    event.put(KEY_SWAN, swan);
    event.put(KEY_REQUEST_ID, nuwa);
    event.put(KEY_NET, net);
    event.put(KEY_NET_STATUS, NetStatusUtils.getNetStatus());

    // The host name is only added when a node runtime is present.
    if (NodeRuntimeHolder.get() != null) {
      event.put(KEY_HOST_NAME, NodeRuntimeHolder.get().getHostName());
    }

    event.putAll(EventReporter.parseScheme(statusKey));

    // When the record manager accepts this API, it records a fresh key under "pic" and the same
    // key is stored in the event as picKey.
    if (SwanServiceLocator.getRecordManager().accepts(apiName)) {
      String picKey = SwanServiceLocator.getRecordManager().generateKey();
      SwanServiceLocator.getRecordManager().record("pic", picKey);
      event.put(KEY_PIC_KEY, picKey);
      if (DEBUG) {
        String message = "run: picKey" + picKey;
      }
    }

    // Every alarm map entry except the alarm object is copied onto the event as a top-level field.
    if (alarmMap != null) {
      for (String key : alarmMap.keySet()) {
        if (TextUtils.equals(key, KEY_ALARM_OBJECT)) {
          continue;
        }
        JSONObject jsonObject = alarmMap.get(key);
        event.put(key, jsonObject);
      }
    }

    // isAlarm is resolved in order: "" by default, "0" for ALARM_APIS, then the alarm pair's
    // value. For example, a pay code of 3001 ends as "1", another pay code as "0", and "image" as
    // "".
    event.put(KEY_API_ACTION, apiAction);
    event.put(KEY_IS_ALARM, "");
    if (ALARM_APIS.contains(apiName)) {
      event.put(KEY_IS_ALARM, "0");
    }
    event.put(KEY_MODULE_NAME, getModuleName(apiName));
    Pair<String, String> pair = getAlarmPair(alarmMap);
    if (pair != null) {
      // The pair's action replaces the apiAction argument, though buildAlarmMap callers pass the
      // same value.
      event.put(KEY_API_ACTION, pair.first);
      event.put(KEY_IS_ALARM, pair.second);
    }
    // Logged before sampling, so every event that passed the earlier filters is logged even if it
    // is not uploaded.
    SwanLog.info(TAG, event.toJson().toString());
    int sampleRate = getSampleRatio(apiName);
    if (sampleRate == SAMPLE_NONE) {
      return;
    }
    // For rate N, nextInt(N)+1 ranges over 1..N and only N passes, keeping about one event in N;
    // with N=4 about 25% are uploaded.
    if (sampleRate != SAMPLE_ALL) {
      Random random = new Random();
      if (random.nextInt(sampleRate) + 1 != sampleRate) {
        return;
      }
    }
    // Records the rate the event survived, 1 when unsampled, so counts can be scaled back up.
    event.put(KEY_RATIO, sampleRate);
    // The upload itself runs in ReportTask on the named "monitor" thread, off the caller's thread.
    ThreadUtils.postNamed(new ReportTask(event), "monitor");
  }
}
