/*
 * Forwards events from the custom keyboard popup to the mini app as customInput, showKeyboard and
 * hideKeyboard results on the widget's current callback id. InlineWidgetApi creates one per
 * instance and passes it to showPopupForType, directly or through FocusWebViewRunnable. The hide
 * path reads and clears the widget's keyboardShowing flag, which blur sets, so the handlers depend
 * on the order in which blur and popup dismissal occur.
 */
package app.swan.apps.core.inline;

import androidx.annotation.Nullable;

import app.platform.swan.core.api.result.ApiResult;
import app.ui.keyboard.KeyboardPopup;
import app.home.launch.ScreenUtils;

import org.jetbrains.annotations.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义键盘事件回调
 */
public class InputEventListener implements KeyboardPopup.KeyboardListener {

    /**
     * 容器
     */
    private final InlineWidgetApi widget;

    /**
     * InputEventListener
     * @param widget 容器
     */
    public InputEventListener(InlineWidgetApi widget) {
        this.widget = widget;
    }

    @Override
    public void onKeyPressed(String inputText) {
        logEvent("onInput", "inputText: " + inputText);

        JSONObject viewToShow = new JSONObject();
        try {
            // Example: pressing "7" sends {"eventName":"customInput","type":"input","value":"7"}.
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.CUSTOM_INPUT_EVENT);
            viewToShow.put(InlineWidgetApi.TYPE_PROPERTY_KEY, InlineWidgetApi.INPUT_TYPE);
            viewToShow.put(InlineWidgetApi.VALUE_KEY, inputText);
        } catch (JSONException e) {
            //ignore
        }
        // Every key press produces a separate callback invocation; the page assembles the text
        // from these events.
        widget.invokeCallback(widget.getCallbackId(), new ApiResult(
                InlineWidgetApi.CODE_SUCCESS,
                InlineWidgetApi.getOkMessage(),
                viewToShow
        ));
    }

    @Override
    public void onDeletePressed() {
        logEvent("onDeletePressed", null);

        JSONObject viewToShow = new JSONObject();
        try {
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.CUSTOM_INPUT_EVENT);
            viewToShow.put(InlineWidgetApi.TYPE_PROPERTY_KEY, InlineWidgetApi.DELETE_TYPE);
            // Putting null removes "value" under org.json, so a delete sends only
            // {"eventName":"customInput","type":"delete"}.
            viewToShow.put(InlineWidgetApi.VALUE_KEY, null);
        } catch (JSONException e) {
            // ignore
        }
        widget.invokeCallback(widget.getCallbackId(),
                new ApiResult(
                        InlineWidgetApi.CODE_SUCCESS,
                        InlineWidgetApi.getOkMessage(),
                        viewToShow
                )
        );
    }

    @Override
    public void onShow(int height) {
        logEvent("onKeyboardShow", "height: " + height);

        JSONObject viewToShow = new JSONObject();
        try {
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.SHOW_KEYBOARD_EVENT);
            // The popup reports its height in pixels; it is converted to dp, the unit the page
            // uses for the positions it passes to focus.
            viewToShow.put(InlineWidgetApi.KEYBOARD_HEIGHT_KEY, ScreenUtils.pxToDp(height));
        } catch (JSONException e) {
            // ignore
        }

        widget.invokeCallback(
                widget.getCallbackId(),
                new ApiResult(
                        InlineWidgetApi.CODE_SUCCESS,
                        InlineWidgetApi.getOkMessage(),
                        viewToShow
                )
        );
    }

    @Override
    public void onHide() {
        logEvent("onKeyboardHide", null);

        // The flag is set when blur dismisses an open popup. That one hide is swallowed and the
        // flag cleared, so the page gets no hideKeyboard event for a blur it asked for itself.
        if (widget.isKeyboardShowing()) {
            widget.setKeyboardShowing(false);
            return;
        }

        // The flag is cleared on this path too, so after any hide it is false.
        widget.setKeyboardShowing(false);

        JSONObject viewToShow = new JSONObject();
        try {
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.HIDE_KEYBOARD_EVENT);
        } catch (JSONException e) {
            // ignore
        }

        widget.invokeCallback(
                widget.getCallbackId(),
                new ApiResult(
                        InlineWidgetApi.CODE_SUCCESS,
                        InlineWidgetApi.getOkMessage(),
                        viewToShow
                )
        );
    }

    /**
     * 记录键盘回调事件；当前不做任何处理
     *
     * @param logTag 标示
     * @param logMsg 日志消息
     */
    private void logEvent(@NotNull String logTag, @Nullable String logMsg) {
    }
}
