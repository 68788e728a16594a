/*
 * Implements the host WebView interface for mini-app pages. It lays out and loads web views,
 * copies a URL to the clipboard, forwards clicks on custom text-selection items, and builds the
 * image long-press menu. loadUrl builds that menu from the built-in items plus configured custom
 * items, attaches an ItemClickListener and shows it. It then registers a DismissCallback, which
 * closes the menu through getImageMenu. Show, copy and selection clicks are sent through
 * reportMenuEvent as stability events.
 */
package swan.webview.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;
import com.baidu.swan.apps.runtime.config.SwanCustomMenuConfig;

import app.AppConfig;
import app.frame.ActivityListener;
import app.host.api.WebViewHandler;
import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.EventReporter;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;
import app.toast.ToastBuilder;
import app.home.launch.ActionBarUtils;
import app.cache.ClipboardUtils;
import app.home.launch.NetworkUtils2;
import app.permission.PermissionUtils;
import base.sdk.swan.apps.image.menu.ImageLongPressMenu;
import swan.platform.core.webview.R;
import swan.api.annotation.AutoRegister;
import java.util.List;

import org.json.JSONObject;

/**
 * WebView相关的平台接口实现
 */
@AutoRegister
public class WebViewMenuHandler implements WebViewHandler {

    /**
     * Mirrors AppConfig.DEBUG; in this class it gates building debug message strings.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = "FacadeWebViewExt";
    public static final String SHOW_ACTION = "show";
    public static final String CLICK_ACTION = "click";
    public static final String COPY_ACTION = "copy";

    /**
     * Event labels for custom text-selection items, chosen by the item's index; only indexes 0 to
     * 7 have a label.
     */
    public static final String[] DEFAULT_LABELS = {"self-defined1", "self-defined2",
            "self-defined3", "self-defined4", "self-defined5", "self-defined6", "self-defined7",
            "self-defined8"};

    /**
     * 给自定义菜单项分配id起始值
     */
    public static final int CUSTOM_ID_BASE = 10000;
    /**
     * Holds the latest menu built by loadUrl; it is null until then and replaced on each call.
     */
    public ImageLongPressMenu imageMenu;

    @Override
    public void layoutWebView(NgWebView webView, int x, int y, int width, int height, String url, boolean canRender) {
        // Width and height come before x and y here, and the last flag is always true whatever
        // canRender is.
        webView.layoutAndLoad(width, height, x, y, url, true);
        if (canRender) {
            // A show event is reported only when the page can render.
            reportMenuEvent(SHOW_ACTION, null, null);
        }
    }

    @Override
    public void openPage(String url, Context context) {
        if (!TextUtils.isEmpty(url)) {
            // Null or empty URLs skip the whole copy path, including the event.
            ClipboardUtils clipUtil = ClipboardUtils.getInstance(context);
            clipUtil.setText(url);
            // The toast appears when the action bar is disabled or no network is available.
            if (!ActionBarUtils.isEnabled() || !NetworkUtils2.isAvailable()) {
                ToastBuilder.makeText(
                        context,
                        R.string.swan_app_select_copy_item
                ).show();
            }
            SwanCustomMenuConfig.setCopiedText(url);
            reportMenuEvent(CLICK_ACTION, COPY_ACTION, null);
        }
    }

    @Override
    public void showSelectPopup(SwanAppSelectPopView.SelectListener item, String selectionText,
                                Context context, JSONObject argus) {
        // Both an item and a non-empty selection are required; otherwise nothing is sent or
        // reported.
        if (item != null && !TextUtils.isEmpty(selectionText)) {
            if (DEBUG) {
                String message = "onCustomItemClick:" + item.title
                        + ",id=" + item.id + ",index=" + item.index;
            }
            // The selected text goes to the custom item's handler as a text-type menu click.
            SwanCustomMenuConfig.sendCustomItemClick(item.id, selectionText,
                    SwanCustomMenuConfig.MenuType.TYPE_TEXT, null);
            // A negative or too-large index would throw on the array, so such clicks are still
            // sent but not reported.
            if (item.index >= 0 && item.index < DEFAULT_LABELS.length) {
                reportMenuEvent(CLICK_ACTION, DEFAULT_LABELS[item.index], null);
            }
        }
    }

    @Override
    public void closePage(String url, Context context) {
        // Nothing
    }

    @Override
    public void attachWebView(NgWebView ngWebView) {
        ngWebView.I();
    }

    @Override
    public void loadUrl(NgWebView ngWebView, String currentWebUrl) {

        // The menu is built on the activity and the dismiss callback is registered on the
        // listener, so both must exist.
        Activity ctx = SwanAppController.get().getActivity();
        ActivityListener listener = SwanAppController.get().getActivityListener();
        if (ctx == null || listener == null) {
            return;
        }

        // An empty URL returns before a new menu is made, leaving imageMenu as it was.
        if (TextUtils.isEmpty(currentWebUrl)) {
            return;
        }

        // 添加交互
        imageMenu = new ImageLongPressMenu(ngWebView.v());
        int[] iconArr = getImageMenuIcons(ctx);
        int[] titleArr = getImageMenuTitles(ctx);

        // Icons and titles pass the same permission check, so both arrays have 4 or 3 entries and
        // pair by index.
        for (int i = 0; i < iconArr.length; i++) {
            imageMenu.addItemFromRes(iconArr[i], titleArr[i]);
        }
        // Custom items are appended after the built-in ones.
        addCustomImageMenuItems(imageMenu);
        imageMenu.setItemClickListener(new ItemClickListener(this, ctx, currentWebUrl));
        imageMenu.show();
        listener.addCallback(new DismissCallback(this, listener));
    }

    public int[] getImageMenuIcons(Context context) {
        // 简化代码，逻辑与getImageMenuTitles保持一致
        int[] iconArr = {7, 6, 5, 8};

        // Without SET_WALLPAPER the last entry is dropped, so {7, 6, 5, 8} becomes {7, 6, 5},
        // matching the trimmed title list.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.SET_WALLPAPER)) {
            int length = iconArr.length - 1;
            int[] newArr = new int[length];
            System.arraycopy(iconArr, 0, newArr, 0, length);
            return newArr;
        } else {
            return iconArr;
        }
    }

    public int[] getImageMenuTitles(Context context) {
        // 与 getImageMenuIcons 返回的 id 按下标一一对应
        int[] titleArr = {
                R.string.swan_app_img_menu_load_image,
                R.string.swan_app_img_menu_save_image,
                R.string.swan_app_img_menu_share_image,
                R.string.swan_app_img_menu_set_wallpaper,
        };
        // The wallpaper title is last, so keeping the first three entries removes exactly that
        // one.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.SET_WALLPAPER)) {
            int length = titleArr.length - 1;
            int[] newArr = new int[length];
            System.arraycopy(titleArr, 0, newArr, 0, length);
            return newArr;
        }
        return titleArr;
    }

    /**
     * 添加自定义菜单项
     *
     * @param menu 弹出菜单实例
     */
    public void addCustomImageMenuItems(ImageLongPressMenu menu) {
        List<SwanCustomMenuConfig> menuList =
                SwanCustomMenuConfig.getLongPressItems(SwanCustomMenuConfig.MenuType.TYPE_IMAGE);
        // No custom items are added when the config list is null or empty.
        if (menuList == null) {
            return;
        }
        if (menuList.size() != 0) {
            // Custom items also require the app to hold the custom long-press menu scope.
            if (!SwanAppController.get().getApp().getSetting().hasScope("scope_custom_long_press_menu")) {
                return;
            }
            int baseId = CUSTOM_ID_BASE;
            // Each id is CUSTOM_ID_BASE plus the list position, so the second item gets 10001;
            // onCustomImageMenuClick reverses this.
            for (int i = 0; i < menuList.size(); i++) {
                menu.addItem(baseId + i, menuList.get(i).text);
            }
        }
    }

    /**
     * 处理自定义菜单项的点击事件
     *
     * @param id  自定义菜单项id
     * @param url 当前url
     */
    public void onCustomImageMenuClick(int id, String url) {
        // Ids below the base belong to built-in items.
        if (id < CUSTOM_ID_BASE) {
            return;
        }
        // For example, id 10002 gives index 2, the third configured item.
        int index = id - CUSTOM_ID_BASE;

        List<SwanCustomMenuConfig> menuList =
                SwanCustomMenuConfig.getLongPressItems(SwanCustomMenuConfig.MenuType.TYPE_IMAGE);
        if (menuList == null) {
            return;
        }
        // The list is read again at click time, so an index at or past its current size is
        // ignored.
        if (menuList.size() != 0 && index < menuList.size()) {
            // 回传数据
            SwanCustomMenuConfig menuConfig = menuList.get(index);
            if (DEBUG) {
                String message = "onCustomItemClick:" + menuConfig.text
                        + ",id=" + menuConfig.id + ",index=" + index;
            }
            // The page URL captured when the menu was built is sent with an image-type click.
            SwanCustomMenuConfig.sendCustomItemClick(menuConfig.id, url,
                    SwanCustomMenuConfig.MenuType.TYPE_IMAGE, null);
        }
    }

    public ImageLongPressMenu getImageMenu() {
        return imageMenu;
    }

    /**
     * 上报菜单事件
     * 1）show：菜单展示
     * 2）click: 点击某个菜单项
     */
    public void reportMenuEvent(@NonNull String action,
                                @Nullable String query, @Nullable String ext) {
        // Category, source and type are fixed; action becomes the event action and query becomes
        // its value.
        StabilityEvent event = new StabilityEvent();
        event.category = "tool";
        event.appId = SwanAppController.get().getAppId();
        event.source = "miniapp";
        event.type = "text";
        event.action = action;
        event.value = query;
        // ext is stored under the key query only when it is non-empty.
        if (!TextUtils.isEmpty(ext)) {
            event.put("query", ext);
        }
        EventReporter.report("810", event);
    }
}
