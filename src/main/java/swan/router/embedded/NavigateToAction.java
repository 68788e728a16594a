package swan.router.embedded;

import app.scheme.ActionContext;

/**
 * navigateTo: the page opens over the one shown, which back returns to.
 */
public class NavigateToAction extends RouteAction {
    public NavigateToAction(ActionContext context) {
        super(context);
    }

    @Override
    protected void open(String url) {
        context.frame.loadUrl(url);
    }
}
