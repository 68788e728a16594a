/*
 * Binds the views of the add-publish window layout to an AddPublishViewModel through Android data
 * binding. The static factories either inflate that layout or bind a view that is already
 * inflated. Each factory and getViewModel first hands the call to the shared static hook, and runs
 * its own body only when the hook is absent or returns null. Overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overload,
 * which does the real inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Abstract because setViewModel has no body here, so callers get a concrete subclass from the data
 * binding runtime through the factories below.
 */
public abstract class AddPublishWindowBinding extends ViewDataBinding {
  // Titan hotfix hook; a non-null result from it replaces the method's own result.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * The constructor fills each view field from its arguments, so these references point into the
   * inflated layout as soon as a factory returns.
   */
  @NonNull
  public View divider;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public LinearLayout titleLayout;

  @NonNull
  public LinearLayout coverLayout;

  @NonNull
  public LinearLayout tagLayout;

  @NonNull
  public LinearLayout pickerLayout;

  @NonNull
  public LinearLayout footerLayout;

  @NonNull
  public LinearLayout buttonLayout;

  @Bindable
  protected AddPublishViewModel mViewModel;

  /**
   * Views are matched to fields purely by position, so passing the view arguments in a different
   * order silently swaps which view each field holds.
   */
  public AddPublishWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView coverImage, LinearLayout titleLayout, LinearLayout coverLayout,
      LinearLayout tagLayout, LinearLayout pickerLayout, LinearLayout footerLayout,
      LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleLayout = titleLayout;
    this.coverLayout = coverLayout;
    this.tagLayout = tagLayout;
    this.pickerLayout = pickerLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setViewModel(@Nullable AddPublishViewModel viewModel);

  @Nullable
  public AddPublishViewModel getViewModel() {
    // The static hook is read into a local once, so a concurrent change to the field between the
    // null check and the call cannot cause a NullPointerException.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        // The hook's result is cast without a check, so it must really be an AddPublishViewModel
        // or a ClassCastException follows.
        return (AddPublishViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static AddPublishWindowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    // For example, inflateView(inflater, parent, false) behaves exactly like the four-argument
    // call with parent, false and the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPublishWindowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    // When attachToRoot is true the new view is added to root; when it is false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<AddPublishWindowBinding>inflateInternal(inflater, R.layout.layout_add_publish_winidow, root, attachToRoot, component);
  }

  @NonNull
  public static AddPublishWindowBinding inflateView(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPublishWindowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    // A null parent with false returns the inflated root detached and without parent layout
    // parameters, so the caller must add it to a view tree.
    return ViewDataBinding.<AddPublishWindowBinding>inflateInternal(inflater, R.layout.layout_add_publish_winidow, null, false, component);
  }

  public static AddPublishWindowBinding bindView(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPublishWindowBinding bindView(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (AddPublishWindowBinding) result.objValue;
      }
    }
    // bind returns the base binding type, so the result is narrowed to this class.
    return (AddPublishWindowBinding)bind(component, view, R.layout.layout_add_publish_winidow);
  }
}
