/*
 * Runs at commit after a push. previousPage is the top before the push, and pages are the ones it
 * covers, which is empty when the new page floats. The old top takes the new page's isFloating as
 * pendingFloating and is hidden if its callback reports shown, and a web fragment also gets
 * onShown. Each collected page whose callback isFloatingPage() is true gets setFloating(false).
 * The new page is always marked floating and visible, even when there is no previous page.
 */
package app.embed.page.manager;

import app.page.fragment.PageContext;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;

import java.util.ArrayList;

/**
 * 新页面入栈后更新原栈顶及其下方页面的状态，并显示新页面
 */
public class ShowPagesTask implements Runnable {
    final EmbedPageManager.EmbedTransaction transaction;
    final PageContext previousPage;
    final PageContext newPage;
    final ArrayList pages;

    public ShowPagesTask(EmbedPageManager.EmbedTransaction topPage, PageContext top,
                                PageContext newPage, ArrayList<PageContext> pages) {
        this.transaction = topPage;
        this.previousPage = top;
        this.newPage = newPage;
        this.pages = pages;
    }

    @Override
    public void run() {
        if (previousPage != null) {
            previousPage.pendingFloating = newPage.isFloating;
            if (previousPage.getCallback().isShown()) {
                previousPage.setVisible(false);
            }

            for (int i = pages.size() - 1; i >= 0; i--) {
                if (((PageContext)pages.get(i)).getCallback().isFloatingPage()) {
                    ((PageContext)pages.get(i)).setFloating(false);
                }
            }

            if (previousPage instanceof SwanAppWebFragment) {
                ((SwanAppWebFragment)previousPage).onShown();
            }
        }
        newPage.setFloating(true);
        newPage.setVisible(true);
    }
}
