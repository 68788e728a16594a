/*
 * Binds the layout_special_classroom layout, exposing its title TextView and a FlexboxLayout, to a
 * SpecialHomeViewModel. Each inflate and bind overload resolves to ViewDataBinding with
 * R.layout.layout_special_classroom. Overloads that omit the component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take a component.
 * How the model is applied to the views is left to the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class SpecialClassroomBinding extends ViewDataBinding {
  /**
   * Typed as FlexboxLayout rather than a plain ViewGroup, so callers can reach its flex settings
   * without a cast.
   */
  @NonNull
  public FlexboxLayout tagContainer;

  @NonNull
  public TextView titleText;

  @Bindable
  protected SpecialHomeViewModel viewModel;

  /**
   * Parameter order is titleText, then tagContainer. The three leading arguments go straight to
   * the ViewDataBinding constructor.
   */
  public SpecialClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FlexboxLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tagContainer = tagContainer;
  }

  public abstract void setViewModel(@Nullable SpecialHomeViewModel viewModel);

  @Nullable
  public SpecialHomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SpecialClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not touch the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialClassroomBinding>inflateInternal(inflater, R.layout.layout_special_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpecialClassroomBinding>inflateInternal(inflater, R.layout.layout_special_classroom, null, false, component);
  }

  public static SpecialClassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpecialClassroomBinding)bind(component, view, R.layout.layout_special_classroom);
  }
}
