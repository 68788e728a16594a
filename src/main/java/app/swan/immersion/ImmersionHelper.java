/*
 * Controls the status bar look for one activity: it builds an ImmersionConfig and applies it
 * through window flags, system UI visibility bits and an optional custom View appended to the
 * container over the status bar area, then shifts the container's first child down by the bar
 * height unless the config overlays. updateImmersion picks or rebuilds the config and calls
 * applyConfig, while getConfig lazily rebuilds a default config after resetState clears it. The
 * device type is read once at class load and sends styling either to a reflection-based path for
 * ROM_TYPE_FLYME or to the standard flag path, which adds a reflective call for ROM_TYPE_MIUI.
 * Static helpers post page-level tasks that show the custom bar, undo fullscreen margins or set
 * flags after a delay.
 */
package app.swan.immersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.view.SwanAppActionBar;

import app.AppConfig;
import app.AppResources;
import app.runtime.SwanAppRuntime;
import g.c.f0.device.info.ioc.HostCompatibilityImpl;
import app.embed.page.manager.ComponentHolder;
import app.frame.ActivityListener;
import app.home.launch.ActionBarUtils;
import app.home.launch.PrefStore;
import app.home.launch.ScreenUtils;
import app.home.launch.SystemUiUtils;
import app.home.launch.ThreadUtils2;
import app.log.SwanLog;
import app.page.fragment.GuideConfigModel;
import app.page.fragment.PageContext;
import app.runtime.SwanAppController;
import app.core.base.common.runtime.serial.SwanAppPageState;
import app.title.holder.TitleBarHolder;
import app.ui.resources.ResourceIds;
import app.view.title.bar.TitleBarManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式屏幕处理类
 */
public class ImmersionHelper {

    public static final String TAG = "SwanAppImmersionHelper";
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Evaluated once at class load, so later changes to the debug preference are not seen by this
     * field.
     */
    public static final boolean IMMERSION_ENABLED = isImmersionSupported();
    public static final String SP_KEY_IMMERSION_SWITCH = "sp_key_immersion_switch";

    /**
     * Lets content lay out behind the status bar; applyStandardStyle adds the light-icon and
     * stable-layout bits to this base.
     */
    public static final int FLAGS_DEFAULT =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static final int FLAGS_IMMERSIVE_DEFAULT =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static final String IMMERSION_VIEW_TAG = "IMMERSION_VIEW";    // 自定义状态栏View的tag
    /**
     * Passed as alpha to blendColor below Android M; 45 of 255 scales each channel to 210/255,
     * about 82%.
     */
    public static final int BLEND_ALPHA = 45;  // 状态栏背景颜色的混合透明度
    public static final int MAX_PERCENT = 100;

    /**
     * Any other mode value makes updateImmersion build a fresh config from it instead of reusing
     * the cached default.
     */
    public static final int MODE_DEFAULT = 1;       // 沉浸式状态栏使用默认值

    /**
     * ROM类型
     */
    public static final int ROM_TYPE_DEFAULT = 0;
    public static final int ROM_TYPE_MIUI = 1;
    public static final int ROM_TYPE_FLYME = 2;

    /**
     * Set once by the static block from the manufacturer string; it stays ROM_TYPE_DEFAULT when
     * neither literal matches, including when the string is null.
     */
    public static int romType = ROM_TYPE_DEFAULT;

    /**
     * Copied from the last updateImmersion call and read by updateTopOffset; it is kept apart from
     * config.overlay.
     */
    public boolean overlayStatusBar;
    /**
     * Created, cached and removed only by ensureStatusBarView; null while no custom bar is shown.
     */
    public @Nullable
    View customStatusBarView;

    public @NonNull
    Activity activity;
    public @NonNull
    ViewGroup container;
    /**
     * First child of container, captured at construction; null if the container was empty then,
     * and every margin update skips it in that case.
     */
    public @Nullable
    View baseView;

    public int mode;

    /**
     * Lazily built by getConfig when null; updateImmersion replaces it for non-default modes and
     * resetState clears it.
     */
    public ImmersionConfig config;
    static {
        String rom = HostCompatibilityImpl.INSTANCE.getManufacturer();
        if (TextUtils.equals(rom, "Xiaomi")) {
            romType = ROM_TYPE_MIUI;
        } else if (TextUtils.equals(rom,"Meizu")) {
            romType = ROM_TYPE_FLYME;
        }
    }

    /**
     * Registered on the decor view the first time applyStandardStyle runs, and kept so it is not
     * registered again.
     */
    public View.OnSystemUiVisibilityChangeListener uiVisibilityListener;

    /**
     * 设置沉浸式状态栏
     */
    public ImmersionHelper(@NonNull Activity activity, @NonNull ViewGroup container) {
        mode = MODE_DEFAULT;
        this.activity = activity;
        this.container = container;
        this.baseView = container.getChildAt(0);
    }

    public ImmersionHelper(@NonNull Activity activity) {
        // Uses the activity's android.R.id.content as container, so the custom bar is appended
        // there and its first child becomes baseView.
        this(activity, (ViewGroup) activity
                .findViewById(android.R.id.content));
    }

    /**
     * 更新沉浸式状态栏的配置（会重建config）
     *
     * @param mode   沉浸式状态栏的展示模式
     * @param hasCustomStatusBar 启动参数内是否配置了自定义状态栏View
     */
    public void updateImmersion(int mode, boolean overlayStatusBar, boolean hasCustomStatusBar) {
        // The status bar is shown by default on this overload.
        updateImmersion(mode, overlayStatusBar, true, hasCustomStatusBar);
    }


    /**
     * 更新沉浸式状态栏的配置（会重建config）
     *
     * @param mode         沉浸式状态栏的展示模式
     * @param statusBarVisible 更新时是否显示状态栏
     */
    public void updateImmersion(int mode, boolean overlayStatusBar, boolean statusBarVisible, boolean hasCustomStatusBar) {
        // Below Lollipop, or when switched off in debug builds, nothing changes.
        if (!IMMERSION_ENABLED) {
            return;
        }

        ImmersionConfig config;
        if (mode == MODE_DEFAULT) {
            // Leaving a custom mode drops the custom config so getConfig rebuilds the default one;
            // hasCustomStatusBar and statusBarVisible are not used on this path, and the default
            // config has no custom bar.
            if (this.mode != MODE_DEFAULT) {
                resetState();
            }
            this.mode = mode;
            config = getConfig();
        } else {
            this.mode = mode;
            // mode is passed both as the mode and as the color to blend; on M and above the
            // blended color is 0.
            config = buildConfig(mode, getBlendedColor(mode), hasCustomStatusBar,
                    overlayStatusBar, statusBarVisible);
            this.config = config;
        }

        // Stored before applyConfig, but applyConfig positions baseView from config.overlay, not
        // from this field.
        this.overlayStatusBar = overlayStatusBar;
        applyConfig(config);
    }

    /**
     * 获取当前的沉浸式状态栏配置
     */
    @NonNull
    public ImmersionConfig getConfig() {
        // A config cleared by resetState or never set is rebuilt from the default background
        // color.
        if (config == null) {
            refreshConfig();
        }

        return config;
    }

    public int getStatusBarHeight() {
        // Compares with the controller's current activity: that activity uses the frame-based
        // height, any other the system status bar height.
        return activity == SwanAppController.get().getActivity()
                ? ScreenUtils.getFrameStatusBarHeight() : ScreenUtils.getStatusBarHeight();
    }

    /**
     * 获取自定义状态栏View
     *
     * @return 自定义状态栏View，没有则返回null
     */
    @Nullable
    public View getCustomStatusBarView() {
        return customStatusBarView;
    }

    /**
     * 设定状态栏留白高度值
     *
     * @param topOffset 页面应用此高度值做留白处理
     */
    public void updateTopOffset(PageContext context, int topOffset) {
        if (context == null) {
            return;
        }
        // getConfig may build the default config here, and ensureStatusBarView may create or
        // remove the custom bar as a side effect.
        ImmersionConfig config = getConfig();
        View customBar = ensureStatusBarView(config);
        if (customBar != null) {
            ViewGroup.LayoutParams lp = customBar.getLayoutParams();
            if (lp != null) {
                // The bar height follows the requested offset here, whereas applyConfig sets it to
                // getStatusBarHeight.
                lp.height = topOffset;
                customBar.setLayoutParams(lp);
            }
        }

        // 基础View
        if (baseView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) baseView.getLayoutParams();
            // Same overlay rule as applyConfig: overlaying pages start at the top, others are
            // pushed down by topOffset.
            if (config.overlay) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = topOffset;
            }
            baseView.setLayoutParams(lp);
        }

        SwanAppPageState state = context.getPageState();
        if (state == null) {
            return;
        }

        // Only immersive pages with the overlay flag from updateImmersion push their content view
        // down, and only when its layout params support margins.
        if (SwanAppPageState.isImmersive(state)) {
            if (isOverlayStatusBar()) {
                View contentView = context.getContentView();
                if (contentView != null) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginLayoutParams.topMargin = topOffset;
                        contentView.setLayoutParams(marginLayoutParams);
                    }
                }

            }
        }

    }

    /**
     * 设置状态栏是否显示
     *
     * @param visible 是否显示
     */
    public void setStatusBarVisible(boolean visible) {
        ImmersionConfig config = getConfig();
        // Only the cached config changes; nothing is redrawn until applyCurrentConfig or
        // updateImmersion applies it.
        config.statusBarVisible = visible;
    }

    /**
     * 获取当前状态栏是否显示
     */
    public boolean isStatusBarVisible() {
        return getConfig().statusBarVisible;
    }

    public boolean isOverlayStatusBar() {
        return overlayStatusBar;
    }

    /**
     * 重置沉浸式状态栏状态
     */
    public void resetState() {
        // The next getConfig call rebuilds the default config.
        config = null;
        mode = MODE_DEFAULT;
    }

    public void applyCurrentConfig() {
        applyConfig(getConfig());
    }

    /**
     * 显示状态栏
     */
    public static void showStatusBarOnCurrentPage() {
        // Posted rather than run inline; the task looks up the current page when it runs, not when
        // posted.
        ThreadUtils2.post(new StatusBarShowTask());
    }

    /**
     * 恢复全屏之前的页面layout状态
     */
    public static void restoreFullscreenLayout(PageContext page) {
        if (page == null) {
            return;
        }
        // Null pages are dropped here, so the task itself only checks its fragment view.
        ThreadUtils2.post(new FullscreenRestoreTask(page));
    }

    /**
     * 恢复当前页面全屏时的特殊处理
     */
    public static void restoreCurrentPageLayout() {
        ComponentHolder manager = SwanAppRuntime.get().getComponentHolder();
        if (manager == null) {
            return;
        }

        // Index 0 of the component holder is used as the current page, as in getCurrentPageView
        // and StatusBarShowTask.
        restoreFullscreenLayout(manager.getComponent(0));
    }

    /**
     * 设置沉浸式全屏竖向播放的特殊处理
     */
    public void setupImmersivePortraitFullscreenVideo() {
        // 竖向全屏需要做一些特殊处理
        if (DEBUG) {
            SwanLog.log(TAG, "setting immersive portrait fullscreen video");
        }

        ComponentHolder manager = SwanAppRuntime.get().getComponentHolder();
        if (manager == null) {
            return;
        }

        GuideConfigModel configModel = manager.getCurrentModel();
        if (configModel == null) {
            return;
        }

        // When the model needs extra top margin the status bar is shown and the content later gets
        // a status-bar-height margin; otherwise the title bar view is shown without its shadow and
        // the content starts at the top.
        if (configModel.needExtraMarginTop()) {
            // 显示状态栏
            configModel.setStatusBarVisibility(View.VISIBLE, false);
            // Only updates the cached config flag; no apply follows in this method.
            setStatusBarVisible(true);
        } else {
            // 显示名称栏
            View view = getCurrentPageView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                View shadow = view.findViewById(AppResources.IdRes2.title_shadow);
                if (shadow != null) {
                    shadow.setVisibility(View.GONE);
                }
            }
        }

        // 处理标题栏
        PageContext page = manager.getComponent(0);
        if (page == null) {
            SwanLog.log(TAG, "swan app page not found");
            return;
        }
        SwanAppActionBar actionBar = page.getActionBar();
        if (actionBar != null) {
            // The action bar goes transparent; its background color is also cleared only when no
            // extra margin is needed.
            actionBar.setMode(SwanAppActionBar.MODE_TRANSPARENT);
            actionBar.setup();
            if (!configModel.needExtraMarginTop()) {
                actionBar.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        ActionBarUtils.refresh();

        // 处理状态栏
        if (activity.getWindow() != null) {
            // Replaces all system UI flags, so a light-icon bit set by applyStandardStyle is
            // dropped here.
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        View view = page.getFragment().getView();
        if (view != null) {
            if (getCustomStatusBarView() != null) {
                getCustomStatusBarView().setBackgroundColor(Color.TRANSPARENT);
            }
            FrameLayout contentView = view.findViewById(AppResources.IdRes2.ai_apps_fragment_content);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // Example: with extra margin needed and a 72 px status bar, content starts 72 px down;
            // otherwise it starts at 0.
            lp.topMargin = configModel.needExtraMarginTop() ? ScreenUtils.getStatusBarHeight() : 0;
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * 更新对话框背景
     * 默认沉浸式时，状态栏颜色跟随对话框
     */
    public static void applyDialogImmersion(Dialog dialog) {
        // setStatusBarColor exists from Lollipop on; on older versions the dialog is unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarColor = dialog.getContext().getResources().getColor(ResourceIds.ColorRes2
                    .aiapps_dialog_immersion_status_bar_color);
            Window window = dialog.getWindow();
            // The status bar color is only drawn when the translucent flag is off and the window
            // draws system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * 判断当前对话框是否为沉浸式的
     *
     * @param dialog 对话框
     * @return true, 对话框为沉浸式
     */
    public static boolean isDialogImmersive(Dialog dialog) {
        int flagFromAttr = dialog.getWindow().getAttributes().systemUiVisibility;
        int currentFlag = dialog.getWindow().getDecorView().getSystemUiVisibility();
        // Either the requested flags in the window attributes or those currently on the decor view
        // may carry HIDE_NAVIGATION; example: 0 in the attributes and HIDE_NAVIGATION on the decor
        // gives true.
        return ((flagFromAttr | currentFlag) & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    /**
     * 沉浸式状态栏的状态是否开启，及版本和状态要求，低版本显式关闭
     */
    public static boolean isImmersionSupported() {
        // 状态栏初始值
        boolean immersionInitialValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // In debug builds the stored switch can only turn immersion off, never on below Lollipop,
        // because it is ANDed with the version check and defaults to it.
        return DEBUG ?
                immersionInitialValue & PrefStore.getBoolean(SP_KEY_IMMERSION_SWITCH, immersionInitialValue) :
                immersionInitialValue;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void clearStatusBarFlags() {
        Window window = activity.getWindow();
        // A fullscreen window would hide the bar that the rest of the styling colors.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 如果是小米手机，特殊处理深色状态栏
            if (romType == ROM_TYPE_MIUI) {
                // Reads darkIcons from the cached config, which applyConfig's callers make the
                // same object they apply; the boolean result is ignored.
                setMiuiDarkMode(window, getConfig().darkIcons);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Lollipop the bar color cannot be set, so the bar is made translucent instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 使用默认背景色重建config
     */
    private void refreshConfig() {
        // The resource color is passed as buildConfig's first argument, which it stores via
        // setMode, and its blend as the status bar color, with no custom bar, no overlay and a top
        // offset needed.
        int backgroundColor = getImmersionBackgroundColor();
        config = buildConfig(backgroundColor, getBlendedColor(backgroundColor),
                false, false, true);
    }

    public static ViewGroup getDecorContainer(Activity activity) {
        // A null activity gives null, and applyLightStatusBar then does nothing.
        return activity != null ? (ViewGroup) activity.getWindow().getDecorView() : null;
    }

    /**
     * 提取Activity的设置flag的操作，以便延迟执行
     */
    public static void postFlagUpdate(final Activity activity, long delay, final boolean lightMode) {
        // The task holds the activity until it runs and checks that it is still alive before
        // touching the window.
        ThreadUtils2.postDelayed(new DelayedFlagUpdate(activity, lightMode), delay);
    }

    /**
     * 明确指定通知某一个Activity注册的监听器
     */
    public static void notifyFullscreen(boolean fullscreen) {
        ActivityListener listener = SwanAppController.get().getActivityListener();
        if (listener != null) {
            // With no listener registered the fullscreen change is not reported.
            listener.setFullscreen(fullscreen);
        }
    }

    /**
     * 根据模式设置根View的系统UI标记
     */
    public static void applyLightStatusBar(final View rootView, final boolean lightMode) {
        if (rootView != null) {
            if (lightMode) {
                // setSystemUiVisibility replaces every bit, so both branches clear the layout
                // flags that applyStandardStyle set.
                rootView.setSystemUiVisibility(SystemUiUtils.getLightModeFlags());
            } else {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public static View getCurrentPageView() {
        ComponentHolder manager = SwanAppRuntime.get().getComponentHolder();
        // A null holder, page or content view all give null.
        return getPageContentView(manager != null ? manager.getComponent(0) : null);
    }

    /**
     * 获取当前显示的PageContext的ContentView
     */
    public static View getPageContentView(PageContext page) {
        return page != null ? page.getContentView() : null;
    }

    public static LinearLayout getTitleBarLayout() {
        TitleBarHolder manager = TitleBarManager.getCurrent();
        return manager != null ? manager.getTitleBarLayout() : null;
    }

    public static boolean hasCustomStatusBar(View topView) {
        if (!IMMERSION_ENABLED) {
            return false;
        }

        // Matches any view under topView that has the id ensureStatusBarView gives its bar.
        boolean isCustomView = topView != null && topView.findViewById(AppResources.IdRes2.immersion_custom_statusbar_view) != null;
        return isCustomView;
    }

    private ImmersionConfig buildConfig(int mode, int statusBarColor, boolean hasCustomStatusBarView,
                                   boolean overlayStatusBar, boolean needTopOffset) {
        // Dark icons are always requested and immersive is always off; only color, mode, custom
        // bar, overlay and top offset vary by caller.
        return ImmersionConfig.Builder.create()
                .setHasCustomStatusBar(hasCustomStatusBarView)
                .setDarkIcons(true)
                .setImmersive(false)
                .setStatusBarColor(statusBarColor).setMode(mode).setOverlay(overlayStatusBar)
                .setNeedTopOffset(needTopOffset)
                .build();
    }

    private int getBlendedColor(int color) {
        // M and above return 0 and do no blending; below M the color is darkened with BLEND_ALPHA.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                0 : blendColor(color, BLEND_ALPHA);
    }

    private int getImmersionBackgroundColor() {
        // Lollipop and above use one resource color, older versions another.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? activity.getResources().getColor(ResourceIds.ColorRes2.aiapps_statusbar_immersion_bg)
                : activity.getResources().getColor(ResourceIds.ColorRes2.aiapps_statusbar_immersion_bg_below_lollipop);
    }

    /**
     * 为颜色应用一定的透明度
     *
     * @param color 原始颜色的数值
     * @param alpha 混合透明度，0-255
     * @return 应用透明度后的颜色数值
     */
    public static int blendColor(int color, int alpha) {
        // Zero alpha returns the input untouched, keeping its own alpha byte.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded; example: 0xFFFFFFFF with alpha 45
        // gives factor 210/255, so 255 becomes 210 and the result is 0xFFD2D2D2.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xFF;
        int green = color >> 8 & 0xFF;
        int blue = color & 0xFF;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // The input alpha is dropped and the result is always fully opaque.
        return 0xFF << 24 | (red << 16) | (green << 8) | blue;
    }

    /**
     * 应用配置项
     */
    private void applyConfig(@NonNull ImmersionConfig config) {
        // The ROM_TYPE_FLYME path skips clearStatusBarFlags, so FLAG_FULLSCREEN is not cleared
        // there.
        if (romType == ROM_TYPE_FLYME) {
            applyMeizuStyle(config);
        } else {
            clearStatusBarFlags();
            applyStandardStyle(config);
        }

        if (baseView != null) {
            // 基础View
            FrameLayout.LayoutParams lp =
                    (FrameLayout.LayoutParams) baseView.getLayoutParams();
            if (config.overlay) {
                lp.topMargin = 0;
            } else {
                // Non-overlay pages are pushed below the status bar; the cast assumes the base
                // view sits in a FrameLayout-style parent.
                lp.topMargin = getStatusBarHeight();
            }

            baseView.setLayoutParams(lp);
        }
    }

    @SuppressLint("InlinedApi")
    private void applyStandardStyle(ImmersionConfig config) {
        Window window = this.activity.getWindow();
        boolean immersive = config.immersive;
        // 设定系统UI标记，深色图标时使用浅色状态栏标记
        int flag = config.darkIcons ? FLAGS_DEFAULT | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : FLAGS_DEFAULT;
        // Without a shown custom bar view LAYOUT_STABLE is cleared, with one it is set.
        if (!config.showStatusBarView) {
            flag &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        int statusBarColor = config.statusBarViewColor;
        // 1 表示使用默认背景色
        if (statusBarColor == 1) {
            statusBarColor = getImmersionBackgroundColor();
        }

        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flag);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window's own bar color comes from systemStatusBarColor, which is separate from
            // the custom bar's color.
            window.setStatusBarColor(config.systemStatusBarColor);
        }

        View customBar = ensureStatusBarView(config);
        if (customBar != null) {
            ViewGroup.LayoutParams lp = customBar.getLayoutParams();
            if (lp != null) {
                // Custom bar height is reset to the full status bar height on every apply;
                // updateTopOffset may change it later.
                lp.height = getStatusBarHeight();
                customBar.setLayoutParams(lp);
            }

            customBar.setBackgroundColor(statusBarColor);
        }
        // The listener is created and attached once per helper; later applies keep it.
        if (uiVisibilityListener == null) {
            uiVisibilityListener = new SystemUiListener(this);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(uiVisibilityListener);
        }
    }

    private void applyMeizuStyle(ImmersionConfig config) {
        // 魅族：设置沉浸式状态栏和状态栏图标颜色
        try {
            Window window = activity.getWindow();
            // Translucent status is added here, whereas the standard path clears it on Lollipop
            // and above.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams winParams = window.getAttributes();

            Class insType = WindowManager.LayoutParams.class;
            // Both fields are read by reflection; where they are absent the exception skips
            // everything below, including the custom bar update, and is only printed.
            Field darkFlag = insType.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = insType.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // A static field, so null is passed as the instance.
            int bit = darkFlag.getInt(null);

            int oldFlags = meizuFlags.getInt(winParams);
            if (config.darkIcons) {
                // The dark-icon bit is set or cleared in the copied flags, which are then written
                // back and the attributes reapplied.
                oldFlags |= bit;
            } else {
                oldFlags &= ~bit;
            }

            meizuFlags.setInt(winParams, oldFlags);

            window.setAttributes(winParams);

            int statusBarColor = config.statusBarViewColor;
            // 1 表示使用默认背景色
            if (statusBarColor == 1) {
                statusBarColor = getImmersionBackgroundColor();
            }
            View customBar = ensureStatusBarView(config);
            if (customBar != null) {
                ViewGroup.LayoutParams lp = customBar.getLayoutParams();
                if (lp != null) {
                    lp.height = getStatusBarHeight();
                    customBar.setLayoutParams(lp);
                }

                customBar.setBackgroundColor(statusBarColor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确保状态栏存在（创建非系统状态栏或移除非系统状态栏）
     */
    private View ensureStatusBarView(@NonNull ImmersionConfig config) {
        // Pages without a custom bar never get a view, and an existing one is not removed on this
        // path.
        if (!config.hasCustomStatusBar) {
            // 没有配置自定义状态栏
            return null;
        }

        if (customStatusBarView != null) {
            // A cached bar is removed from the container and forgotten once the config hides it.
            if (!config.showStatusBarView) {
                container.removeView(customStatusBarView);
                customStatusBarView = null;
                return null;
            } else {
                return customStatusBarView;
            }
        }

        if (!config.showStatusBarView) {
            customStatusBarView = null;
            return null;
        }

        // The first request to show the bar creates it at full width and status bar height, tagged
        // and with the id hasCustomStatusBar looks for, and appends it to container.
        int statusBarHeight = getStatusBarHeight();
        View view = new View(activity);
        view.setTag(IMMERSION_VIEW_TAG);
        view.setId(AppResources.IdRes2.immersion_custom_statusbar_view);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        container.addView(view, lp);
        customStatusBarView = view;
        return customStatusBarView;
    }

    @SuppressLint("PrivateApi")
    private boolean setMiuiDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The flag value and setExtraFlags are looked up by reflection; any failure
                // returns false.
                Class miuiLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = miuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(miuiLayoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: a value equal to the mask sets the dark
                // bit, a value of 0 clears it.
                if (darkMode) {
                    //状态栏显示黑色文字
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //状态栏显示白色文字
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
