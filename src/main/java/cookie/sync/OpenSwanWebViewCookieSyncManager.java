package cookie.sync;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.convert.Converter2;
import app.game.factory.SwanServiceLocator;
import app.host.api.SwitchConfig;
import cookie.util.CookieConstants;
import cookie.util.CookieUtils;
import net.garvevia.CookieStore;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.process.util.SwanFeatureGate;
import app.AppConfig;
import app.dorrario.cookie.CookieManager2;
import app.log.SwanLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"LongLogTag"})
public class OpenSwanWebViewCookieSyncManager {
    public static final String LOG_TAG = "OpenSwanWebViewCookieSyncManager";
    public static volatile OpenSwanWebViewCookieSyncManager instance;

    public OpenSwanWebViewCookieSyncManager() {
    }

    // Double-checked locking. The field is volatile so that the unlocked first read sees a fully
    // built instance.
    public static OpenSwanWebViewCookieSyncManager getInstance() {
        if (instance == null) {
            synchronized (OpenSwanWebViewCookieSyncManager.class) {
                if (instance == null) {
                    instance = new OpenSwanWebViewCookieSyncManager();
                }
            }
        }
        return instance;
    }

    // Writes only when the domain has no cookie data or lacks cookieName, so an existing value is
    // never overwritten. The path argument is written as the cookie string, with an expiry
    // appended.
    public void setCookieIfAbsent(String cookieName, String path) {
        CookieStore cookieStore = new CookieManager2();
        String domain = ".baidu.com";
        String cookieData = cookieStore.getCookie2(domain);
        if (!TextUtils.isEmpty(path) && (TextUtils.isEmpty(cookieData) || TextUtils.isEmpty(CookieUtils.findCookieValue(cookieData, cookieName)))) {
            List<String> value = new ArrayList<>(1);
            value.add(path + ";expires=" + CookieUtils.getCookieExpires());
            cookieStore.setCookies(domain, value);
        }
    }


    @SuppressLint({"LongLogTag"})
    public void syncCookieToSwan() {
        SwanLog.d(LOG_TAG, "syncCookieToSwan start!");
        syncCookieFromHost();
        SwanLog.d(LOG_TAG, "syncCookieToSwan end!");
    }

    @SuppressLint({"LongLogTag"})
    public void syncCookieToWise() {
        SwanLog.d(LOG_TAG, "syncCookieToWise start!");
        syncSwanInfoToHost();
        SwanLog.d(LOG_TAG, "syncCookieToWise end!");
    }

    @SuppressLint({"LongLogTag"})
    private void syncCookieFromHost() {
        // A null bundle means the host call produced no result, and nothing is written.
        Bundle bundle = PluginDelegate.invoke(SwanServiceLocator.getContext(), HostCookieDelegate.class, null).data;
        if (bundle == null) {
            SwanLog.e(LOG_TAG, "SwanHostWebViewCookieSyncDelegation return null");
            return;
        }
        String cookie = bundle.getString("cookie");
        if (TextUtils.isEmpty(cookie)) {
                SwanLog.e(LOG_TAG, "parse cookie failed: " + cookie);
            return;
        }
        for (String str : CookieConstants.COOKIE_NAMES) {
            String cookieValue = CookieUtils.findCookieValue(cookie, str);
            setCookieIfAbsent(str, cookieValue);
        }
    }

    @SuppressLint({"LongLogTag"})
    private void syncSwanInfoToHost() {
        if (!SwanFeatureGate.isEnabled()) {
            return;
        }
        SwitchConfig switchConfig = SwanServiceLocator.getSwitchConfig();
        // The switch holds JSON with the keys value, sid, SecureExt and resetCuid. An empty string
        // means the feature is off and nothing happens.
        String abValue = switchConfig.getSwitch("swan_open_cuid_add_cookie", "");
        SwanLog.d(LOG_TAG, "syncSwanInfoToHostCookie abValue is " + abValue);
        if (!TextUtils.isEmpty(abValue)) {
            boolean value = false;
            boolean resetCuid = false;
            String sid = "";
            String swanExt = "";
            try {
                JSONObject json = new JSONObject(abValue);
                value = json.optBoolean("value", false);
                sid = json.optString("sid", "");
                swanExt = json.optString("SecureExt", "");
                resetCuid = json.optBoolean("resetCuid", false);

            } catch (JSONException e) {
                // On malformed JSON the defaults (false and empty strings) still reach
                // writeSwanInfoCookies. With those defaults neither a sid nor a CUID gets added.
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
                SwanLog.w(LOG_TAG, "syncSwanInfoToHostCookie exception, abValue is : " + abValue);
                SwanLog.w(LOG_TAG, "syncSwanInfoToHostCookie exception : " + Log.getStackTraceString(e));
            }
            writeSwanInfoCookies(value, sid, swanExt, resetCuid);
        }
    }

    private void writeSwanInfoCookies(boolean value, String sid, String swanExt, boolean resetCuid) {
        StringBuilder builder;
        Converter2 converter = BrowserProviderRegistry.getProvider();
        if (converter == null) {
            SwanLog.w(LOG_TAG, "syncSwanInfoToHostCookie no provider for current browser");
            return;
        }
        String cookieDataWise = converter.convert(".baidu.com");
        String baiduSid = CookieUtils.findCookieValue(cookieDataWise, "BROWSER_W_SIDS");

        SwanLog.d(LOG_TAG, "syncSwanInfoToHostCookie write cookieDataWise is " + (TextUtils.isEmpty(cookieDataWise) ? "empty" : "not empty"));
        List<String> dataList = new ArrayList<>(2);
        // The sid is appended only when it is not already present. With an existing "a" and sid
        // "b" the stored value becomes "a-b". When none exists, a full BROWSER_W_SIDS cookie with
        // an expiry is built.
        if (!TextUtils.isEmpty(sid) && !baiduSid.contains(sid)) {
            if (TextUtils.isEmpty(baiduSid)) {
                builder = new StringBuilder();
                builder.append("BROWSER_W_SIDS");
                builder.append("=");
                builder.append(sid);
                builder.append(";");
                builder.append("expires=");
                builder.append(CookieUtils.getCookieExpires());
                baiduSid = builder.toString();
            } else {
                baiduSid = (baiduSid + '-') + sid;
            }
            dataList.add(baiduSid);
            SwanLog.d(LOG_TAG, "syncSwanInfoToHostCookie write sid success， sid is " + baiduSid);
        }
        // The CUID is written only when the switch enables it and either no BAIDUCUID exists yet
        // or resetCuid forces a rewrite.
        if (value && (TextUtils.isEmpty(CookieUtils.findCookieValue(cookieDataWise, "BAIDUCUID")) || resetCuid)) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append("BAIDUCUID");
            builder2.append("=");
            builder2.append(SwanServiceLocator.getCuidProvider().getCuid(SwanServiceLocator.getContext()));
            builder2.append("; expires=");
            builder2.append(CookieUtils.getCookieExpires());
            String cuidValue = builder2.toString();
            // SecureExt from the switch is appended after "; " to the CUID cookie string.
            if (!TextUtils.isEmpty(swanExt)) {
                cuidValue = cuidValue + "; " + swanExt;
            }
            dataList.add(cuidValue);
            SwanLog.d(LOG_TAG, "syncSwanInfoToHostCookie write cuid success");
        }

        // A single convertInto call writes both entries. It is skipped when neither one applies.
        if (!dataList.isEmpty()) {

            converter.convertInto(".baidu.com", dataList);
        }
   }
}
