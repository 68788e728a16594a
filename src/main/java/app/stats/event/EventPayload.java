package app.stats.event;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.launch.model.info.LaunchInfo;
import app.limit.AppLimitInfo;

/**
 * A statistic event of the running mini-app: what kind of app (from), which app, the launch it came
 * with and the limit (error) it reports.
 */
public class EventPayload {
    public String from;
    public String appId;
    public AppLimitInfo errorInfo;
    public LaunchInfo launchInfo;
    public String state;
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public EventPayload withErrorInfo(AppLimitInfo errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public EventPayload withLaunchInfo(LaunchInfo launchInfo) {
        this.launchInfo = launchInfo;
        return this;
    }

    public EventPayload withTypeName(String typeName) {
        this.from = typeName;
        return this;
    }

    public EventPayload withState(String state) {
        this.state = state;
        return this;
    }

    public EventPayload withAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("from", from);
            json.put("appid", appId);
            json.put("state", state);
            json.putOpt("sessionid", sessionId);
            if (launchInfo != null) {
                json.put("launchid", launchInfo.getLaunchId());
                json.put("source", launchInfo.getSource());
                if (TextUtils.isEmpty(appId)) {
                    json.put("appid", launchInfo.getAppId());
                }
            }
            if (errorInfo != null) {
                json.put("errcode", errorInfo.getLimitType() + "_" + errorInfo.getCode());
                json.put("msg", errorInfo.getMessage());
            }
        } catch (JSONException e) {
            // the keys are plain strings; nothing is left out
        }
        return json;
    }
}
