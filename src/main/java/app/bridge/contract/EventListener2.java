/*
 * Listener fed callback results and menu group messages.
 */
package app.bridge.contract;

import app.platform.mini.core.callback.result.CallbackResult;
import app.menu2.MenuGroup;

public interface EventListener2 {

    void onEvent(CallbackResult result);

    void onMessage(MenuGroup message);
}
