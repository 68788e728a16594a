/*
 * Canvas view that replays lists of CanvasOp drawing operations, grouped into layers, on each
 * onDraw. pushLayers either replaces all layers or appends ops onto the last one, then posts a
 * LayerUpdateTask to the UI thread. That task calls refreshLayer and so updateLayerType, which
 * picks a software or hardware layer from the kinds of op present. Bitmap ops store their bitmaps
 * in bitmapCache while drawing; getCachedBitmap reads that cache and clearBitmapCache empties it.
 * The layer list is a CopyOnWriteArrayList, so iteration in onDraw and updateLayerType sees a
 * snapshot while pushLayers changes the list.
 */
package com.baidu.swan.apps.canvas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import lib.swan.core.impl.canvas.model.action.BitmapOp;
import app.canvas.ops.CanvasOp;
import app.canvas.ops.ClearRectOp;
import app.canvas.ops.DrawContext;
import app.canvas.ops.ShadowOp;
import app.home.launch.ThreadUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CanvasView extends AbsCanvasView {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Clears no Paint flags and sets flags 1 and 2, anti-aliasing and bitmap filtering, on every
     * paint used while the layers are drawn.
     */
    public DrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public int layerType = 0;
    public List<CanvasLayer> layers = new CopyOnWriteArrayList<>();

    public static class CanvasLayer {
        public static Interceptable $ic;
        /**
         * Ops replayed in order for this layer; after an appending pushLayers, this list is shared
         * with the previous layer.
         */
        public List<CanvasOp> actions;
        /**
         * Drawing state for this layer, reset before each replay; an appended layer shares it with
         * the layer it extends.
         */
        public DrawContext canvasContext;
        public transient FieldHolder $fh;

        public CanvasLayer() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext unInitObject = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
            }
        }

        public CanvasLayer(LayerUpdateTask layerUpdateTask) {
            this();
        }
    }

    public interface LayerTypeListener {
        void onLayerTypeChanged(int layerType);
    }

    public CanvasView(Context context) {
        this(context, null);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65536, unInitObject);
            }
        }
    }

    /**
     * Static entry point so that LayerUpdateTask can reach the private updateLayerType.
     */
    public static void refreshLayer(CanvasView canvasView) {
        canvasView.updateLayerType();
    }

    private void updateLayerType() {
        Interceptable interceptable = $ic;
        if (!(interceptable != null && interceptable.invokeV(65540, this) != null)) {
            int newLayerType = this.layerType;
            if (this.layers.size() > 0) {
                // shadows need a software layer, clear-rect ops a hardware layer
                for (CanvasLayer canvasLayer : this.layers) {
                    if (canvasLayer == null) {
                        continue;
                    }
                    for (CanvasOp canvasOp : canvasLayer.actions) {
                        if (canvasOp instanceof ClearRectOp) {
                            newLayerType = 2;
                        } else if (canvasOp instanceof ShadowOp) {
                            newLayerType = 1;
                            break;
                        }
                    }
                }
            }
            // setLayerType is called only when the type changes, so repeated refreshes with the
            // same ops skip the call.
            if (getLayerType() != newLayerType) {
                setLayerType(newLayerType, null);
            }
        }
    }

    /**
     * Drops every bitmap that BitmapOps stored during drawing; getCachedBitmap returns null for
     * them until the next onDraw refills the cache.
     */
    public void clearBitmapCache() {
        Interceptable interceptable = $ic;
        if (!(interceptable != null && interceptable.invokeV(1048578, this) != null)) {
            synchronized (this) {
                this.bitmapCache.clear();
            }
        }
    }

    public DrawContext getCanvasContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (DrawContext) result.objValue;
            }
        }
        // Returns the context of the most recently added layer, or null when nothing has been
        // pushed. After an appending push, that is the context shared with the layer it extended.
        if (this.layers.size() <= 0) {
            return null;
        }
        List<CanvasLayer> list = this.layers;
        return list.get(list.size() - 1).canvasContext;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, canvas) != null) {
            return;
        }
        super.onDraw(canvas);
        if (this.layers.size() > 0) {
            // The canvas state is saved before the draw filter is set and restored afterwards, so
            // the filter and any canvas changes made by ops do not carry over to later drawing.
            int save = canvas.save();
            canvas.setDrawFilter(this.drawFilter);
            for (CanvasLayer canvasLayer : this.layers) {
                if (canvasLayer == null) {
                    continue;
                }
                List<CanvasOp> list = canvasLayer.actions;
                DrawContext drawContext = canvasLayer.canvasContext;
                // Resetting once per layer makes every frame replay from the same starting state,
                // since the same context object is reused on each draw.
                drawContext.reset();
                for (CanvasOp canvasOp : list) {
                    canvasOp.draw(drawContext, canvas);
                    // After a BitmapOp draws, its bitmaps are stored in bitmapCache under keys
                    // that the op chooses.
                    if (canvasOp instanceof BitmapOp) {
                        ((BitmapOp) canvasOp).putBitmaps(this.bitmapCache);
                    }
                }
            }
            if (canvas.getSaveCount() > 0) {
                canvas.restoreToCount(save);
            }
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // When interceptTouchEvent is set, the event is consumed and View's handling is skipped;
        // otherwise View decides.
        return (!(interceptable != null && (result = interceptable.invokeL(1048581, this, motionEvent)) != null)) ? isInterceptTouchEvent() || super.onTouchEvent(motionEvent) : result.booleanValue;
    }

    public void pushLayers(List<CanvasOp> ops, boolean append) {
        Interceptable interceptable = $ic;
        if (!(interceptable != null && interceptable.invokeLZ(1048577, this, ops, append) != null) && ops != null && !this.layers.contains(ops)) {
            // Without append, every existing layer is dropped, so the new ops become the only
            // layer.
            if (!append) {
                this.layers.clear();
            }
            int size = this.layers.size();
            // Append only takes effect when a layer already exists; appending onto an empty view
            // falls back to a fresh layer. Example: append true with size 0 becomes append false.
            if (!(append && (size > 0))) {
                append = false;
            }
            CanvasLayer canvasLayer = new CanvasLayer(null);
            if (append) {
                // The new layer shares the last layer's context and actions list, and ops are
                // added to that shared list.
                CanvasLayer lastLayer = this.layers.get(size - 1);
                canvasLayer.canvasContext = lastLayer.canvasContext;
                List<CanvasOp> lastActions = lastLayer.actions;
                canvasLayer.actions = lastActions;
                lastActions.addAll(ops);
            } else {
                canvasLayer.canvasContext = new DrawContext(this);
                // The caller's list is kept by reference, not copied, so later changes to it
                // appear on the next draw.
                canvasLayer.actions = ops;
            }
            this.layers.add(canvasLayer);
            // The layer type is recomputed later through ThreadUtils2.runOnUiThread rather than
            // inline.
            ThreadUtils2.runOnUiThread(new LayerUpdateTask(this));
        }
    }

    public CanvasView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65537, unInitObject);
            }
        }
    }

    public CanvasView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext unInitObject = TitanRuntime.newInitContext();
            unInitObject.initArgs = new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)};
            interceptable.invokeUnInit(65538, unInitObject);
            int flag = unInitObject.flag;
            if ((flag & 1) != 0) {
                unInitObject.thisArg = this;
                interceptable.invokeInitBody(65538, unInitObject);
                return;
            }
        }
        // Captured only on the non-intercepted path. It records the type the view has after View
        // construction, which updateLayerType uses as its fallback.
        this.layerType = getLayerType();
    }

    public Bitmap getCachedBitmap(String key) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, key)) != null) {
            return (Bitmap) result.objValue;
        }
        // Null or empty keys return null without touching the map.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.bitmapCache.get(key);
    }
}
