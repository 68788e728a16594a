/*
 * Forwards taps on rows of the image menu's list to that view's MenuAdapter, which runs the tapped
 * item's listener.
 */
package com.baidu.swan.apps.view.menu;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    // Hook fields used by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SwanImageMenuView swanImageMenuView;

    public ItemClickListener(SwanImageMenuView view) {
        this.swanImageMenuView = view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter only exists once setItems has attached it to the list, and tapped rows come
        // from that adapter, so position indexes its current item list.
        SwanImageMenuView.getAdapter(this.swanImageMenuView).performAction(position);
    }
}
