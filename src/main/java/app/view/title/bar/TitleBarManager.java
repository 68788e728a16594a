package app.view.title.bar;

import app.runtime.SwanAppRuntime;
import app.title.holder.TitleBarHolder;

/**
 * Finds the title bar of the page shown now.
 */
public final class TitleBarManager {

    private TitleBarManager() {
    }

    /**
     * @return the page shown now when it has a title bar of its own, else null
     */
    public static TitleBarHolder getCurrent() {
        Object page = SwanAppRuntime.getInstance().getCurrentPage();
        return page instanceof TitleBarHolder ? (TitleBarHolder) page : null;
    }
}
