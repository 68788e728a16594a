package com.baidu.baike.activity.video.material;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.core.util.AppUtils;
import com.bumptech.glide.Glide;

/**
 * The image pages' grids: a drag hides the keyboard (the network page's search box), and the
 * pictures wait while the grid flings, loading again once it stops.
 */
class ImageScrollListener extends RecyclerView.OnScrollListener {
    private final Fragment fragment;

    ImageScrollListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AppUtils.hideKeyboard(fragment.getActivity());
        }
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(fragment).pauseRequests();
        } else {
            Glide.with(fragment).resumeRequests();
        }
    }
}
