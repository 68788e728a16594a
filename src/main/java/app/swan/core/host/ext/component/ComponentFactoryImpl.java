package app.swan.core.host.ext.component;

import android.content.Context;
import app.engine.container.ContainerComponent;
import app.engine.frame.AppRuntimeFrame;
import app.host.api.ComponentFactory;
import app.host.component.HeaderComponent;
import app.host.component.RouteEvent;
import app.host.component.ViewComponent;

/**
 * The host's own ComponentFactory: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ComponentFactoryImpl implements ComponentFactory {
    @Override
    public ContainerComponent createDefaultComponent() {
        return null;
    }

    @Override
    public AppRuntimeFrame createViewComponent(Context container, int type) {
        return null;
    }

    @Override
    public ViewComponent createPanel(Context context) {
        return null;
    }

    @Override
    public ViewComponent createSidebar(Context context) {
        return null;
    }

    @Override
    public boolean isSupported(int type) {
        return false;
    }

    @Override
    public RouteEvent createRoute(Context context, int routeType) {
        return null;
    }

    @Override
    public ViewComponent createToolbar(Context context) {
        return null;
    }

    @Override
    public ViewComponent createFooter(Context context) {
        return null;
    }

    @Override
    public HeaderComponent createHeader(Context context) {
        return null;
    }

    @Override
    public ViewComponent createOverlay(Context context) {
        return null;
    }

    @Override
    public ViewComponent createBanner(Context context) {
        return null;
    }
}
