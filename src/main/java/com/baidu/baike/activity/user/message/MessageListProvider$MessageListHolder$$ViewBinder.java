/*
 * Binds each message list row's dot image, title and time views from the row view into the
 * holder's fields, and clears all three on unbind.
 */
package com.baidu.baike.activity.user.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class MessageListProvider$MessageListHolder$$ViewBinder<T extends MessageListProvider.MessageListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // MessageListHolder's constructor runs this binding on its inflated row. The row layout must
    // therefore contain all three ids, or creating the holder fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.image_point, "field 'mImagePoint'");
    target.mImagePoint = finder.<ImageView>castView(view, R.id.image_point, "field 'mImagePoint'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.<TextView>castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTextTime'");
    target.mTextTime = finder.<TextView>castView(view, R.id.text_time, "field 'mTextTime'");
  }

  @Override
  public void unbind(T target) {
    target.mImagePoint = null;
    target.mTextTitle = null;
    target.mTextTime = null;
  }
}
