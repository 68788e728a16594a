/*
 * Forwards every click on its view straight to PageContext's back handling, adding no checks of
 * its own.
 */
package app.page.fragment;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    private final PageContext pageContext;

    public BackClickListener(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onClick(View v) {
        pageContext.onBackClick();
    }
}
