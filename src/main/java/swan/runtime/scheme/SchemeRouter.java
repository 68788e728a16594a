package swan.runtime.scheme;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import app.log.SwanLog;
import app.plugin.misc.DefaultService;
import app.runtime.EventNames;
import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

/**
 * Opens mini-app links of the host's scheme, {@code baikeapp://swan/<appKey>/<page>?<query>}, where
 * the query may carry {@code _baiduboxapp}, a JSON of launch details (from, runtimeConfig,
 * extraData). The link becomes the launch bundle of the app: the runtime takes it in and tells
 * its listeners to show the app ({@link EventNames#LAUNCH_SWAN}); while it shows a page of an app,
 * the container that opens once the listeners have the packages takes the launch in, so a launch
 * that fails leaves that app as it was.
 */
public final class SchemeRouter {
    public static final String TAG = "SwanSchemeRouter";
    public static final String HOST_SWAN = "swan";
    public static final String PARAM_LAUNCH = "_baiduboxapp";

    private SchemeRouter() {
    }

    /**
     * @param scheme the link
     * @return whether the link named a mini-app and was launched
     */
    public static boolean route(String scheme) {
        Bundle bundle = parse(scheme);
        if (bundle == null) {
            SwanLog.w(TAG, "not a mini-app link: " + scheme);
            return false;
        }
        SwanAppRuntime runtime = SwanAppController.getRuntime();
        if (!runtime.isActive() || runtime.getCurrentPage() == null) {
            runtime.restoreState(bundle, SwanAppRuntime.UPDATE_TAG_APP_LAUNCH);
        }
        runtime.dispatchEvent(EventNames.LAUNCH_SWAN, bundle);
        return true;
    }

    /**
     * @return the launch bundle the link describes, or null when it is no mini-app link
     */
    public static Bundle parse(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        Uri uri = Uri.parse(scheme);
        if (uri.getQuery() == null && scheme.contains("&")) {
            // a link without a query that was given its source after '&' (UrlRouter's form): the
            // query starts there, the path names the app
            uri = Uri.parse(scheme.replaceFirst("&", "?"));
        }
        List<String> segments = uri.getPathSegments();
        if (!DefaultService.SCHEME.equals(uri.getScheme()) || !HOST_SWAN.equals(uri.getAuthority())
                || segments.isEmpty()) {
            return null;
        }
        String appKey = segments.get(0);
        JSONObject launch = readJson(uri.getQueryParameter(PARAM_LAUNCH));

        Bundle bundle = new Bundle();
        bundle.putString(LaunchParams.M_APP_ID, appKey);
        bundle.putString(LaunchParams.M_APP_KEY, appKey);
        bundle.putString(LaunchParams.M_PAGE, page(uri));
        bundle.putString(LaunchParams.M_FROM, launch.optString("from"));
        bundle.putString(LaunchParams.APP_SCHEME, scheme);
        bundle.putString(LaunchParams.LAUNCH_ID, UUID.randomUUID().toString());
        JSONObject extraData = launch.optJSONObject("extraData");
        if (extraData != null) {
            bundle.putString(LaunchParams.M_EXTRA_DATA, extraData.toString());
        }
        JSONObject runtimeConfig = launch.optJSONObject(LaunchParams.RUNTIME_CONFIG);
        if (runtimeConfig != null) {
            bundle.putString(LaunchParams.RUNTIME_CONFIG, runtimeConfig.toString());
        }
        return bundle;
    }

    /**
     * @return the page a mini-app link opens: its path after the app key, with the link's query
     * less the launch details
     */
    public static String page(Uri uri) {
        List<String> segments = uri.getPathSegments();
        Uri.Builder page = new Uri.Builder().path(TextUtils.join("/", segments.subList(1, segments.size())));
        for (String name : uri.getQueryParameterNames()) {
            if (!PARAM_LAUNCH.equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    page.appendQueryParameter(name, value);
                }
            }
        }
        return page.build().toString();
    }

    private static JSONObject readJson(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONObject(text);
            } catch (Exception e) {
                SwanLog.w(TAG, "launch details are not JSON: " + text);
            }
        }
        return new JSONObject();
    }
}
