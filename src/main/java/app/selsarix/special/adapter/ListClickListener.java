/*
 * Click listener that hands its list and the clicked view to SpecialItemAdapter.openImages,
 * passing no position, unlike IndexedClickListener.
 */
package app.selsarix.special.adapter;

import android.view.View;

import java.util.List;

public final class ListClickListener implements View.OnClickListener {
  public SpecialItemAdapter presenter;
  public List items;

  public ListClickListener(SpecialItemAdapter presenter, List items) {
    this.presenter = presenter;
    this.items = items;
  }

  @Override
  public final void onClick(View v) {
    presenter.openImages(items, v);
  }
}
