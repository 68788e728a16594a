/*
 * Attaches HomeSearchActivity's views and clicks: bind finds the search box, delete button,
 * recycler view and tip text by id and stores them in the activity's fields. It then installs a
 * listener object, built from this binder and the target, on each of the delete button, the search
 * image and the cancel text. unbind nulls only the four fields; the listeners stay on their views.
 */
package com.baidu.baike.activity.home.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mSearchText = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'mSearchText'"), R.id.edit_search, "field 'mSearchText'");
        View view;
        // The delete button is looked up once and used twice, stored in mTextClear and given a
        // click listener, so the description string names both uses.
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mTextClear' and method 'onDeleteInputClick'");
        target.mTextClear = finder.castView(view, R.id.btn_delete, "field 'mTextClear'");
        view.setOnClickListener(new DeleteInputClickListener(this, target));
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTipText = finder.castView((View) finder.findRequiredView(source, R.id.text_tip, "field 'mTipText'"), R.id.text_tip, "field 'mTipText'");
        // image_search and text_cancel only get listeners; no field keeps these views.
        view = (View) finder.findRequiredView(source, R.id.image_search, "method 'searchText'");
        view.setOnClickListener(new SearchClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "method 'onCancelClick'");
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mSearchText = null;
        target.mTextClear = null;
        target.mRecyclerView = null;
        target.mTipText = null;
    }
}
