/*
 * Click listener that forwards the content tag it was built with, and the clicked view, to
 * TagController.onTagClick.
 */
package app.selsarix.special.adapter;

import android.view.View;

import com.baidu.kc.network.ContentTagV1;

public final class ThumbTagClickListener implements View.OnClickListener {
  public TagController presenter;
  public ContentTagV1 tag;

  public ThumbTagClickListener(TagController presenter, ContentTagV1 tag) {
    this.presenter = presenter;
    this.tag = tag;
  }

  @Override
  public final void onClick(View v) {
    presenter.onTagClick(tag, v);
  }
}
