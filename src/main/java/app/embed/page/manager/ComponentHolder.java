package app.embed.page.manager;

import androidx.annotation.Nullable;

import app.page.fragment.GuideConfigModel;

/**
 * The page stack of a mini-app frame.
 */
public interface ComponentHolder {

    /**
     * @return the page model at the top of the stack, or null when the top is no mini-app page
     */
    @Nullable
    GuideConfigModel getTopModel();

    /**
     * @return the page model shown now, or null
     */
    @Nullable
    GuideConfigModel getCurrentModel();

    /**
     * @return the page the runtime shows when it is of that type, else null
     */
    @Nullable
    default <T> T getComponent(Class<T> type) {
        Object page = app.runtime.SwanAppRuntime.getInstance().getCurrentPage();
        return type.isInstance(page) ? type.cast(page) : null;
    }
}
