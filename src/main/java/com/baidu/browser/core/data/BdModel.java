package com.baidu.browser.core.data;

import android.content.Context;
import android.view.View;

/**
 * A model that shows itself as a view and tells its observers when its content changed.
 */
public interface BdModel {
    void fireContentChanged();

    View getView(Context context);
}
