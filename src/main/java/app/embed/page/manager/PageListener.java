package app.embed.page.manager;

import app.page.fragment.PageContext;

/**
 * Told of each page an embedded view's page stack takes on or lets go.
 */
public interface PageListener {

    void onPageAdded(PageContext page);

    void onPageRemoved(PageContext page);
}
