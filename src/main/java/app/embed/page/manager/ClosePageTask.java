/*
 * Runs at commit to hide the deepest page a pop removed and clear its floating flag; a null page,
 * as when nothing was popped, does nothing.
 */
package app.embed.page.manager;

import app.page.fragment.PageContext;

/**
 * 隐藏被弹出的页面
 */
public class ClosePageTask implements Runnable {
    final EmbedPageManager.EmbedTransaction transaction;
    final PageContext page;

    public ClosePageTask(EmbedPageManager.EmbedTransaction transaction, PageContext pageContext) {
        this.transaction = transaction;
        this.page = pageContext;
    }

    @Override
    public void run() {
        if (page != null) {
            page.setVisible(false);
            page.setFloating(false);
        }
    }
}
