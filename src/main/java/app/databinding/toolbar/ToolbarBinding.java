/*
 * Binds the toolbar layout's views, held in public fields, and a ToolbarViewModel variable for
 * data binding. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms that take one. Subclasses provide setToolbarViewModel, and getToolbarViewModel
 * returns the protected field.
 */
package app.databinding.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.kc.framework.base.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;
  // views
  @NonNull
  public androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public android.widget.ImageView leftIcon;
  @NonNull
  public android.widget.ImageView moreButton;
  @NonNull
  public android.widget.TextView titleView;
  @NonNull
  public android.widget.TextView subtitleView;
  @NonNull
  public android.view.View divider;

  /**
   * View arguments arrive in the order leftIcon, moreButton, divider, toolbar, titleView,
   * subtitleView, which differs from the field order, so callers must match the parameter order.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftIcon, android.widget.ImageView moreButton, android.view.View divider, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.moreButton = moreButton;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ToolbarBinding)ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, app.toolbar.ResourceIds.LayoutIds.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the inflated root detached and without parent layout
    // params.
    return (ToolbarBinding)ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, app.toolbar.ResourceIds.LayoutIds.layout_toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates an existing view with the layout_toolbar resource id instead of inflating a new
    // hierarchy.
    return (ToolbarBinding)ViewDataBinding.bind(component, view, app.toolbar.ResourceIds.LayoutIds.layout_toolbar);
  }
}
