package app.component.components.canvas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.canvas.model.CanvasDrawParams;
import app.canvas.model.CanvasInsertParams;
import app.component.base.ComponentResult;
import app.component.container.ComponentManager;

/**
 * A page's canvas: a {@link CanvasView} laid in the page's component container where the page
 * puts it, drawing what the page sends.
 */
public class CanvasComponent {
    public final CanvasView canvasView;
    private CanvasInsertParams params;

    public CanvasComponent(Context context, CanvasInsertParams params) {
        this.canvasView = new CanvasView(context);
        this.params = params;
    }

    /**
     * Puts the canvas in its page.
     */
    public ComponentResult insert() {
        ViewGroup container = ComponentManager.getContainer(params.slaveId);
        if (container == null) {
            return new ComponentResult(1001, "insert: no page " + params.slaveId);
        }
        if (ComponentManager.getComponent(params) != null) {
            return new ComponentResult(1001, "insert: canvas " + params.canvasId + " exists");
        }
        apply(params);
        container.addView(canvasView, layoutParams(params));
        ComponentManager.addComponent(params, this);
        return ComponentResult.success();
    }

    /**
     * Moves, resizes, hides or shows the canvas as the params say.
     */
    public ComponentResult update(CanvasInsertParams params) {
        this.params = params;
        apply(params);
        canvasView.setLayoutParams(layoutParams(params));
        return ComponentResult.success();
    }

    public ComponentResult remove() {
        ViewGroup parent = (ViewGroup) canvasView.getParent();
        if (parent != null) {
            parent.removeView(canvasView);
        }
        ComponentManager.removeComponent(params);
        return ComponentResult.success();
    }

    /**
     * Hands the drawing to the view and tells the listener it is done (0).
     */
    public void draw(CanvasDrawParams drawParams, CanvasView.LayerTypeListener listener) {
        canvasView.pushLayers(drawParams.getOps(), drawParams.reserve);
        canvasView.postInvalidate();
        if (listener != null) {
            listener.onLayerTypeChanged(0);
        }
    }

    private void apply(CanvasInsertParams params) {
        canvasView.setHide(params.hidden);
        canvasView.setGesture(params.gestureEnabled);
        canvasView.setVisibility(params.hidden ? View.GONE : View.VISIBLE);
    }

    private static FrameLayout.LayoutParams layoutParams(CanvasInsertParams params) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(params.position.width, params.position.height);
        lp.leftMargin = params.position.left;
        lp.topMargin = params.position.top;
        return lp;
    }
}
