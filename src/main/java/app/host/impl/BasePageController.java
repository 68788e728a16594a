package app.host.impl;

import org.json.JSONObject;

import app.host.api.PageEventSender;
import app.runtime.SwanApp;

/**
 * The host's page event sender: hands page info to {@link #handleNavigation}, favourite
 * operations to {@link #reportEvent} and their outcome to {@link #reportFlagEvent}.
 */
public abstract class BasePageController implements PageEventSender {

    @Override
    public void sendPageInfo(SwanApp swanApp, JSONObject jsonObject) {
        handleNavigation(swanApp, jsonObject);
    }

    @Override
    public void sendResult(String data, String isCancel, String id) {
        reportEvent(data, isCancel, id);
    }

    @Override
    public void sendStatus(String eventName, String data, boolean isNotify) {
        reportFlagEvent(eventName, data, isNotify);
    }

    /**
     * Page info of a kind this host takes no action on.
     */
    public void handleNavigation(SwanApp swanApp, JSONObject pageData) {
    }

    public abstract void reportEvent(String ukey, String op, String pageInfo);

    public abstract void reportFlagEvent(String ukey, String op, boolean result);
}
