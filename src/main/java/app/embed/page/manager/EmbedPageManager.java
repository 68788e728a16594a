/*
 * Keeps one page stack per embed id, builds and removes pages through transactions, and forwards
 * configuration and lifecycle events to the stacked pages. Lookups and new transactions take the
 * embed id from the singleton's current embed view, while event dispatch takes the id as an
 * argument. A transaction edits the stack at once but queues show, hide and close tasks in the
 * shared pendingTasks queue. Commit runs those tasks in order, settles visibility with
 * showAllPages, then commits the view controller. Stack reads and writes lock on the manager
 * instance, and listeners are called outside that lock.
 */
package app.embed.page.manager;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.embed.page.PageState;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import app.AppConfig;
import app.swan.embed.SwanAppEmbedManager;
import app.page.fragment.AboutPage;
import app.page.fragment.AuthorityPage;
import app.page.fragment.CustomPage;
import app.page.fragment.PageContext;
import app.page.fragment.PluginPage;
import app.page.fragment.RunningInfoPage;
import app.page.fragment.SettingsPage;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;
import app.log.SwanLog;
import app.core.page.InterceptRequest;
import app.core.page.PageConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Swan App 同层渲染场景下的页面管理器
 * 按 embedId 维护各自的页面栈，并向栈内页面分发生命周期
 */
public final class EmbedPageManager implements ComponentHolder {

    private static final String TAG = "SwanAppEmbedPageManager";

    private static final boolean DEBUG = AppConfig.DEBUG;


    /**
     * Page names that createPage routes to CustomPage; matching is an exact, case-sensitive set
     * lookup.
     */
    private static final Set<String> ALLOWED_PAGES;

    static {
        ALLOWED_PAGES = new HashSet<>();
        ALLOWED_PAGES.add("adLanding");
        ALLOWED_PAGES.add("wxPay");
        ALLOWED_PAGES.add("default_webview");
        ALLOWED_PAGES.add("allianceLogin");
        ALLOWED_PAGES.add("web_mode");
        ALLOWED_PAGES.add("allianceChooseAddress");
        ALLOWED_PAGES.add("qrCodePay");
    }

    /**
     * Tasks queued by any transaction of this manager and drained in FIFO order by commitChanges,
     * so tasks left by an uncommitted transaction run at the next commit of any transaction.
     */
    private Queue<Runnable> pendingTasks;
    /**
     * Maps embed id to its page stack, with the bottom page at index 0 and the top page last; a
     * DESTROY dispatch stores null for the id, which every reader treats like an absent stack.
     */
    private LinkedHashMap<String, ArrayList<PageContext>> pageLists;

    /**
     * Copy-on-write, so addPage and popPages can iterate it while listeners are added or removed
     * elsewhere.
     */
    private List<PageListener> listeners;

    public EmbedPageManager() {
        this.pendingTasks = new LinkedList<>();
        this.pageLists = new LinkedHashMap<>();
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public <T extends PageContext> T findPageByClass(Class<T> c) {
        // Every lookup resolves the stack through the embed view that is current when it is
        // called.
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return null;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList) {
                return null;
            }

            if (c != null) {
                for (int i = pageContextList.size() - 1; i >= 0; i--) {
                    PageContext fragment = pageContextList.get(i);
                    // Compares runtime classes for equality, so a subclass of c doesn't match; the
                    // search runs from the top down, and a null c gives null.
                    if (fragment.getClass() == c) {
                        return (T) fragment;
                    }
                }
            }
            return null;
        }
    }

    @Override
    public SwanAppWebFragment findNormalPage() {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return null;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList) {
                return null;
            }

            // Walks from the top down and returns the topmost SwanAppWebFragment, subclasses
            // included.
            for (int i = pageContextList.size() - 1; i >= 0; i--) {
                PageContext fragment = pageContextList.get(i);
                if (fragment instanceof SwanAppWebFragment) {
                    return (SwanAppWebFragment) fragment;
                }
            }
            return null;
        }
    }

    @Override
    public PageContext getPage(int index) {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return null;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList) {
                return null;
            }
            // The index counts from the bottom, so 0 is the first page pushed and getPageCount() -
            // 1 is the top; any index out of range gives null.
            if (pageContextList.isEmpty() || index < 0) {
                return null;
            }
            if (index < pageContextList.size()) {
                return pageContextList.get(index);
            }
            return null;
        }
    }

    /**
     * Scans bottom up, so the lowest visible web page is returned, not the top one.
     */
    @Override
    public SwanAppWebFragment findVisiblePage() {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return null;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList) {
                return null;
            }

            if (pageContextList.isEmpty()) {
                return null;
            }

            int size = pageContextList.size();
            for (int i = 0; i < size; i++) {
                PageContext page = pageContextList.get(i);
                // Visibility is tested before type, so a visible non-web page is skipped and the
                // search goes on upward.
                if (page.isVisible() && page instanceof SwanAppWebFragment) {
                    return (SwanAppWebFragment) page;
                }
            }
            return null;
        }
    }

    @Override
    public void addListener(@Nullable PageListener listener) {
        // A listener added twice is stored twice and notified twice; removeListener drops only its
        // first occurrence.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(@Nullable PageListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public PageTransaction beginTransaction() {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            // Without an embed view, callers get an EmptyTransaction instead of null.
            return new EmptyTransaction();
        }
        // The empty page name makes commitChanges skip discardPage.
        return new EmbedTransaction("", embedView);
    }

    @Override
    public PageTransaction beginTransactionFor(String page) {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return new EmptyTransaction();
        }
        // The given name is passed to SwanAppWebFragment.discardPage when this transaction
        // commits, unless it is empty.
        return new EmbedTransaction(page, embedView);
    }

    @Override
    public int getPageCount() {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return 0;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList) {
                return 0;
            }
            return pageContextList.size();
        }
    }

    @Override
    public @NonNull
    PageContainerType getType() {
        return PageContainerType.EMBED;
    }

    @Override
    public PageContext getTopPage() {
        SwanAppEmbedView embedView = SwanAppEmbedManager.getInstance().getEmbedView();
        if (null == embedView) {
            return null;
        }
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedView.getEmbedId());
            if (null == pageContextList || pageContextList.isEmpty()) {
                return null;
            }
            // The top is the last element, the page most recently added.
            return pageContextList.get(pageContextList.size() - 1);
        }
    }

    @Override
    public void dispatchConfigurationChanged(String embedId, Configuration newConfig) {
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedId);
            if (null == pageContextList || pageContextList.isEmpty()) {
                return;
            }
            // Every page is notified, from the top down, while the manager lock is held.
            for (int i = pageContextList.size() - 1; i >= 0; i--) {
                PageContext fragment = pageContextList.get(i);
                fragment.getCallback().onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public void dispatchPageState(String embedId, PageState pageState) {
        synchronized (this) {
            ArrayList<PageContext> pageContextList = pageLists.get(embedId);
            if (null == pageContextList || pageContextList.isEmpty()) {
                return;
            }
            // size holds the top index, not the count; with three pages it is 2.
            int size = pageContextList.size() - 1;
            PageContext topPage = pageContextList.get(size);
            // START and STOP reach every page from the bottom up, RESUME and PAUSE reach only the
            // top page, and DESTROY tears pages down from the top. Example: with stack [A, B, C],
            // RESUME calls only C's onResume, while STOP calls A, then B, then C.
            switch (pageState) {
                case START:
                    for (int i = 0; i <= size; i++) {
                        pageContextList.get(i).getCallback().onStart();
                    }
                    break;
                case RESUME:
                    topPage.getCallback().onResume();
                    break;
                case PAUSE:
                    topPage.getCallback().onPause();
                    break;
                case STOP:
                    for (int i = 0; i <= size; i++) {
                        pageContextList.get(i).getCallback().onStop();
                    }
                    break;
                case DESTROY:
                    for (int i = size; i >= 0; i--) {
                        ErrorCallback callback = pageContextList.get(i).getCallback();
                        // Inactive callbacks are skipped; each active one gets pause, stop,
                        // detach, destroy and release in that order.
                        if (callback.isActive()) {
                            callback.onPause();
                            callback.onStop();
                            callback.detachView();
                            callback.onDestroy();
                            callback.release();
                        }
                    }
                    // Stores null instead of removing the key, so the id keeps its place in the
                    // map; a later addPage for that id builds a new list.
                    pageLists.put(embedId, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Swan 同层渲染场景下维护的事务
     */
    public class EmbedTransaction implements PageTransaction {
        private static final int INITIAL_FLAG = 1;

        /**
         * Obtained from the embed view in the constructor; every view add, remove, show and hide
         * of this transaction goes through it.
         */
        private PageViewController viewController;

        private String pageName;
        /**
         * Captured once: stack edits use this id even if the current embed view changes, while
         * getTopPage, getPage, getPageCount and findVisiblePage read the current view's id.
         */
        private String embedId;

        public EmbedTransaction(@NonNull String page, SwanAppEmbedView embedView) {
            this.pageName = page;
            this.embedId = embedView.getEmbedId();
            this.viewController = embedView.createPageHelper();
        }

        @Override
        public PageTransaction pushPage(String appPage, InterceptRequest interceptRequest) {
            return pushPageAnimated(appPage, interceptRequest, false);
        }

        @Override
        public PageTransaction pushPageAnimated(String pageName, InterceptRequest interceptRequest, boolean animated) {
            return createPage(pageName, interceptRequest, animated, false);
        }

        @Nullable
        @Override
        public PageTransaction createPage(String pageName, InterceptRequest interceptRequest, boolean animated,
                                          boolean isFloating) {
            PageContext pageContext = null;
            if ("about".equals(pageName)) {
                pageContext = AboutPage.create(PageContainerType.EMBED);
            } else if ("authority".equals(pageName)) {
                pageContext = AuthorityPage.create(PageContainerType.EMBED);
            } else if ("pluginFunPage".equals(pageName)) {
                pageContext = PluginPage.create(PageContainerType.EMBED, interceptRequest.pluginId,
                        interceptRequest.pageUrl);
            } else if (isAllowedPage(pageName)) {
                pageContext = CustomPage.create(PageContainerType.EMBED, interceptRequest, pageName);
            } else if (TextUtils.equals("settings", pageName)) {
                pageContext = SettingsPage.create(PageContainerType.EMBED);
            } else if ("normal".equals(pageName)) {
                // The normal and light_frame branches build the same PageConfig from the request
                // and differ only in the fragment class they create.
                PageConfig pageConfig =
                        new PageConfig.PageConfigBuilder()
                                .setAppId(interceptRequest.appId)
                                .setPageUrl(interceptRequest.pageUrl)
                                .setPluginId(interceptRequest.pluginId)
                                .setAnimated(animated)
                                .setFrameType(interceptRequest.frameType)
                                .setNavigationStyle(interceptRequest.navigationStyle)
                                .setFrameConfig(interceptRequest.frameConfig)
                                .setLaunchParams(interceptRequest.launchParams)
                                .build();

                SwanAppWebFragment nativePage =
                        SwanAppWebFragment.create(PageContainerType.EMBED, pageConfig);
                nativePage.isFloating = isFloating;
                pageContext = nativePage;
            } else if ("light_frame".equals(pageName)) {
                PageConfig pageConfig =
                        new PageConfig.PageConfigBuilder()
                                .setAppId(interceptRequest.appId)
                                .setPageUrl(interceptRequest.pageUrl)
                                .setPluginId(interceptRequest.pluginId)
                                .setAnimated(animated)
                                .setFrameType(interceptRequest.frameType)
                                .setNavigationStyle(interceptRequest.navigationStyle)
                                .setFrameConfig(interceptRequest.frameConfig)
                                .setLaunchParams(interceptRequest.launchParams)
                                .build();

                SwanAppLightFrameWebFragment lightFrameFragment =
                        SwanAppLightFrameWebFragment.newInstance(PageContainerType.EMBED, pageConfig);
                pageContext = lightFrameFragment;
            } else if ("running_info".equals(pageName)) {
                pageContext = RunningInfoPage.create(PageContainerType.EMBED);
            }

            if (pageContext != null) {
                return addPage(pageContext);
            } else {
                return null;
            }
        }

        @Override
        public PageTransaction removePage(int position) {
            synchronized (EmbedPageManager.this) {
                ArrayList<PageContext> pageContextList = pageLists.get(embedId);
                if (null == pageContextList || pageContextList.isEmpty()) {
                    return this;
                }
                int size = pageContextList.size();
                if (position >= 0 && position < size) {
                    PageContext theFloating = pageContextList.remove(position);
                    viewController.removePage(theFloating);
                }
            }
            return this;
        }

        @Override
        public PageTransaction removeInactivePages() {
            synchronized (EmbedPageManager.this) {
                ArrayList<PageContext> pageContextList = pageLists.get(embedId);
                if (null == pageContextList || pageContextList.isEmpty()) {
                    return this;
                }

                // The clone keeps the original indexes readable while the live list shrinks.
                ArrayList<PageContext> contexts = (ArrayList<PageContext>) pageContextList.clone();

                // Walks from the top down, so each remove(i) on the live list still matches
                // contexts.get(i); a bottom-up walk would shift the later indexes.
                for (int i = contexts.size() - 1; i >= 0; i--) {
                    if (!contexts.get(i).isVisible()) {
                        pageContextList.remove(i);
                        viewController.removePage(contexts.get(i));
                    }
                }
            }
            // Queued after the lock is released, when the stack holds only the remaining pages, so
            // the hide task sees the new top.
            scheduleHideTask();
            return this;
        }

        @Override
        public PageTransaction popPage() {
            return popPages(1);
        }

        @Override
        public PageTransaction addPage(PageContext pageContext) {
            if (pageContext == null) {
                return this;
            }

            // A page whose callback type isn't EMBED is logged and skipped, and this is still
            // returned.
            if (pageContext.getCallback().getType() != PageContainerType.EMBED) {
                SwanLog.error(TAG, "pushFragment type is illegal");
                return this;
            }

            synchronized (EmbedPageManager.this) {
                // Queued before the add so that scheduleShowTask's getTopPage sees the page being
                // covered, not the new one; its calls take the same monitor again, which Java
                // allows for the thread already holding it.
                scheduleShowTask(pageContext);

                ArrayList<PageContext> pageContextList = pageLists.get(embedId);
                if (null == pageContextList) {
                    pageContextList = new ArrayList<>();
                    pageLists.put(embedId, pageContextList);
                }
                pageContextList.add(pageContext);
            }
            // The view controller and the listeners are called after the lock is released.
            viewController.addPage(pageContext);
            for (PageListener listener : listeners) {
                if (listener != null) {
                    listener.onPageAdded(pageContext);
                }
            }
            return this;
        }

        @Override
        public PageTransaction popPages(int num) {
            synchronized (EmbedPageManager.this) {
                ArrayList<PageContext> pageContextList = pageLists.get(embedId);
                if (null == pageContextList || pageContextList.isEmpty()) {
                    return this;
                }

                ArrayList<PageContext> contexts = (ArrayList<PageContext>) pageContextList.clone();

                int size = contexts.size();
                int start = size - num;
                PageContext last = null;
                if (start >= 0 && num > 0) {
                    last = contexts.get(start);
                }
                // The loop stops at start or at index 0, whichever comes first, so a num larger
                // than the stack never reads below zero.
                for (int i = size - 1; i > start - 1 && i >= 0; i--) {
                    for (PageListener listener : listeners) {
                        if (listener != null) {
                            listener.onPageRemoved(contexts.get(i));
                        }
                    }
                    PageContext theFloating = contexts.get(i);
                    // Removes from the live list by index while reading from the clone; going from
                    // the top down keeps both lists' indexes equal.
                    pageContextList.remove(i);
                    viewController.removePage(theFloating);
                }
                // Queued before the hide task, so at commit the popped page is hidden before the
                // new top is made visible.
                pendingTasks.offer(new ClosePageTask(this, last));
            }
            scheduleHideTask();
            return this;
        }

        @Override
        public PageTransaction popAll() {
            ArrayList<PageContext> pageContextList = pageLists.get(embedId);
            if (null == pageContextList || pageContextList.isEmpty()) {
                return this;
            }
            // Pops as many pages as the stack holds at this moment.
            return popPages(pageContextList.size());
        }

        @Override
        public PageTransaction openNormalPage(InterceptRequest interceptRequest) {
            // Reuses the lowest visible web page of the current embed view by loading the request
            // into it; only when there is none is a new normal page pushed.
            SwanAppWebFragment webFragment = findVisiblePage();
            if (webFragment != null) {
                webFragment.loadPage(interceptRequest);
                return this;
            }
            return pushPage("normal", interceptRequest);
        }


        @Override
        public void showPage(PageContext from) {
            if (from == null) {
                return;
            }
            // Commits at once through the view controller, leaving pendingTasks and the stack
            // untouched; hidePage works the same way.
            viewController.showPage(from).commitNow();
        }

        @Override
        public void hidePage(PageContext from) {
            if (from == null) {
                return;
            }
            viewController.hidePage(from).commitNow();
        }

        @Override
        public void attachPages(List<PageContext> pageContextList) {
            if (pageContextList == null) {
                return;
            }
            // Each page is shown, and a single commitNow applies them all together; a null list
            // does nothing.
            for (int i = 0; i < pageContextList.size(); i++) {
                PageContext fragment = pageContextList.get(i);
                viewController.showPage(fragment);
            }
            viewController.commitNow();
        }

        @Override
        public PageTransaction setAnimation(int enterAnim, int exitAnim) {
            viewController.setAnimation(enterAnim, exitAnim);
            return this;
        }

        @Override
        public void commit() {
            commitChanges(false);
        }

        @Override
        public boolean commitImmediately() {
            return commitChanges(true);
        }

        private boolean commitChanges(boolean immediately) {
            // Discards the named page first, then runs every queued task in the order offered,
            // including tasks from other transactions of this manager. It then settles visibility
            // with showAllPages and returns the controller's commit result.
            if (!TextUtils.isEmpty(pageName)) {
                SwanAppWebFragment.discardPage(pageName);
            }
            while (!pendingTasks.isEmpty()) {
                if (pendingTasks.peek() != null) {
                    pendingTasks.poll().run();
                }
            }
            // 最后显示没有隐藏的页面
            showAllPages();
            // An immediate commit returns commitNow's result and a normal one returns
            // commitLater's; commit() ignores the value.
            return immediately ? viewController.commitNow() : viewController.commitLater();
        }

        private void scheduleHideTask() {
            // Collects pages from the top down and stops after the first non-floating page, which
            // is included. Example: [A, B floating, C floating] collects C, B, A, while [A, B, C
            // floating] collects C, B. An empty stack gives a null top and no pages.
            PageContext top = getTopPage();
            ArrayList<PageContext> pages = new ArrayList<>();
            int count = getPageCount();
            for (int i = count - 1; i >= 0; i--) {
                PageContext page = getPage(i);
                pages.add(getPage(i));
                if (!page.isFloating) {
                    break;
                }
            }
            pendingTasks.offer(new HidePagesTask(this, top, pages));
        }

        private void scheduleShowTask(PageContext pageContext) {
            PageContext top = getTopPage();
            ArrayList<PageContext> pages = new ArrayList<>();
            // A floating new page collects nothing, so the pages under it keep their state;
            // otherwise the same top-down walk collects the pages the new page will cover.
            if (!pageContext.isFloating) {
                int count = getPageCount();
                for (int i = count - 1; i >= 0; i--) {
                    PageContext page = getPage(i);
                    pages.add(page);
                    if (!page.isFloating) {
                        break;
                    }
                }
            }
            pendingTasks.offer(new ShowPagesTask(this, top, pageContext, pages));
        }

        private void showAllPages() {
            // The top page is always shown; walking down, each page is shown while the page just
            // above it is floating. Once a non-floating page is shown, startShow stays false and
            // every lower page is hidden. Example: [A, B, C floating] shows C and B and hides A,
            // while [A, B floating, C floating] shows all three.
            synchronized (EmbedPageManager.this) {
                ArrayList<PageContext> pages = pageLists.get(embedId);
                if (null == pages || pages.isEmpty()) {
                    return;
                }
                int count = pages.size();
                int i = count - 1;
                boolean startShow = false;
                // startPos stays at the top index, so only the top page takes the first branch.
                int startPos = count - 1;
                PageContext fragment;
                while (i >= 0) {
                    fragment = pages.get(i);
                    if (i >= startPos) {
                        if (DEBUG) {
                            String log = "show fragment i " + i + " ,size: " + count;
                        }
                        if (fragment != null) {
                            viewController.showPage(fragment);
                            startShow = fragment.isFloating;
                        }
                    } else if (fragment != null) {
                        if (startShow) {
                            viewController.showPage(fragment);
                            startShow = fragment.isFloating;
                        } else {
                            viewController.hidePage(fragment);
                        }
                    }
                    i--;
                }
            }
        }

        private boolean isAllowedPage(String pageName) {
            return ALLOWED_PAGES.contains(pageName);
        }
    }
}
