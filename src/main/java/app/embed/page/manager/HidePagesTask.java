/*
 * Runs at commit after pages were removed. topPage is the new top, and pages runs from it down to
 * the first non-floating page. Clears the top's pendingFloating, calls setFloating(true) on each
 * collected page whose isFloatingPage() is false, then makes the top visible; a null top, from an
 * empty stack, does nothing.
 */
package app.embed.page.manager;

import app.page.fragment.PageContext;

import java.util.ArrayList;

/**
 * 页面移除后恢复新栈顶及其下方页面的状态
 */
public class HidePagesTask implements Runnable {
    final EmbedPageManager.EmbedTransaction transaction;
    final PageContext topPage;
    final ArrayList pages;

    public HidePagesTask(EmbedPageManager.EmbedTransaction topPage, PageContext top,
                                ArrayList<PageContext> pages) {
        this.transaction = topPage;
        this.topPage = top;
        this.pages = pages;
    }

    @Override
    public void run() {
        if (topPage != null) {
            topPage.pendingFloating = false;

            for (int i = pages.size() - 1; i >= 0; i--) {
                if (!((PageContext)pages.get(i)).isFloatingPage()) {
                    ((PageContext)pages.get(i)).setFloating(true);
                }
            }
            topPage.setVisible(true);
        }
    }
}
