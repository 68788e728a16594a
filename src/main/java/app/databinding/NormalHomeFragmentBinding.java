/*
 * Binds the views of the normal home fragment layout, including a web view and its container, to a
 * NormalHomeViewModel through Android data binding. Callers build it by inflating the layout or by
 * binding a view already on hand. Before doing its own work, each static factory and getViewModel
 * asks the shared static hook, and returns the hook's result when that result is non-null.
 * Overloads that omit the component take DataBindingUtil's default and defer to the deprecated
 * overloads, which reach ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.SystemWebView;
import com.baidu.eureka.page.selsarix.NormalHomeViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * setViewModel has no body here, so what the factories hand back is a concrete subclass from the
 * data binding runtime.
 */
public abstract class NormalHomeFragmentBinding extends ViewDataBinding {
  // Titan hotfix hook; a non-null result from it replaces the method's own result.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public TextView titleView;

  /**
   * webView is the SystemWebView from the layout, stored as a field so that fragment code can load
   * content into it directly.
   */
  @NonNull
  public SystemWebView webView;

  @NonNull
  public RelativeLayout webContainer;

  @NonNull
  public TextView subtitleView;

  @Bindable
  protected NormalHomeViewModel mViewModel;

  /**
   * The parameter order differs from the field declaration order: webContainer comes second and
   * webView comes last, and callers must follow this signature.
   */
  public NormalHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout webContainer, TextView subtitleView,
      SystemWebView webView) {
    // The base constructor runs first, registering the root view and preparing tracking for
    // _localFieldCount observable fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.webContainer = webContainer;
    this.subtitleView = subtitleView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable NormalHomeViewModel viewModel);

  @Nullable
  public NormalHomeViewModel getViewModel() {
    // The hook is read once into a local, so a change to the static field after the null check
    // cannot reach the invoke call.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        // The hook's value is cast without a check and must be a NormalHomeViewModel.
        return (NormalHomeViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static NormalHomeFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // Adds the default component, so inflateView(inflater, container, false) is the four-argument
    // call with container, false and that default.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalHomeFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // Inflates the fragment layout; attachToRoot true adds it to root, while false with a non-null
    // root only applies layout parameters from root.
    return ViewDataBinding.<NormalHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_normal_home, root, attachToRoot, component);
  }

  @NonNull
  public static NormalHomeFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // Chains to the two-argument overload, which inflates without any parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalHomeFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // A null parent and false give back a detached view with no parent layout parameters, which
    // the caller must add to a view tree itself.
    return ViewDataBinding.<NormalHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_normal_home, null, false, component);
  }

  public static NormalHomeFragmentBinding bindView(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // Binds a fragment view that is already inflated, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalHomeFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (NormalHomeFragmentBinding) result.objValue;
      }
    }
    // bind is given this layout's id and returns the base type, so the result is cast to this
    // class.
    return (NormalHomeFragmentBinding)bind(component, view, R.layout.fragment_normal_home);
  }
}
