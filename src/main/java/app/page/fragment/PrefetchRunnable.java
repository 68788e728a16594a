/*
 * Triggers PrefetchHelper.execute each time this Runnable runs, on whatever thread runs it.
 */
package app.page.fragment;

import app.host.mini.apps.prefetch.PrefetchHelper;

public class PrefetchRunnable implements Runnable {

    private final PageContext pageContext;

    public PrefetchRunnable(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void run() {
        PrefetchHelper.execute();
    }
}
