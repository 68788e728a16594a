/*
 * Fills the holder's title TextView and divider View by id from the inflated row, failing at once
 * if either view is absent. The unbind method clears both fields and drops the holder reference.
 */
package com.baidu.eureka.page.authentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;

public class AuthSettingPopupView$SettingPopupHolder_ViewBinding implements Unbinder {
  public AuthSettingPopupView.SettingPopupHolder target;

  @UiThread
  public AuthSettingPopupView$SettingPopupHolder_ViewBinding(AuthSettingPopupView.SettingPopupHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.setting_popup_item_title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSettingPopupView.SettingPopupHolder target = this.target;
    // The target is cleared just after this check, so unbind works only once; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.divider = null;
  }
}
