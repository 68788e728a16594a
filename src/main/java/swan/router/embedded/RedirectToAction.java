package swan.router.embedded;

import app.scheme.ActionContext;

/**
 * redirectTo: the page takes the place of the one shown.
 */
public class RedirectToAction extends RouteAction {
    public RedirectToAction(ActionContext context) {
        super(context);
    }

    @Override
    protected void open(String url) {
        context.frame.loadUrl(url);
        context.frame.clearHistory();
    }
}
