package app.host.mini.apps.component.view.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.canvas.model.CanvasInsertParams;
import app.host.mini.apps.component.common.AbstractComponent;
import app.host.mini.apps.component.common.ComponentModel;
import app.host.mini.apps.component.diff.ComponentResult;

/**
 * A component shown as one view in the page's component container: the view sits where the model
 * places it and shows unless the model hides it. Subclasses add the flags of their own attributes.
 */
public abstract class BaseComponent extends AbstractComponent {
    /** The view's place or size changed. */
    public static final int FLAG_POSITION = 3;
    /** The view was hidden or shown. */
    public static final int FLAG_HIDDEN = 4;

    @Nullable
    public final Context context;
    @NonNull
    public BaseModel model;

    public BaseComponent(@Nullable Context context, @NonNull BaseModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    @NonNull
    public ComponentResult diff(@NonNull ComponentModel oldModel, @NonNull ComponentModel newModel) {
        return diff((BaseModel) oldModel, (BaseModel) newModel);
    }

    @NonNull
    public ComponentResult diff(@NonNull BaseModel oldModel, @NonNull BaseModel newModel) {
        ComponentResult result = new ComponentResult();
        if (!samePlace(oldModel.layout, newModel.layout)) {
            result.setFlag(FLAG_POSITION);
        }
        if (oldModel.hidden != newModel.hidden) {
            result.setFlag(FLAG_HIDDEN);
        }
        return result;
    }

    @Override
    public void update(@NonNull View view, @NonNull ComponentModel model, @NonNull ComponentResult componentResult) {
        update(view, (BaseModel) model, componentResult);
    }

    public void update(@NonNull View view, @NonNull BaseModel model, @NonNull ComponentResult componentResult) {
        this.model = model;
        if (componentResult.hasFlag(FLAG_POSITION) && model.layout != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(model.layout.width, model.layout.height);
            params.leftMargin = model.layout.left;
            params.topMargin = model.layout.top;
            view.setLayoutParams(params);
        }
        if (componentResult.hasFlag(FLAG_HIDDEN)) {
            view.setVisibility(model.hidden ? View.GONE : View.VISIBLE);
        }
    }

    private static boolean samePlace(CanvasInsertParams.Position a, CanvasInsertParams.Position b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.left == b.left && a.top == b.top && a.width == b.width && a.height == b.height;
    }
}
