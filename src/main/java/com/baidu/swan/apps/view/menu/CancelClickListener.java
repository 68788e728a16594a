/*
 * Handles taps on the image menu's cancel button by dismissing the menu held by the given
 * SwanImageMenuView, if one is set.
 */
package com.baidu.swan.apps.view.menu;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CancelClickListener implements View.OnClickListener {
    // Hook fields used by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SwanImageMenuView swanImageMenuView;

    public CancelClickListener(SwanImageMenuView view) {
        this.swanImageMenuView = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The menu stays null until setMenu is called, so a tap before that does nothing instead
        // of throwing.
        if (SwanImageMenuView.getMenu(this.swanImageMenuView) != null) {
            SwanImageMenuView.getMenu(this.swanImageMenuView).dismiss();
        }
    }
}
