package app.embed.page.manager;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.baike.R;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.embed.page.PageState;

import app.page.fragment.GuideConfigModel;
import app.page.fragment.PageContext;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;

/**
 * The page stack of a mini-app frame. The runtime's own holder keeps no stack: it holds the page
 * the runtime shows; an embedded view's frame holds its stack in EmbedPageManager.
 */
public interface ComponentHolder {

    /** How a page opened on top comes in, and how the page under it stays. */
    int ENTER_ANIM = R.anim.aiapps_slide_in_from_right;
    int EXIT_ANIM = R.anim.aiapps_hold;

    /**
     * @return a new change of the page stack, done on commit; a holder that keeps no stack of its
     *         own (it shows the runtime's current page) has nothing to change
     */
    default PageTransaction beginTransaction() {
        return new EmptyTransaction();
    }

    /**
     * @param page the name of the page the change discards on commit
     */
    default PageTransaction beginTransactionFor(String page) {
        return beginTransaction();
    }

    /**
     * @param page the name of the page the change discards on commit
     */
    default PageTransaction beginTransaction(String page) {
        return beginTransactionFor(page);
    }

    /**
     * @return the page model shown now, or null
     */
    @Nullable
    default GuideConfigModel getPage() {
        return getCurrentModel();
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

    default void addListener(@Nullable PageListener listener) {
    }

    default void removeListener(@Nullable PageListener listener) {
    }

    /**
     * @return the container the held pages are built for
     */
    @NonNull
    default PageContainerType getType() {
        return PageContainerType.FRAGMENT;
    }

    /**
     * @return how many pages are held: the page in front, if any
     */
    default int getPageCount() {
        return getCurrentModel() == null ? 0 : 1;
    }

    /**
     * @return the page at that place (0: the bottom), or null
     */
    @Nullable
    default PageContext getPage(int index) {
        return index == 0 ? getCurrentModel() : null;
    }

    @Nullable
    default PageContext getTopPage() {
        return getPage(getPageCount() - 1);
    }

    @Nullable
    default <T extends PageContext> T findPageByClass(Class<T> c) {
        return getComponent(c);
    }

    /**
     * @return the topmost normal web page, or null
     */
    @Nullable
    default SwanAppWebFragment findNormalPage() {
        return getComponent(SwanAppWebFragment.class);
    }

    /**
     * @return the lowest page shown, or null
     */
    @Nullable
    default SwanAppWebFragment findVisiblePage() {
        return findNormalPage();
    }

    /**
     * @return the page model at the top of the stack, or null when the top is no mini-app page
     */
    @Nullable
    default GuideConfigModel getTopModel() {
        PageContext top = getTopPage();
        return top instanceof GuideConfigModel ? (GuideConfigModel) top : null;
    }

    /**
     * @return the page model shown now, or null
     */
    @Nullable
    default GuideConfigModel getCurrentModel() {
        return getComponent(GuideConfigModel.class);
    }

    default int getSize() {
        return getPageCount();
    }

    /**
     * @return the page at that place counted from the top (0: the page in front), or null
     */
    @Nullable
    default PageContext getComponent(int index) {
        return getPage(getPageCount() - 1 - index);
    }

    /**
     * @return the page the runtime shows when it is of that type, else null
     */
    @Nullable
    default <T> T getComponent(Class<T> type) {
        Object page = app.runtime.SwanAppRuntime.getInstance().getCurrentPage();
        return type.isInstance(page) ? type.cast(page) : null;
    }
}
