/*
 * Relays app bar state changes from onStateChanged to the recycler view given at construction.
 */
package com.baidu.kc.widget.recyclerview;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards app bar state changes to the recycler view.
 */

public class AppBarOffsetListener extends AppBarStateChangeListener {

    public final VSRecyclerView recyclerView;

    public AppBarOffsetListener(VSRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // Static call keyed by the stored view; the app bar layout argument is not passed on.
        VSRecyclerView.setAppBarState(recyclerView, state);
    }
}
