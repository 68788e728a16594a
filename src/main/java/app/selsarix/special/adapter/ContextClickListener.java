/*
 * Click listener that passes its stored context and the clicked view on to the tag click handler's
 * onItemClick.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener {
  public TagClickHandler host;
  public Context context;

  public ContextClickListener(TagClickHandler host, Context context) {
    this.host = host;
    this.context = context;
  }

  @Override
  public final void onClick(View v) {
    host.onItemClick(context, v);
  }
}
