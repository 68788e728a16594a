package app.canvas.ops;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import com.baidu.swan.apps.canvas.view.CanvasView;

import java.util.ArrayDeque;
import java.util.Deque;

import app.home.launch.ScreenUtils;

/**
 * The state a page's drawing runs in, as the 2D context of a canvas keeps it: the current path,
 * the paints for strokes, fills and text, the shadow, the text baseline, and the states saved by
 * "save" for "restore".
 */
public class DrawContext implements Cloneable {
    public final CanvasView canvasView;
    public Path path = new Path();
    public TextPaint paint;
    /**
     * The text paint: the same paint as {@link #paint}.
     */
    public TextPaint textPaint;
    public Paint fillPaint;
    public Paint strokePaint;
    public int strokeColor;
    public ShadowStyle shadow;
    /**
     * 0 alphabetic, 1 top, 2 middle, 3 bottom.
     */
    public int textBaseline;
    public boolean clipped;
    private int saveCount;
    private Deque<DrawContext> saved = new ArrayDeque<>();

    public DrawContext(CanvasView canvasView) {
        this.canvasView = canvasView;
        reset();
    }

    /**
     * Back to a new drawing's state, before the ops replay.
     */
    public void reset() {
        path.reset();
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(ScreenUtils.toPx(10));
        textPaint = paint;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(ScreenUtils.toPx(1));
        strokeColor = Color.BLACK;
        shadow = null;
        textBaseline = 0;
        clipped = false;
        saveCount = 0;
        saved.clear();
    }

    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    /**
     * Keeps the paints, shadow and baseline for {@link #pop()}.
     */
    public void push() throws CloneNotSupportedException {
        DrawContext state = (DrawContext) clone();
        state.paint = new TextPaint(paint);
        state.textPaint = state.paint;
        state.fillPaint = new Paint(fillPaint);
        state.strokePaint = new Paint(strokePaint);
        saved.push(state);
    }

    /**
     * Takes back the state last kept by {@link #push()}; nothing when none is kept.
     */
    public void pop() {
        DrawContext state = saved.poll();
        if (state == null) {
            return;
        }
        paint = state.paint;
        textPaint = state.textPaint;
        fillPaint = state.fillPaint;
        strokePaint = state.strokePaint;
        strokeColor = state.strokeColor;
        shadow = state.shadow;
        textBaseline = state.textBaseline;
        clipped = state.clipped;
    }

    /**
     * Gives the paint the drawing's shadow, or none.
     */
    public void applyPaint(Paint target) {
        if (shadow != null && shadow.isValid()) {
            target.setShadowLayer(shadow.blur, shadow.offsetX, shadow.offsetY, shadow.color);
        } else {
            target.clearShadowLayer();
        }
    }
}
