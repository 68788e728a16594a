/*
 * Exposes the views of the layout_auth_add_identity_header layout, including an editable input
 * field along with counter and hint text views, together with a nullable AuthAddIdentityViewModel.
 * The static inflate overloads create that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing view through ViewDataBinding.bind. In both, the simple forms
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The model
 * setter is abstract, while its getter returns the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthAddIdentityViewModel;

public abstract class LayoutAuthAddIdentityHeaderBinding extends ViewDataBinding {
  @NonNull
  public ImageView avatarImage;

  @NonNull
  public TextView counterText;

  @NonNull
  public View divider;

  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public EditText inputField;

  @NonNull
  public RelativeLayout inputLayout;

  @NonNull
  public TextView subtitleText;

  @NonNull
  public TextView submitText;

  @NonNull
  public TextView titleText;

  /**
   * Starts null; it is declared among the view fields, but it is the only field the constructor
   * does not set.
   */
  @Bindable
  protected AuthAddIdentityViewModel mViewModel;

  @NonNull
  public TextView hintText;

  public LayoutAuthAddIdentityHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, View divider,
      RelativeLayout inputLayout, EditText inputField, TextView hintText, TextView counterText,
      ImageView avatarImage, TextView submitText, ConstraintLayout rootView) {
    // Argument order differs from field order: five of the ten views are declared TextView, so
    // mixing up titleText, subtitleText, hintText, counterText or submitText still compiles but
    // wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.hintText = hintText;
    this.counterText = counterText;
    this.avatarImage = avatarImage;
    this.submitText = submitText;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable AuthAddIdentityViewModel viewModel);

  @Nullable
  public AuthAddIdentityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutAuthAddIdentityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAuthAddIdentityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands root and attachToRoot through untouched and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAuthAddIdentityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAuthAddIdentityHeaderBinding>inflateInternal(inflater, R.layout.layout_auth_add_identity_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAuthAddIdentityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<LayoutAuthAddIdentityHeaderBinding>inflateInternal(inflater, R.layout.layout_auth_add_identity_header, null, false, component);
  }

  public static LayoutAuthAddIdentityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAuthAddIdentityHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding that bind returns to this layout's type.
    return (LayoutAuthAddIdentityHeaderBinding)bind(component, view, R.layout.layout_auth_add_identity_header);
  }
}
