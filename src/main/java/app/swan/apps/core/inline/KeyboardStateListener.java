/*
 * Receives system keyboard height changes and hides from InlineInputController, which gets it
 * through setInputParams in InlineWidgetApi.focus, and relays them to the page as showKeyboard and
 * hideKeyboard results. When the last focus call asked for a confirm bar, it also drives
 * InlineWidgetManager: on each height change it installs the confirm listener and passes on the
 * height, and when the keyboard closes it hides the bar.
 */
package app.swan.apps.core.inline;

import app.platform.swan.core.api.result.ApiResult;
import app.swan.apps.core.inline.confirm.InlineWidgetManager;
import app.inlineinput.InlineInputController;
import app.home.launch.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键盘状态监听器
 */
public class KeyboardStateListener implements InlineInputController.KeyboardCallback {

    /**
     * 所属API
     */
    private final InlineWidgetApi widget;

    /**
     * KeyboardStateListener
     *
     * @param widget 所属API
     */
    public KeyboardStateListener(InlineWidgetApi widget) {
        this.widget = widget;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // The listener is registered again on every height change, so the manager holds this
        // widget's ConfirmEventListener. The manager gets the raw pixel height, while the page
        // gets it in dp.
        if (widget.isShowConfirmBar()) {
            InlineWidgetManager.getInstance().setListener(
                    widget.getConfirmEventListener()
            );
            InlineWidgetManager.getInstance().setKeyboardHeight(height);
        }

        JSONObject viewToShow = new JSONObject();
        try {
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.SHOW_KEYBOARD_EVENT);
            // Example: on a screen where pxToDp divides by 3, a height of 900 px is reported as
            // 300.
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
    public void onKeyboardHidden() {
        // Unlike InputEventListener.onHide, this does not consult the keyboardShowing flag, so
        // every system keyboard hide is reported.
        if (widget.isShowConfirmBar()) {
            InlineWidgetManager.getInstance().hide();
        }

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
}
