/*
 * Turns a click on the confirm bar's finish button into a result of {"eventName":"confirm"} sent
 * to the widget's current callback id. KeyboardStateListener installs it on InlineWidgetManager
 * when the last focus call asked for a confirm bar.
 */
package app.swan.apps.core.inline;

import app.platform.swan.core.api.result.ApiResult;
import app.swan.apps.core.inline.confirm.InlineWidgetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成按钮点击回调
 */
public class ConfirmEventListener implements InlineWidgetManager.ConfirmListener {

    /**
     * 容器
     */
    private final InlineWidgetApi widget;

    /**
     * ConfirmEventListener
     * @param widget 容器
     */
    public ConfirmEventListener(InlineWidgetApi widget) {
        this.widget = widget;
    }

    @Override
    public void onConfirm() {
        JSONObject viewToShow = new JSONObject();
        try {
            // If put throws, the exception is swallowed and the callback still fires, with an
            // object that lacks the event name.
            viewToShow.put(InlineWidgetApi.EVENT_NAME_KEY, InlineWidgetApi.CONFIRM_EVENT);
        } catch (JSONException e) {
            // ignore
        }
        // The callback id is read at click time, so the event goes to whichever callback the
        // latest focus call stored.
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
