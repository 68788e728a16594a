package app.embed.page.manager;

import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageState;

import app.page.fragment.GuideConfigModel;

/**
 * The page stack of a mini-app frame.
 */
public interface ComponentHolder {

    /**
     * @return a new change of the page stack, done on commit; a holder that keeps no stack of its
     *         own (it shows the runtime's current page) has nothing to change
     */
    default PageTransaction beginTransaction() {
        return new PageTransaction() {
            @Override
            public PageTransaction setCustomAnimations(int enterAnim, int exitAnim) {
                return this;
            }

            @Override
            public PageTransaction popAll() {
                return this;
            }

            @Override
            public PageTransaction pushPageAnimated(String pageName, app.core.page.InterceptRequest request,
                    boolean animated) {
                return this;
            }

            @Override
            public void commit() {
            }
        };
    }

    /**
     * Hands a configuration change on to the pages of that embedded view; a holder of no embedded
     * pages has none to tell.
     */
    default void dispatchConfigurationChanged(String embedId, Configuration newConfig) {
    }

    /**
     * Hands a lifecycle step of that embedded view on to its pages; a holder of no embedded pages
     * has none to tell.
     */
    default void dispatchPageState(String embedId, PageState pageState) {
    }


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
    /**
     * @return how many pages are held: the page in front, if any
     */
    default int getSize() {
        return getCurrentModel() == null ? 0 : 1;
    }

    /**
     * @return the page at that place (0: the page in front), or null
     */
    @Nullable
    default app.page.fragment.PageContext getComponent(int index) {
        return index == 0 ? getCurrentModel() : null;
    }

    @Nullable
    default <T> T getComponent(Class<T> type) {
        Object page = app.runtime.SwanAppRuntime.getInstance().getCurrentPage();
        return type.isInstance(page) ? type.cast(page) : null;
    }
}
