package app.host.mini.apps.component.common;

import android.view.View;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.host.mini.apps.component.diff.ComponentResult;

/**
 * A native component of a mini-app page (an image, a canvas, ...): a view the page places and
 * changes through its model. A change of model is first compared with the one shown (diff), then
 * what changed is put on the view (update).
 */
public abstract class AbstractComponent {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * @return the parts of the component that differ between the two models, as flags
     */
    @NonNull
    public abstract ComponentResult diff(@NonNull ComponentModel oldModel, @NonNull ComponentModel newModel);

    /**
     * Puts the parts of the model that the diff flagged on the component's view.
     */
    public abstract void update(@NonNull View view, @NonNull ComponentModel model, @NonNull ComponentResult componentResult);
}
