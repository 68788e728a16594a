/*
 * Binds the network image search fragment's views through ButterKnife's Finder. The recycler view,
 * the search box and the delete button are looked up by id and cast into the target's fields. The
 * search box, the delete button and the search icon each get a click listener that leads to the
 * fragment's matching handler. unbind clears only the three fields and leaves the listeners on the
 * views.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

public class NetWorkImageFragment$$ViewBinder<T extends NetWorkImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the source, so each of these views must
    // exist in the layout. The quoted text names the field in that failure message.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mSearchText' and method 'editTextClick'");
    target.mSearchText = finder.castView(view, R.id.edit_search, "field 'mSearchText'");
    view.setOnClickListener(new EditSearchClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'clearText'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DeleteClickListener(this, target));
    // The search icon has a click handler but no field, so there is no cast here and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.image_search, "method 'search'");
    view.setOnClickListener(new ImageSearchClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSearchText = null;
    target.mBtnDelete = null;
  }
}
