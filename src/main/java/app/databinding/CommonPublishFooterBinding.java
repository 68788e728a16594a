/*
 * Connects the views of the common publish footer layout to a CommonPublishViewModel using Android
 * data binding. Callers obtain an instance either by inflating that layout or by binding a view
 * inflated earlier. Each static factory and getViewModel first offers the call to the shared
 * static hook and falls back to its own body when the hook is null or yields null. Factory
 * overloads without a component pass DataBindingUtil's default one on to the deprecated variants,
 * where the actual inflate or bind happens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.common.listview.ExpandListView;
import com.baidu.eureka.page.publish.CommonPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * setViewModel is left abstract, so instances are concrete subclasses that the data binding
 * runtime returns from the factories here.
 */
public abstract class CommonPublishFooterBinding extends ViewDataBinding {
  // Titan hotfix hook; a non-null result from it replaces the method's own result.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public TextView titleView;

  @NonNull
  public View dividerView;

  @NonNull
  public TextView hintView;

  /**
   * rootView is the ConstraintLayout the constructor receives, held as an ordinary field next to
   * the other views.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LinearLayout publishAddTag;

  /**
   * tagListView has the custom ExpandListView type, so code that reads it can use that type's own
   * methods directly.
   */
  @NonNull
  public ExpandListView tagListView;

  @Bindable
  protected CommonPublishViewModel mViewModel;

  /**
   * The six view arguments go into fields in the order given, so a caller must pass them in
   * exactly this order.
   */
  public CommonPublishFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View dividerView, TextView hintView, ConstraintLayout rootView,
      LinearLayout publishAddTag, ExpandListView tagListView) {
    // The base constructor must run before any field assignment; it records the root view and
    // prepares tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.hintView = hintView;
    this.rootView = rootView;
    this.publishAddTag = publishAddTag;
    this.tagListView = tagListView;
  }

  public abstract void setViewModel(@Nullable CommonPublishViewModel viewModel);

  @Nullable
  public CommonPublishViewModel getViewModel() {
    // The hook is copied into a local so that one read serves both the null check and the call,
    // even if another thread changes the field.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (CommonPublishViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static CommonPublishFooterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // Delegates to the four-argument overload, supplying the default component that the caller did
    // not give.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPublishFooterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // Inflates the footer layout and creates its binding; attachToRoot decides whether the new
    // view is added to root or only gets layout parameters from it.
    return ViewDataBinding.<CommonPublishFooterBinding>inflateInternal(inflater, R.layout.layout_common_publish_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPublishFooterBinding inflateView(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // Moves on to the two-argument overload, so the footer is inflated with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPublishFooterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // With a null parent and false, the inflated footer comes back detached, and it has no parent
    // layout parameters until a container adds it.
    return ViewDataBinding.<CommonPublishFooterBinding>inflateInternal(inflater, R.layout.layout_common_publish_footer, null, false, component);
  }

  public static CommonPublishFooterBinding bindView(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // Binds an existing view from this layout with the default component, for cases where the view
    // was inflated without data binding.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPublishFooterBinding bindView(@NonNull View view,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (CommonPublishFooterBinding) result.objValue;
      }
    }
    // The layout id is passed so bind can build the binding for this footer layout, and the
    // generic result is then cast to this class.
    return (CommonPublishFooterBinding)bind(component, view, R.layout.layout_common_publish_footer);
  }
}
