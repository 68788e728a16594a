/*
 * Defines the abstract data binding for the fragment_auth_overseas layout, holding a text view, a
 * recycler view, a ConstraintLayout container, an included toolbar binding and an
 * AuthOverseasViewModel slot. Construction, getViewModel and all six static inflate and bind
 * overloads first offer the call to the static Interceptable hook and return its objValue when it
 * answers; otherwise they take the ordinary ViewDataBinding path. Overloads without a component
 * pass DataBindingUtil's default component to their component-taking twins, and only those twins
 * use the layout id. A static helper consults the hook before super runs, and the private
 * constructor then either hands the body to the hook or stores the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AuthOverseasBinding extends ViewDataBinding {
  // Hotfix runtime hook; when set, calls are handed to it first
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public TextView textView;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public ConstraintLayout container;

  @NonNull
  public ToolbarBinding toolbar;

  @Bindable
  protected AuthOverseasViewModel mViewModel;

  /**
   * Nothing may run before this(...), so interception happens in a static helper evaluated as an
   * argument; the array keeps parameter order, with the component, root view and boxed field count
   * at indexes 0 to 2.
   */
  public AuthOverseasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecyclerView recyclerView, ConstraintLayout container, ToolbarBinding toolbar) {
    this(interceptInit(new Object[]{_bindingComponent, _root, _localFieldCount, textView, recyclerView, container, toolbar}),
        _bindingComponent, _root, _localFieldCount, textView, recyclerView, container, toolbar);
  }

  private AuthOverseasBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, RecyclerView recyclerView, ConstraintLayout container,
      ToolbarBinding toolbar) {
    // With a context, super takes callArgs entries 0 to 2 instead of these parameters; entry 2
    // must be an Integer because it is unboxed.
    super(context != null ? context.callArgs[0] : _bindingComponent,
        context != null ? (View) context.callArgs[1] : _root,
        context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
    // invokeInitBody runs under the same id interceptInit used, and the early return means this
    // constructor neither sets the view fields nor calls setContainedBinding.
    if (context != null) {
      context.thisArg = this;
      $ic.invokeInitBody(65536, context);
      return;
    }
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.toolbar = toolbar;
    // Registers toolbar as a contained binding of this one, so ViewDataBinding treats the included
    // layout as its child.
    setContainedBinding(toolbar);
  }

  // Lets the hotfix runtime take over construction; returns its context when it does
  @Nullable
  private static InitContext interceptInit(Object[] args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = args;
      interceptable.invokeUnInit(65536, context);
      // Only bit 0 of flag counts: a flag of 3 diverts construction, while a flag of 2 drops the
      // context and returns null.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  public abstract void setViewModel(@Nullable AuthOverseasViewModel viewModel);

  @Nullable
  public AuthOverseasViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (AuthOverseasViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static AuthOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null hook result does not end interception, because the four-argument overload asks the
    // hook again under its own id.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    return ViewDataBinding.<AuthOverseasBinding>inflateInternal(inflater, R.layout.fragment_auth_overseas, root, attachToRoot, component);
  }

  @NonNull
  public static AuthOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    // Trace: inflate(inflater) asks the hook, inflate(inflater, default component) asks again, and
    // only then does inflateInternal run with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    return ViewDataBinding.<AuthOverseasBinding>inflateInternal(inflater, R.layout.fragment_auth_overseas, null, false, component);
  }

  public static AuthOverseasBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthOverseasBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (AuthOverseasBinding) result.objValue;
      }
    }
    // ViewDataBinding.bind gets the component, the view and the fragment_auth_overseas id, and the
    // cast narrows its ViewDataBinding result to this class.
    return (AuthOverseasBinding)bind(component, view, R.layout.fragment_auth_overseas);
  }
}
