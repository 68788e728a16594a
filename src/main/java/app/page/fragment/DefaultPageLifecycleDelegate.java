package app.page.fragment;

import app.core.page.InterceptRequest;

/**
 * The page of a SwanFragmentPage made without one (as the system does when it restores a
 * fragment): it shows nothing, and its container is the fragment itself.
 */
public class DefaultPageLifecycleDelegate extends PageContext {
    private final InterceptRequest frameParams = new InterceptRequest();

    public DefaultPageLifecycleDelegate(SwanFragmentPage page) {
        mContainer = page;
    }

    @Override
    public InterceptRequest getFrameParams() {
        return frameParams;
    }

    @Override
    public String getCurrentWebViewId() {
        return "";
    }
}
