/*
 * Binds the authentication-area layout to an AuthAreaViewModel and an included toolbar, and gives
 * callers typed access to its title text, root constraint layout and header binding. Every method
 * first offers the call to the static hook in $ic and returns the hook's object only when the
 * result is non-null. Otherwise it runs its own body. The short inflate and bind overloads fill in
 * the library's default binding component and delegate to longer forms, and only those longer
 * forms name the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthAreaViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class AuthAreaBinding extends ViewDataBinding {
  // Titan hot-patch hook; when set, it may answer a call in place of the method body.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public TextView titleText;

  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ToolbarBinding headerBinding;

  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null unless a subclass
   * writes it.
   */
  @Bindable
  protected AuthAreaViewModel viewModel;

  public AuthAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ToolbarBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    // Registers the included toolbar binding as contained in this one, so the library drives its
    // rebinding through this parent. It reads the field assigned just above, so the two lines must
    // stay in this order.
    setContainedBinding(this.headerBinding);
  }

  /**
   * Abstract, so each concrete subclass decides how a new view model is stored and applied. A null
   * argument is permitted.
   */
  public abstract void setViewModel(@Nullable AuthAreaViewModel viewModel);

  @Nullable
  public AuthAreaViewModel getViewModel() {
    // The static hook is copied into a local once, so a change to $ic between the null check and
    // the call cannot cause a null dereference.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      // A null result means the hook declined the call, so the stored field is returned.
      if (result != null) {
        return (AuthAreaViewModel) result.objValue;
      }
    }
    return viewModel;
  }

  @NonNull
  public static AuthAreaBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    // Delegates to the two-argument overload with the default component, which is null when none
    // has been registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    // Root and attachToRoot pass through unchanged. With a non-null root and attachToRoot true,
    // the inflated view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    // inflateInternal inflates the auth-area layout under the given parent and returns a binding
    // of this type, handing component to the generated code for binding adapters.
    return ViewDataBinding.<AuthAreaBinding>inflateInternal(inflater, R.layout.fragment_auth_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AuthAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    // Same as the four-argument form with no parent and no attaching, so the root view gets no
    // parent layout parameters.
    return ViewDataBinding.<AuthAreaBinding>inflateInternal(inflater, R.layout.fragment_auth_area, null, false, component);
  }

  public static AuthAreaBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthAreaBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (AuthAreaBinding) result.objValue;
      }
    }
    // The cast assumes the view is the root of the auth-area layout. The library's bind returns
    // the general ViewDataBinding type.
    return (AuthAreaBinding)bind(component, view, R.layout.fragment_auth_area);
  }
}
