/*
 * Fills the nine @Bind fields of MyVideoListProvider.MyVideoListHolder from a row view, and clears
 * them again. bind looks up each view by resource id in source and casts it to the field's type.
 * unbind sets the same nine fields to null. The MyVideoListHolder constructor calls
 * ButterKnife.bind, so all fields are set before the provider writes row data to them.
 */
package com.baidu.baike.activity.user.video;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class MyVideoListProvider$MyVideoListHolder$$ViewBinder<T extends MyVideoListProvider.MyVideoListHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * If the row layout lacks any of these ids, or holds a view of another type under one,
     * findRequiredView or castView throws while the holder is being created. The message names the
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.relative_pic, "field 'mBgImage'");
        target.mBgImage = finder.castView(view, R.id.relative_pic, "field 'mBgImage'");
        view = (View) finder.findRequiredView(source, R.id.text_play_time, "field 'mPlayTime'");
        target.mPlayTime = finder.castView(view, R.id.text_play_time, "field 'mPlayTime'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.text_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.text_lemma_list, "field 'mTextLemma'");
        target.mTextLemma = finder.castView(view, R.id.text_lemma_list, "field 'mTextLemma'");
        view = (View) finder.findRequiredView(source, R.id.text_play_num, "field 'mPlayNum'");
        target.mPlayNum = finder.castView(view, R.id.text_play_num, "field 'mPlayNum'");
        view = (View) finder.findRequiredView(source, R.id.text_good_num, "field 'mGoodNum'");
        target.mGoodNum = finder.castView(view, R.id.text_good_num, "field 'mGoodNum'");
        view = (View) finder.findRequiredView(source, R.id.text_status, "field 'mStatus'");
        target.mStatus = finder.castView(view, R.id.text_status, "field 'mStatus'");
        view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'mBtnMore'");
        target.mBtnMore = finder.castView(view, R.id.btn_more, "field 'mBtnMore'");
        view = (View) finder.findRequiredView(source, R.id.image_play, "field 'mImagePlay'");
        target.mImagePlay = finder.castView(view, R.id.image_play, "field 'mImagePlay'");
    }

    /**
     * After this the holder's fields stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mBgImage = null;
        target.mPlayTime = null;
        target.mTitle = null;
        target.mTextLemma = null;
        target.mPlayNum = null;
        target.mGoodNum = null;
        target.mStatus = null;
        target.mBtnMore = null;
        target.mImagePlay = null;
    }
}
