/*
 * Binds PermissionActivity's views. It finds the required TextView into mTextLink and gives
 * text_to_set a debouncing listener that calls onTextSet. unbind() undoes both, and the
 * one-argument constructor searches from the window's decor view.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    public PermissionActivity target;

    public View textToSetView;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;

        // The description string only appears in the error thrown when the view is missing from
        // the layout.
        target.mTextLink = Utils.findRequiredViewAsType(source, R.id.text_explain_more, "field 'mTextLink'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.text_to_set, "method 'onTextSet'");
        textToSetView = view;
        view.setOnClickListener(new TextToSetClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextLink = null;

        textToSetView.setOnClickListener(null);
        textToSetView = null;
    }
}
