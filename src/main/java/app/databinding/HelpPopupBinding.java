/*
 * Declares the views of the help popup window binding, a title TextView and a plain close View,
 * plus a HelpPopupViewModel slot that getViewModel reads back. Calls flow from the short inflate
 * and bind overloads, which add DataBindingUtil's default component, into their component-taking
 * twins, which reach ViewDataBinding.inflateInternal or bind with the layout id. Building an
 * instance takes two constructors: the public one runs a static helper that may let the
 * Interceptable hook claim construction. The private one passes either the context's arguments or
 * the caller's to super, then either runs the hook's init body or stores the two views.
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
import app.selsarix.home.HelpPopupViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Binding for layout_selsarix_help_popup_window; setViewModel is left to a subclass. Each entry
 * point defers to the hotfix hook when it returns a result.
 */
public abstract class HelpPopupBinding extends ViewDataBinding {
  // Hotfix runtime hook; when set, calls are handed to it first
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public TextView titleView;

  @NonNull
  public View closeView;

  @Bindable
  protected HelpPopupViewModel mViewModel;

  public HelpPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View closeView) {
    // The helper is an argument expression because this(...) must come first; the array holds the
    // five arguments in order, and the private constructor ignores titleView and closeView
    // whenever the helper returns a context.
    this(interceptInit(new Object[]{_bindingComponent, _root, _localFieldCount, titleView, closeView}),
        _bindingComponent, _root, _localFieldCount, titleView, closeView);
  }

  private HelpPopupBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, View closeView) {
    // Each super argument tests the same context, so either all three come from callArgs or all
    // three come from the parameters, never a mix.
    super(context != null ? context.callArgs[0] : _bindingComponent,
        context != null ? (View) context.callArgs[1] : _root,
        context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
    if (context != null) {
      context.thisArg = this;
      // The hook receives this object through thisArg before invokeInitBody, and returning right
      // after leaves titleView and closeView unassigned by this constructor.
      $ic.invokeInitBody(65536, context);
      return;
    }
    this.titleView = titleView;
    this.closeView = closeView;
  }

  // Lets the hotfix runtime take over construction; returns its context when it does
  @Nullable
  private static InitContext interceptInit(Object[] args) {
    // With the hook present, a new InitContext carries the arguments to invokeUnInit under id
    // 65536, the same id the private constructor later passes to invokeInitBody.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = args;
      interceptable.invokeUnInit(65536, context);
      // Bit 0 alone decides: flag 1 returns the context, while flag 0 or 2 returns null and the
      // caller stores the views itself.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  public abstract void setViewModel(@Nullable HelpPopupViewModel viewModel);

  @Nullable
  public HelpPopupViewModel getViewModel() {
    // Without a hook answer this returns the protected field, which nothing in this class assigns.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (HelpPopupViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    // One call can meet two hook checks, this one and then the four-argument overload's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    return ViewDataBinding.<HelpPopupBinding>inflateInternal(inflater, R.layout.layout_selsarix_help_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    // The popup layout is inflated with a null parent and not attached, so the returned root view
    // has no parent.
    return ViewDataBinding.<HelpPopupBinding>inflateInternal(inflater, R.layout.layout_selsarix_help_popup_window, null, false, component);
  }

  public static HelpPopupBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpPopupBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (HelpPopupBinding) result.objValue;
      }
    }
    // The result of ViewDataBinding.bind for the popup layout id is cast to this class.
    return (HelpPopupBinding)bind(component, view, R.layout.layout_selsarix_help_popup_window);
  }
}
