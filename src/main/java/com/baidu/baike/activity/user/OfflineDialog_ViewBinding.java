/*
 * Wires up OfflineDialog's views and clicks. It finds the title and content TextViews and both
 * buttons in the dialog's decor view and gives each button a debouncing listener that calls the
 * dialog's onClick. It keeps the button views so that unbind can detach those listeners and clear
 * every field.
 */
package com.baidu.baike.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;

public class OfflineDialog_ViewBinding implements Unbinder {
  public OfflineDialog target;

  public View rightButtonView;
  public View leftButtonView;

  @UiThread
  public OfflineDialog_ViewBinding(OfflineDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDialog_ViewBinding(final OfflineDialog target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'mTextTitle'", TextView.class);
	target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_dialog_content, "field 'mTextContent'", TextView.class);
	// findRequiredView throws when the id is missing, and castView throws when the view is not a
	// Button; both name the field in the message.
	View leftView = Utils.findRequiredView(source, R.id.btn_dialog_left, "field 'mBtnLeft' and method 'onClick'");
	target.mBtnLeft = Utils.castView(leftView, R.id.btn_dialog_left, "field 'mBtnLeft'", Button.class);
	// Kept only so that unbind can remove this listener later.
	leftButtonView = leftView;
	leftView.setOnClickListener(new LeftClickListener(this,target));
	View rightView = Utils.findRequiredView(source, R.id.btn_dialog_right, "field 'mBtnRight' and method 'onClick'");
	target.mBtnRight = Utils.castView(rightView, R.id.btn_dialog_right, "field 'mBtnRight'", Button.class);
	rightButtonView = rightView;
	rightView.setOnClickListener(new RightClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDialog target = this.target;
    // Stops a second unbind before it reaches the button views, which were nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
	target.mTextContent = null;
	target.mBtnLeft = null;
	target.mBtnRight = null;

    leftButtonView.setOnClickListener(null);
	leftButtonView = null;
	rightButtonView.setOnClickListener(null);
	rightButtonView = null;
  }
}
