package app.page.fragment;

import app.core.page.InterceptRequest;

/**
 * A page of a mini-app shown in the host: the page it was opened on and the web view that shows
 * it.
 */
public abstract class PageContext {

    /**
     * @return the page this one was opened on
     */
    public abstract InterceptRequest getFrameParams();

    /**
     * @return the id of the web view showing the page, "" for none
     */
    public abstract String getCurrentWebViewId();
}
