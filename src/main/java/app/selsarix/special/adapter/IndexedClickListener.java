/*
 * Click listener that forwards its captured list, fixed position and the clicked view to
 * SpecialItemAdapter.openImageAt.
 */
package app.selsarix.special.adapter;

import android.view.View;

import java.util.List;

public final class IndexedClickListener implements View.OnClickListener {
  public SpecialItemAdapter presenter;
  public List items;
  /**
   * Fixed when the listener is built, so later list changes do not update it.
   */
  public int position;

  public IndexedClickListener(SpecialItemAdapter presenter, List items, int position) {
    this.presenter = presenter;
    this.items = items;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    presenter.openImageAt(items, position, v);
  }
}
