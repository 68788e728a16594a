/*
 * Passes debounced clicks on the settings button to PermissionActivity.onTextSet. The debouncing
 * base class drops clicks that arrive right after another one, so a quick double tap opens
 * settings only once.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class TextToSetClickListener extends DebouncingOnClickListener {
    public final PermissionActivity_ViewBinding binding;
    public final PermissionActivity activity;

    public TextToSetClickListener(PermissionActivity_ViewBinding binding, PermissionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTextSet();
    }
}
