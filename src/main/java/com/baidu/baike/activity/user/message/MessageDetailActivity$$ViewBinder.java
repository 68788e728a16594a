/*
 * Looks up the message detail screen's title, time and content text views by id and stores them in
 * the activity's fields. On unbind it nulls the same three fields, so the activity no longer holds
 * those views.
 */
package com.baidu.baike.activity.user.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, the finder fails, and the quoted field
    // name labels that failure.
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, R.id.text_time, "field 'mTextTime'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTextTitle = null;
    target.mTextTime = null;
    target.mTextContent = null;
  }
}
