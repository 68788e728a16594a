package swan.router.embedded;

import app.scheme.ActionContext;

/**
 * reLaunch: the app starts over on the page; the pages shown before are forgotten.
 */
public class RelaunchAction extends RouteAction {
    public RelaunchAction(ActionContext context) {
        super(context);
    }

    @Override
    protected void open(String url) {
        context.frame.clearHistory();
        context.frame.loadUrl(url);
    }
}
