/*
 * Handles clicks on the dialog's left button: ButterKnife's debouncing base filters out rapid
 * repeat clicks, then doClick hands the view to OfflineDialog.onClick, which branches on its id.
 */
package com.baidu.baike.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class LeftClickListener extends DebouncingOnClickListener {
  public final OfflineDialog_ViewBinding binding;
  public final OfflineDialog dialog;

  public LeftClickListener(OfflineDialog_ViewBinding binding, OfflineDialog dialog) {
    this.binding = binding;
	this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
