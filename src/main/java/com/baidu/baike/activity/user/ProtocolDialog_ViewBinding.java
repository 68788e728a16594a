/*
 * Binds ProtocolDialog's views. It looks up the title and content TextViews and both buttons,
 * stores the text views in the dialog's fields and routes both button clicks to
 * ProtocolDialog.onClick. unbind reverses this by clearing the fields and the button listeners. A
 * second call to unbind throws IllegalStateException because target is already null.
 */
package com.baidu.baike.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.baike.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  public ProtocolDialog target;

  public View viewLeft;

  public View viewRight;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    // This searches the whole window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, using the given description in the message.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_dialog_content, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_left, "method 'onClick'");
    viewLeft = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onClick and
    // dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextContent = null;

    // The button references are kept so that their listeners can be detached here.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
