/*
 * Connects a HomeVideoHolder to its item view: bind looks up layout_content, text_play_time and
 * text_title and casts them into contentView, mPlayTime and mTextTitle, and unbind sets all three
 * back to null.
 */
package com.baidu.baike.activity.home.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeListVideoProvider$HomeVideoHolder$$ViewBinder<T extends HomeListVideoProvider.HomeVideoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id throws, and castView fails if the view does not
        // fit the field's type.
        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'contentView'"), R.id.layout_content, "field 'contentView'");
        target.mPlayTime = finder.castView((View) finder.findRequiredView(source, R.id.text_play_time, "field 'mPlayTime'"), R.id.text_play_time, "field 'mPlayTime'");
        target.mTextTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    }

    @Override
    public void unbind(T target) {
        target.contentView = null;
        target.mPlayTime = null;
        target.mTextTitle = null;
    }
}
