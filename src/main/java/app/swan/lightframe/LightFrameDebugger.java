/*
 * Builds a debug toolbar of four equal-width buttons near the bottom of a container, and prepares
 * a local HTML page for the light-frame widget. Each button replays one page-routing call against
 * the app's default page. navigateTo, redirectTo and relaunch put the default url and a fixed
 * callback id into JSON and run the matching embedded action through an ActionContext. switchTab
 * instead builds a scheme URI and dispatches it through the Navigator. getDebugPagePath writes the
 * HTML page into the debug directory once and reuses it after that, and loadDebugUrl loads that
 * page as a file URL.
 */
package app.swan.lightframe;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.route.Navigator;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.AppConfig;
import app.navigation.PageRouteHelper;
import app.swan.apps.core.framework.engine.AppFrame;
import app.lightframe.LightFrameWebWidget;
import app.runtime.SwanAppController;
import app.scheme.ActionContext;
import swan.router.embedded.NavigateToAction;
import swan.router.embedded.RedirectToAction;
import swan.router.embedded.RelaunchAction;
import app.home.launch.FileUtils2;
import app.home.launch.ScreenUtils;
import app.home.launch.UriUtils;
import app.util.device.IoUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug tool for Light Frame
 */
public class LightFrameDebugger {

    /**
     * whether open debug switch
     */
    public static boolean debugEnabled = AppConfig.DEBUG_ENABLED;

    public static final String TAG_DEBUG = "SwanAppLightFrameDebug";

    public static final String DEFAULT_URL = "http://www.portal.example";
    public static final String PAGE_FILE_NAME = "light_frame.html";

    /**
     * Keys and callback id that every routing request carries in its JSON params; switchTab spells
     * the same keys inline in its URI.
     */
    public static final String PARAM_URL = "url";
    public static final String PARAM_CALLBACK = "cb";
    public static final String CALLBACK_ID = "_bdbox_pjs_616";

    /**
     * Each name is both a button label and the action DebugButtonListener switches on, so these
     * must stay equal to its case strings.
     */
    public static final String NAVIGATE_TO = "navigateTo";
    public static final String REDIRECT_TO = "redirectTo";
    public static final String RELAUNCH = "relaunch";
    public static final String SWITCH_TAB = "switchTab";

    public LightFrameDebugger() {

    }

    /**
     * add debug button bar
     */
    public static void addButtonBar(Context context, SchemeCallback callback,
                                    Navigator navigator, AppFrame frame, ViewGroup container) {
        // Buttons are added in this order, so they appear left to right in the LinearLayout's
        // default horizontal orientation.
        LinearLayout linearLayout = new LinearLayout(context);
        addNavButton(NAVIGATE_TO, linearLayout, context, callback, frame, navigator);
        addNavButton(REDIRECT_TO, linearLayout, context, callback, frame, navigator);
        addNavButton(RELAUNCH, linearLayout, context, callback, frame, navigator);
        addNavButton(SWITCH_TAB, linearLayout, context, callback, frame, navigator);
        // Full width and its own height, with gravity BOTTOM and a 30dp bottom margin, so the bar
        // sits 30dp above the container's bottom when the container lays out children as a
        // FrameLayout does.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = ScreenUtils.dp2px(30.0f);
        container.addView(linearLayout, params);
    }

    public static void addNavButton(String action, LinearLayout buttonBar, Context context,
                                    SchemeCallback callback, AppFrame frame, Navigator navigator) {
        Button button = new Button(context);
        button.setText(action);
        button.setOnClickListener(new DebugButtonListener(action, callback, frame, navigator));
        // Width 0 with weight 1 splits the bar's width evenly, so each of the four buttons gets a
        // quarter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttonBar.addView(button, params);
    }

    /**
     * Returns silently when callback or frame is null, so a click with no page attached has no
     * effect.
     */
    public static void navigateTo(SchemeCallback callback, AppFrame frame) {
        if (callback == null || frame == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAM_URL, PageRouteHelper.getDefaultUrl());
            jsonObject.put(PARAM_CALLBACK, CALLBACK_ID);
        } catch (JSONException e) {
        }
        ActionContext actionContext = new ActionContext(
                SwanAppController.getInstance().getContext(), callback, frame);
        NavigateToAction navigateToAction = new NavigateToAction(actionContext);
        // The action gets its params as a JSON string holding url set to the default page url and
        // cb set to CALLBACK_ID.
        navigateToAction.execute(jsonObject.toString());
    }

    /**
     * Same steps as navigateTo, but the request runs through RedirectToAction.
     */
    public static void redirectTo(SchemeCallback callback, AppFrame frame) {
        if (callback == null || frame == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAM_URL, PageRouteHelper.getDefaultUrl());
            jsonObject.put(PARAM_CALLBACK, CALLBACK_ID);
        } catch (JSONException e) {
        }
        ActionContext actionContext = new ActionContext(
                SwanAppController.getInstance().getContext(), callback, frame);
        RedirectToAction redirectToAction = new RedirectToAction(actionContext);
        redirectToAction.execute(jsonObject.toString());
    }

    /**
     * Same steps as navigateTo, but the request runs through RelaunchAction.
     */
    public static void relaunch(SchemeCallback callback, AppFrame frame) {
        if (callback == null || frame == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAM_URL, PageRouteHelper.getDefaultUrl());
            jsonObject.put(PARAM_CALLBACK, CALLBACK_ID);
        } catch (JSONException e) {
        }
        ActionContext actionContext = new ActionContext(
                SwanAppController.getInstance().getContext(), callback, frame);
        RelaunchAction relaunchAction = new RelaunchAction(actionContext);
        relaunchAction.execute(jsonObject.toString());
    }

    /**
     * Requires the navigator as well, because this route goes out as a scheme URI dispatch rather
     * than a direct action call.
     */
    public static void switchTab(SchemeCallback callback, AppFrame frame, Navigator navigator) {
        if (callback == null || frame == null || navigator == null) {
            return;
        }
        // The params are JSON embedded in the query string and carry the same url and cb keys as
        // the other three routes.
        String uri = String.format("hostapp://swanAPI/switchTab?params={\"url\":\"%s\",\"cb\":\"%s\"}",
                PageRouteHelper.getDefaultUrl(), CALLBACK_ID);
        RouteRequest request = new RouteRequest(Uri.parse(uri));
        navigator.dispatch(SwanAppController.getInstance().getContext(), request, callback);
    }

    /**
     * load debug url
     */
    public static void loadDebugUrl(LightFrameWebWidget lightFrameWebWidget) {
        // Returns without loading when the widget is null or when no page path could be produced.
        if (lightFrameWebWidget == null) {
            return;
        }
        String filePath = getDebugPagePath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The absolute path becomes a file URL so the web widget can load the local page.
        String fileUri = UriUtils.toFileUrl(filePath);
        if (debugEnabled) {
            String message = "loadDebugUrl fileUri: " + fileUri;
        }
        lightFrameWebWidget.loadUrl(fileUri);
    }

    /**
     * Returns null when the debug directory is unavailable; otherwise returns the path of
     * light_frame.html, creating the file first if it is absent. An existing file is reused as is,
     * so later changes to the HTML below only reach devices that do not have the file yet.
     */
    public static String getDebugPagePath() {
        File directory = FileUtils2.getDebugDir();
        if (directory == null) {
            return null;
        }
        File file = new File(directory.getPath(), PAGE_FILE_NAME);
        if (file.exists()) {
            return file.getPath();
        }
        // The generated page loads the script from LightFrameUtil.getFakeWebviewUrl and shows a
        // heading; the src value is inserted without quotes.
        String html = "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "  <meta charset=\"utf-8\">\n"
                + "  <title>世界很复杂，示例更懂你</title>\n"
                + "  <meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no, viewport-fit=cover\">\n"
                + "  <script type = \"text/javascript\" src = " + LightFrameUtil.getFakeWebviewUrl() + " ></script >\n"
                + "</head>\n"
                + "<body>\n"
                + "  <div id=\"div1\" style=\"height:100px\"></div>\n"
                + "  <h2 style=\"text-align:center;\">" + "轻运营页面" + "</h2>\n"
                + "</body>\n"
                + "</html>";
        IoUtils.writeString(html, file);
        return file.getPath();
    }
}
