/*
 * Binds PolicyActivity's mWebView to the view with id main_webview. By default it searches the
 * window's decor view, and unbind() later nulls that field.
 */
package com.baidu.baike.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  public PolicyActivity target;

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    // If the id is missing or is not a WebView, this throws, and the message names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind() fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
