/*
 * Connects a mini app's inline input widget to native keyboards. focus reads the input rectangle
 * and options from JSON, stores them on this object and hands them to InlineInputController. It
 * then either simulates a tap on the input, shows a custom keyboard popup, or reports a keyboard
 * that is already open. blur scrolls the page back and dismisses the custom popup and the confirm
 * bar. The fields that focus sets (callback id, input type, confirm-bar flag, page, context) are
 * read by the listener and runnable classes, which send every event to the most recent callback
 * id, so focus must run before them.
 */
package app.swan.apps.core.inline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.AppResources;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanAppRuntime;
import app.swan.apps.core.inline.confirm.InlineWidgetManager;
import app.inlineinput.InlineInputController;
import app.log.SwanLog;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.game.factory.SwanServiceLocator;
import app.ui.keyboard.KeyboardPopup;
import app.home.launch.ScreenUtils;
import app.storage.StatusBarUtil;
import swan.api.annotation.ApiMethod;
import app.context.AppContextProvider;
import com.baidu.baike.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>内嵌小挂件API
 */
public class InlineWidgetApi extends SwanBaseApi {

    /**
     * 聚焦 API 名称
     */
    public static final String FOCUS_NAME = "focus";

    /**
     * 聚焦白名单
     */
    public static final String FOCUS_WHITELIST_NAME = "swanAPI/focus";

    /**
     * 失焦 API 名称
     */
    public static final String BLUR_NAME = "blur";

    /**
     * 失焦白名单
     */
    public static final String BLUR_WHITELIST_NAME = "swanAPI/blur";

    /**
     * 组件id key
     */
    public static final String COMPONENT_ID_KEY = "componentId";

    /**
     * 位置参数 key
     */
    public static final String POSITION_KEY = "position";

    /**
     * 距离文档左侧的距离
     */
    public static final String LEFT_KEY = "left";

    /**
     * 距离文档顶部的距离
     */
    public static final String TOP_KEY = "top";

    /**
     * 输入区域宽度
     */
    public static final String WIDTH_KEY = "width";

    /**
     * 输入区域顶部偏移量
     */
    public static final String OFFSET_TOP_KEY = "offsetTop";

    /**
     * input类型
     */
    public static final String TYPE_KEY = "type";

    /**
     * input光标间距
     */
    public static final String CURSOR_SPACING_KEY = "cursorSpacing";

    /**
     * confirm 类型参数 key
     */
    public static final String CONFIRM_TYPE_KEY = "confirmType";

    /**
     * 调整位置参数 key
     */
    public static final String ADJUST_POSITION_KEY = "adjustPosition";

    /**
     * 自动聚焦参数 key
     */
    public static final String AUTOFOCUS_KEY = "autofocus";

    /**
     * 是否显示完成栏
     */
    public static final String SHOW_CONFIRM_BAR_KEY = "showConfirmBar";

    /**
     * 高度参数 key
     */
    public static final String HEIGHT_KEY = "height";

    /**
     * 文本输入类型
     */
    public static final String TEXT_KEY = "text";

    /**
     * 事件名称 key
     */
    public static final String EVENT_NAME_KEY = "eventName";

    /**
     * 键盘高度 key
     */
    public static final String KEYBOARD_HEIGHT_KEY = "keyboardHeight";

    /**
     * 输入类型 key
     */
    public static final String TYPE_PROPERTY_KEY = "type";

    /**
     * 输入值 key
     */
    public static final String VALUE_KEY = "value";

    /**
     * 录入动作
     */
    public static final String INPUT_TYPE = "input";

    /**
     * 删除动作
     */
    public static final String DELETE_TYPE = "delete";

    /**
     * 自定义键盘输入事件
     */
    public static final String CUSTOM_INPUT_EVENT = "customInput";

    /**
     * 键盘显示事件
     */
    public static final String SHOW_KEYBOARD_EVENT = "showKeyboard";

    /**
     * 键盘收起事件
     */
    public static final String HIDE_KEYBOARD_EVENT = "hideKeyboard";

    /**
     * 完成按钮点击事件
     */
    public static final String CONFIRM_EVENT = "confirm";

    /**
     * 成功状态码
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * 日志标签
     */
    public static final String LOG_TAG = "InlineWidgetV2Api";

    /**
     * 键盘回调日志前缀
     */
    public static final String CALLBACK_LABEL_TEXT = "\u3010KeyboardCallback\u3011";

    /**
     * 聚焦 webview API 名称
     */
    public static final String FOCUS_WEBVIEW_NAME = "focusWebview";

    /**
     * 成功提示文案
     */
    public static String OK_MESSAGE = AppContextProvider.getAppContext().getString(R.string.united_scheme_err_message_ok);

    /**
     * 聚焦 webview 白名单
     */
    public static final String FOCUS_WEBVIEW_WHITELIST_NAME = "swanAPI/focusWebview";

    /**
     * 输入区域高度
     */
    public int widgetHeight;

    /**
     * 组件id
     */
    public String componentId;

    /**
     * 键盘类型
     */
    public String inputType;

    /**
     * 键盘总高度
     */
    public int keyboardTotalHeight;

    /**
     * 光标间距
     */
    public int cursorSpacing;

    /**
     * 失焦时自定义键盘是否正在显示
     */
    public boolean keyboardShowing;

    /**
     * 自定义键盘输入监听
     */
    public KeyboardPopup.KeyboardListener mInputEventListener = new InputEventListener(this);

    /**
     * 监听键盘显示隐藏状态
     */
    public InlineInputController.KeyboardCallback mKeyboardStateListener = new KeyboardStateListener(this);

    /**
     * 是否显示完成栏
     */
    public boolean showConfirmBar;

    /**
     * 回调名
     */
    public String callbackId;

    /**
     * 当前页面
     */
    public GuideConfigModel inputController;

    /**
     * context上下文
     */
    public Context context;

    /**
     * 小程序id
     */
    public String appId;

    /**
     * 完成按钮点击监听
     */
    public InlineWidgetManager.ConfirmListener confirmEventListener = new ConfirmEventListener(this);

    /**
     * 主线程Handler
     */
    public Handler mainHandler;

    /**
     * inline小挂件Api
     *
     * @param context 内容
     */
    public InlineWidgetApi(@NonNull SwanApiContext context) {
        // The three listener fields are created with this instance during construction, so each
        // one always reports through this object's current callbackId.
        super(context);
    }

    public GuideConfigModel getInputController() {
        return inputController;
    }

    public String getInputType() {
        return inputType;
    }

    public KeyboardPopup.KeyboardListener getInputEventListener() {
        return mInputEventListener;
    }

    public String getCallbackId() {
        return callbackId;
    }

    /**
     * True only between a blur that found the custom popup open and the next
     * InputEventListener.onHide, which reads and clears it.
     */
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isShowConfirmBar() {
        return showConfirmBar;
    }

    public InlineWidgetManager.ConfirmListener getConfirmEventListener() {
        return confirmEventListener;
    }

    public static String getOkMessage() {
        return OK_MESSAGE;
    }

    /**
     * Called only from InputEventListener.onHide, always with false.
     */
    public void setKeyboardShowing(boolean keyboardShowing) {
        this.keyboardShowing = keyboardShowing;
    }

    /**
     * 聚焦输入区域
     *
     * @param params 参数
     * @return 聚焦调用的结果
     */
    @ApiMethod(module = "NewInlineWidget", name = FOCUS_NAME, whitelistName = FOCUS_WHITELIST_NAME)
    public ApiResult focus(@NonNull JSONObject params) {
        // Returns 1001 when no app or activity is running and 202 when cb or position is missing;
        // otherwise it returns code 0 at once, and keyboard events arrive later through the stored
        // callback. callbackId is overwritten before position is checked, so a call that fails on
        // position still replaces it.
        Activity activity;
        JSONObject position;
        int posTop;
        int posLeft;
        int posWidth;
        int posHeight;
        int offsetTop;
        boolean adjustPosition;
        boolean autofocus;

        if (SwanApp.get() == null) {
            return new ApiResult(1001, "swan app is null");
        }

        activity = SwanAppController.getInstance().getActivity();
        if (activity == null) {
            return new ApiResult(1001, "swan app activity is null");
        }

        // "cb" names the JavaScript callback that every later event from the listeners uses.
        this.callbackId = params.optString("cb");
        if (TextUtils.isEmpty(this.callbackId)) {
            SwanLog.e(LOG_TAG, "callback is null");
            return new ApiResult(202, "callback is null");
        }

        position = params.optJSONObject(POSITION_KEY);
        if (position == null) {
            return new ApiResult(202, "position is null");
        }
        // Each coordinate is converted with dp2px, so all the tap and scroll arithmetic below is
        // in device pixels.
        posTop = ScreenUtils.dp2px((float) position.optDouble(TOP_KEY));
        posLeft = ScreenUtils.dp2px((float) position.optDouble(LEFT_KEY));
        posWidth = ScreenUtils.dp2px((float) position.optDouble(WIDTH_KEY));
        posHeight = ScreenUtils.dp2px((float) position.optDouble(HEIGHT_KEY));

        this.widgetHeight = posHeight;
        // optInt drops any fraction before the conversion, and a missing key gives 0.
        this.cursorSpacing = ScreenUtils.dp2px(params.optInt(CURSOR_SPACING_KEY));
        this.componentId = params.optString(COMPONENT_ID_KEY);
        // inputType defaults to "text" when the key is absent. Any other value is treated as a
        // custom keyboard, shown through showPopupForType here and dismissed in blur.
        this.inputType = params.optString(TYPE_KEY, TEXT_KEY);
        // Both flags are false when their keys are missing.
        adjustPosition = params.optBoolean(ADJUST_POSITION_KEY);
        autofocus = params.optBoolean(AUTOFOCUS_KEY);

        this.showConfirmBar = params.optBoolean(SHOW_CONFIRM_BAR_KEY);
        this.appId = SwanAppRuntime.getInstance().getAppId();

        this.context = SwanServiceLocator.getAppContext();
        this.inputController = InlineInputController.getInstance().getCurrentPage();

        // This registers mKeyboardStateListener together with the pixel geometry, so later system
        // keyboard height changes and hides reach KeyboardStateListener.
        InlineInputController.getInstance().setInputParams(
                posTop,
                this.widgetHeight,
                this.cursorSpacing,
                this.inputType,
                mKeyboardStateListener,
                adjustPosition,
                this.showConfirmBar
        );

        // Autofocus simulates a real touch at the centre of the input rectangle, so the page's own
        // input element receives focus.
        if (autofocus) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this.context);
            int titleBarHeight = activity.getResources().getDimensionPixelOffset(
                    AppResources.DimenRes2.aiapps_normal_base_action_bar_height
            );
            // Example: left 100, width 200, top 300 and height 80 px give a tap at (200, 340). On
            // a non-immersive page, a status bar of 60 and a title bar of 140 push y to 540,
            // because the rectangle is measured from the web content below those bars.
            int tapX = posLeft + posWidth / 2;
            int tapY = posTop + this.widgetHeight / 2;
            if (!inputController.isImmersionEnabled()) {
                tapY = tapY + statusBarHeight + titleBarHeight;
            }
            // When top lies past the root view's height, y is rebuilt from offsetTop instead, with
            // the same bar adjustment; x stays the same. Example: offsetTop 120 and height 80 give
            // 160, or 360 with the bars above.
            if (posTop < inputController.getRootView().getHeight()) {
                tapInput(tapX, tapY);
            } else {
                offsetTop = ScreenUtils.dp2px((float) position.optDouble(OFFSET_TOP_KEY));
                tapY = offsetTop + this.widgetHeight / 2;
                if (!inputController.isImmersionEnabled()) {
                    tapY = tapY + statusBarHeight + titleBarHeight;
                }
                // Either way exactly one tap is posted, before the bounds check that follows.
                tapInput(tapX, tapY);
            }

            // If the tap point lies outside the screen, a FocusWebViewRunnable is also posted.
            // Both runnables go to the same main-thread handler, so the focus step runs after the
            // tap.
            if (tapY < 0 || tapY > ScreenUtils.getScreenHeight(SwanAppController.getInstance().getActivity()) ||
                    tapX < 0 || tapX > ScreenUtils.getScreenWidth(this.context)
            ) {
                focusWebView();
            }
        } else {
            // Without autofocus, a non-text type shows its custom keyboard popup straight away,
            // wired to mInputEventListener.
            if (!TextUtils.equals(this.inputType, TEXT_KEY)) {
                InlineInputController.getInstance().showPopupForType(this.inputType, mInputEventListener);

                if (adjustPosition) {
                    // Scroll adjustment uses the fixed keyboard total height resource as the
                    // keyboard's size, together with the same top, height and cursor spacing that
                    // were passed to setInputParams.
                    this.keyboardTotalHeight = activity.getResources().getDimensionPixelOffset(
                            AppResources.DimenRes2.aiapps_keyboard_total_height
                    );
                    InlineInputController.getInstance().adjustScrollAsync(
                            posTop,
                            this.widgetHeight,
                            keyboardTotalHeight,
                            cursorSpacing
                    );
                }
            } else if (InlineInputController.getInstance().isKeyboardShown()) {
                // For a text input whose system keyboard is already shown, the showKeyboard event
                // is sent here with the controller's current keyboard height, instead of waiting
                // for KeyboardStateListener.
                JSONObject viewToShow = new JSONObject();
                try {
                    viewToShow.put(EVENT_NAME_KEY, SHOW_KEYBOARD_EVENT);
                    viewToShow.put(KEYBOARD_HEIGHT_KEY, InlineInputController.getInstance().getKeyboardHeight());
                } catch (JSONException e) {
                    // ignore
                }
                ApiResult apiResult = new ApiResult(CODE_SUCCESS, OK_MESSAGE, viewToShow);
                invokeCallback(callbackId, apiResult);
            }
        }

        // Code 0 is returned for every branch, including a text input with no keyboard shown,
        // where nothing else happens.
        return new ApiResult(CODE_SUCCESS);
    }

    /**
     * 失焦输入区域
     *
     * @param params 失焦参数
     * @return 失焦返回
     */
    @ApiMethod(module = "NewInlineWidget", name = BLUR_NAME, whitelistName = BLUR_WHITELIST_NAME)
    public ApiResult blur(@NonNull JSONObject params) {
        // Returns 1001 when no app is running, otherwise code 0.
        if (SwanApp.get() == null) {
            return new ApiResult(1001, "swan app is null");
        }

        // The type comes from blur's own params, not from the stored inputType. A missing key
        // yields "", which counts as a non-text type.
        String type = params.optString(TYPE_KEY);
        // Scrolling back is scheduled for every input type.
        InlineInputController.getInstance().scrollBackLater();
        if (!TextUtils.equals(type, TEXT_KEY)) {
            // Recording that the popup was open makes InputEventListener.onHide skip its
            // hideKeyboard event once, when the delayed dismissal arrives.
            if (InlineInputController.getInstance().isPopupShowing()) {
                this.keyboardShowing = true;
            }
            InlineInputController.getInstance().dismissPopupLater();
        }
        // Uses the confirm-bar flag stored by the latest focus call.
        if (showConfirmBar) {
            InlineWidgetManager.getInstance().hide();
        }

        return new ApiResult(CODE_SUCCESS);
    }

    /**
     * 聚焦webview
     */
    private void focusWebView() {
        // Nothing is posted if no page has been captured yet. The handler is built on the main
        // looper of the context that focus sets before calling this.
        if (this.inputController != null) {
            Runnable focusWebViewRunnable = new FocusWebViewRunnable(this);
            if (this.mainHandler == null) {
                this.mainHandler = new Handler(this.context.getMainLooper());
            }
            this.mainHandler.post(focusWebViewRunnable);
        }
    }

    /**
     * 点击对应区域
     *
     * @param x 横坐标
     * @param y 纵坐标
     */
    private void tapInput(float x, float y) {
        // This handler is shared with focusWebView, so the runnables posted by one focus call run
        // in the order they were posted.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(this.context.getMainLooper());
        }

        // The coordinates are screen pixels computed in focus.
        Runnable tapRunnable = new InputTapRunnable(this, x, y);
        mainHandler.post(tapRunnable);
    }

    @Override
    public String getModuleName() {
        // This name matches the module declared in both @ApiMethod annotations.
        return "NewInlineWidget";
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }
}
