// Stand-in for the maker's mini-app SDK model com.baidu.swan.api.models.SwanAppLifecycleEvent: a
// lifecycle event of one mini-app (its id and the event's name, field a), with the details some
// events carry. The SDK itself is not served.
package com.baidu.swan.api.models;

import android.text.TextUtils;

public class SwanAppLifecycleEvent {
    public final String appId;
    /**
     * The event's name, such as "onAppExit".
     */
    public final String a;
    public boolean lightBackground;
    public boolean showCover;
    public boolean notifyChange;

    public SwanAppLifecycleEvent(String appId, String name) {
        this.appId = appId;
        this.a = name;
    }

    /**
     * @return whether the event has a name to dispatch by
     */
    public static boolean a(SwanAppLifecycleEvent event) {
        return isValid(event);
    }

    public static boolean isValid(SwanAppLifecycleEvent event) {
        return event != null && !TextUtils.isEmpty(event.a);
    }

    @Override
    public String toString() {
        return "SwanAppLifecycleEvent{appId=" + appId + ", name=" + a + "}";
    }
}
