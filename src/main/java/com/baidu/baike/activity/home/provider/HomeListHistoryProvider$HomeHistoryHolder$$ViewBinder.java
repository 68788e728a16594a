/*
 * Connects a HomeHistoryHolder to its item view: bind copies the views with ids text and
 * layout_content into mTextTitle and contentView, and unbind nulls both fields so the holder drops
 * those view references.
 */
package com.baidu.baike.activity.home.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeListHistoryProvider$HomeHistoryHolder$$ViewBinder<T extends HomeListHistoryProvider.HomeHistoryHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView throw, naming the field.
        target.mTextTitle = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mTextTitle'"), R.id.text, "field 'mTextTitle'");
        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'contentView'"), R.id.layout_content, "field 'contentView'");
    }

    @Override
    public void unbind(T target) {
        target.mTextTitle = null;
        target.contentView = null;
    }
}
