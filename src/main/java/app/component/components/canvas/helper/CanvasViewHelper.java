package app.component.components.canvas.helper;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.canvas.model.CanvasInsertParams;
import app.component.components.canvas.CanvasComponent;
import app.component.container.ComponentManager;

/**
 * Finds the view of a page's canvas.
 */
public final class CanvasViewHelper {

    private CanvasViewHelper() {
    }

    /**
     * @return the view of the canvas the params name, or null when the page has no such canvas
     */
    public static CanvasView getView(CanvasInsertParams params) {
        Object component = ComponentManager.getComponent(params);
        return component instanceof CanvasComponent ? ((CanvasComponent) component).canvasView : null;
    }
}
