/*
 * Connects the six @Bind fields of MyVideoListActivity to views in its inflated layout, and later
 * clears them. bind runs six lookup-and-cast pairs. Each pair finds a view by resource id in
 * source and assigns it to the matching field of target. unbind sets the same six fields back to
 * null.
 */
package com.baidu.baike.activity.user.video;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class MyVideoListActivity$$ViewBinder<T extends MyVideoListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when a view's
     * type does not fit the field. Either way the quoted field name goes into the message. A
     * layout change that drops or retypes one of these ids therefore fails here, at bind time.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'mTitleText'");
        target.mTitleText = finder.castView(view, R.id.title_tv, "field 'mTitleText'");
        view = (View) finder.findRequiredView(source, R.id.text_list_num, "field 'mTitleNum'");
        target.mTitleNum = finder.castView(view, R.id.text_list_num, "field 'mTitleNum'");
        view = (View) finder.findRequiredView(source, R.id.btn_filter, "field 'mFilter'");
        target.mFilter = finder.castView(view, R.id.btn_filter, "field 'mFilter'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.image_video_cover, "field 'mCover'");
        target.mCover = finder.castView(view, R.id.image_video_cover, "field 'mCover'");
    }

    /**
     * Clearing these references lets the activity's views be collected. bind must run again before
     * any of the fields can be used.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitleText = null;
        target.mTitleNum = null;
        target.mFilter = null;
        target.mRecyclerView = null;
        target.mCover = null;
    }
}
