/*
 * ButterKnife view binder for VideoSubmitProvider.WordHolder: bind finds the name, sub-name and
 * delete views by ID in the item view and casts them into the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.baidu.baike.activity.video.submit;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoSubmitProvider$WordHolder$$ViewBinder<T extends VideoSubmitProvider
        .WordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field text names the field in the error raised when a required view is
        // absent.
        target.mName = finder.castView((View) finder.findRequiredView(source, R.id.name_tv,
                "field 'mName'"), R.id.name_tv, "field 'mName'");
        target.mSubName = finder.castView((View) finder.findRequiredView(source, R.id
                .sub_name_tv, "field 'mSubName'"), R.id.sub_name_tv, "field 'mSubName'");
        target.mDelete = finder.castView((View) finder.findRequiredView(source, R.id
                .delete_iv, "field 'mDelete'"), R.id.delete_iv, "field 'mDelete'");
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mSubName = null;
        target.mDelete = null;
    }
}
