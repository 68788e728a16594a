/*
 * Routes a tap on one debug button to the LightFrameDebugger routine named by the action string
 * fixed at construction. The switchTab route also needs the navigator; the other routes use only
 * the callback and frame.
 */
package app.swan.lightframe;

import android.view.View;

import app.route.Navigator;
import app.route.SchemeCallback;
import app.swan.apps.core.framework.engine.AppFrame;

/**
 * 小程序 Light Frame Debugger Button点击监听器
 */
public class DebugButtonListener implements View.OnClickListener {
    /**
     * Must be one of the four names handled in onClick; any other value makes every click do
     * nothing.
     */
    public final String action;
    public final SchemeCallback callback;
    public final AppFrame frame;
    public final Navigator navigator;

    public DebugButtonListener(String action, SchemeCallback callback, AppFrame frame, Navigator navigator) {
        this.action = action;
        this.callback = callback;
        this.frame = frame;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        // The cases match LightFrameDebugger's NAVIGATE_TO, REDIRECT_TO, RELAUNCH and SWITCH_TAB,
        // which addNavButton passes as both label and action, so each generated button reaches a
        // case.
        switch (action) {
            case "navigateTo":
                LightFrameDebugger.navigateTo(callback, frame);
                break;
            case "redirectTo":
                LightFrameDebugger.redirectTo(callback, frame);
                break;
            case "relaunch":
                LightFrameDebugger.relaunch(callback, frame);
                break;
            case "switchTab":
                LightFrameDebugger.switchTab(callback, frame, navigator);
                break;
        }
    }
}
