/*
 * Connects a HomeTextHolder to its item view: bind looks up layout_content, text_title and
 * text_desc and casts them into contentView, mTextTitle and mTextDesc, and unbind sets all three
 * back to null.
 */
package com.baidu.baike.activity.home.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeListTextProvider$HomeTextHolder$$ViewBinder<T extends HomeListTextProvider.HomeTextHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id throws, and castView fails if the view does not
        // fit the field's type.
        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'contentView'"), R.id.layout_content, "field 'contentView'");
        target.mTextTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        target.mTextDesc = finder.castView((View) finder.findRequiredView(source, R.id.text_desc, "field 'mTextDesc'"), R.id.text_desc, "field 'mTextDesc'");
    }

    @Override
    public void unbind(T target) {
        target.contentView = null;
        target.mTextTitle = null;
        target.mTextDesc = null;
    }
}
