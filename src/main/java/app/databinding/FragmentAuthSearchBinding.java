/*
 * Exposes the views of R.layout.fragment_auth_search as public fields and holds the
 * AuthSearchViewModel they are bound to, on top of ViewDataBinding. The static inflate and bind
 * overloads form short chains. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and pass the call on. The last link calls
 * ViewDataBinding.inflateInternal to build a new view tree, or ViewDataBinding.bind to wrap an
 * existing one. Every method first offers the call to the shared static $ic hook and runs its own
 * body only when the hook is null or returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.baidu.eureka.page.authentication.AuthSearchViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class FragmentAuthSearchBinding extends ViewDataBinding {

  /**
   * Static, so one hook serves every instance and every factory method of this class. While it is
   * null, each method goes straight to its normal body.
   */
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public TextView cancelText;

  @NonNull
  public ImageView backIcon;

  @NonNull
  public View divider;

  @NonNull
  public EditText searchInput;

  @NonNull
  public FrameLayout resultContainer;

  @NonNull
  public ConstraintLayout searchBar;

  @NonNull
  public RelativeLayout emptyView;

  @NonNull
  public TextView hintText;

  @NonNull
  public ImageView clearIcon;

  @NonNull
  public TextView searchButton;

  @NonNull
  public VSRecyclerView resultList;

  @NonNull
  public ConstraintLayout historyLayout;

  @NonNull
  public View statusBar;

  @Bindable
  protected AuthSearchViewModel viewModel;

  /**
   * Only stores references: the caller passes views already found in the inflated tree. super gets
   * the root view and the count of observed local fields, which ViewDataBinding uses to size its
   * per-field listener array.
   */
  public FragmentAuthSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView cancelText, ImageView backIcon, View divider,
      EditText searchInput, FrameLayout resultContainer, ConstraintLayout searchBar,
      RelativeLayout emptyView, TextView hintText, ImageView clearIcon, TextView searchButton,
      VSRecyclerView resultList, ConstraintLayout historyLayout, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.backIcon = backIcon;
    this.divider = divider;
    this.searchInput = searchInput;
    this.resultContainer = resultContainer;
    this.searchBar = searchBar;
    this.emptyView = emptyView;
    this.hintText = hintText;
    this.clearIcon = clearIcon;
    this.searchButton = searchButton;
    this.resultList = resultList;
    this.historyLayout = historyLayout;
    this.statusBar = statusBar;
  }

  @Nullable
  public AuthSearchViewModel getViewModel() {
    // Copying $ic to a local keeps the null check and the call on the same object, even if the
    // static field changes in between.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      // A null InterceptResult means the hook declined, and the stored field is returned.
      // Otherwise objValue replaces it and must be an AuthSearchViewModel or null, or the cast
      // throws ClassCastException.
      if (result != null) {
        return (AuthSearchViewModel) result.objValue;
      }
    }
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AuthSearchViewModel viewModel);

  @NonNull
  public static FragmentAuthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    // Trace with no hook: inflate(inflater, parent, false) becomes inflate(inflater, parent,
    // false, defaultComponent), which calls inflateInternal with the fragment_auth_search layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    return ViewDataBinding.<FragmentAuthSearchBinding>inflateInternal(inflater, R.layout.fragment_auth_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthSearchBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a container, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentAuthSearchBinding>inflateInternal(inflater, R.layout.fragment_auth_search, null, false, component);
  }

  public static FragmentAuthSearchBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthSearchBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (FragmentAuthSearchBinding) result.objValue;
      }
    }
    // Does not inflate anything: the view must be the root of a tree already inflated from
    // R.layout.fragment_auth_search, and the binding is built over that tree.
    return ViewDataBinding.<FragmentAuthSearchBinding>bind(component, view, R.layout.fragment_auth_search);
  }
}
