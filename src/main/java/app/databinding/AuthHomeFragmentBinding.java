/*
 * Holds typed references to the views of the fragment_auth_home layout, together with an
 * AuthHomeViewModel. Every inflate and bind overload passes R.layout.fragment_auth_home to
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view model arrives only through the abstract
 * setViewModel, so a concrete subclass decides how it is stored and applied to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthHomeViewModel;

public abstract class AuthHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public ImageView avatarImage;

  @NonNull
  public ImageView backIcon;

  @NonNull
  public ImageView logoImage;

  @NonNull
  public Button submitButton;

  @NonNull
  public TextView titleText;

  @NonNull
  public ConstraintLayout rootLayout;

  /**
   * Left for the subclass that implements setViewModel to store; it stays null until a model is
   * set.
   */
  @Bindable
  protected AuthHomeViewModel viewModel;

  /**
   * Arguments are matched by position, not by field order: backIcon comes before avatarImage.
   * Since three of these parameters are ImageView, a swapped call still compiles but wires the
   * wrong views.
   */
  public AuthHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView avatarImage, ImageView logoImage, Button submitButton,
      TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable AuthHomeViewModel viewModel);

  @Nullable
  public AuthHomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AuthHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_home, root, attachToRoot, component);
  }

  @NonNull
  public static AuthHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached, and the layout
    // params of the root element are not resolved against any container.
    return ViewDataBinding.<AuthHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_home, null, false, component);
  }

  public static AuthHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuthHomeFragmentBinding)bind(component, view, R.layout.fragment_auth_home);
  }
}
