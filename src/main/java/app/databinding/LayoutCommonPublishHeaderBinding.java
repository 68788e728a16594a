/*
 * Binds R.layout.layout_common_publish_header to a CommonPublishViewModel. It keeps references to
 * the audio and document containers, the input field with its count text, the bottom bar and a
 * stub for the audio view. The stub proxy is handed in through the constructor like the other
 * fields and stored without inflating anything. Static inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, with component-less
 * variants adding the default component. Each method first lets the static $ic hook supply the
 * result when it returns one.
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
import androidx.databinding.ViewStubProxy;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.CommonPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Binding for R.layout.layout_common_publish_header. Unlike the other view fields, audioViewStub does
 * not hold a view yet; it wraps a ViewStub that is inflated on demand.
 */
public abstract class LayoutCommonPublishHeaderBinding extends ViewDataBinding {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public RelativeLayout audioContainer;

  /**
   * Check isInflated() before using getRoot(), which stays null until the stub has been inflated.
   */
  @NonNull
  public ViewStubProxy audioViewStub;

  @NonNull
  public RelativeLayout docContainer;

  @NonNull
  public ImageView docIcon;

  @NonNull
  public TextView docTitle;

  @NonNull
  public EditText publishInput;

  @NonNull
  public TextView publishInputCount;

  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RelativeLayout bottomBar;

  @Bindable
  protected CommonPublishViewModel viewModel;

  /**
   * Takes nine references after the three ViewDataBinding arguments and assigns them field by
   * field. Their order must match the caller's, since several share a type, such as the three
   * RelativeLayout parameters.
   */
  public LayoutCommonPublishHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout audioContainer, ViewStubProxy audioViewStub,
      RelativeLayout docContainer, ImageView docIcon, TextView docTitle, EditText publishInput,
      TextView publishInputCount, ConstraintLayout rootView, RelativeLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioContainer = audioContainer;
    this.audioViewStub = audioViewStub;
    this.docContainer = docContainer;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.publishInput = publishInput;
    this.publishInputCount = publishInputCount;
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @Nullable
  public CommonPublishViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // When the hook returns non-null, its objValue replaces the field and must be a
      // CommonPublishViewModel or null, or the cast throws ClassCastException.
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (CommonPublishViewModel) result.objValue;
      }
    }
    return viewModel;
  }

  /**
   * Abstract here, so storing a new model and updating the bound views is done by a concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable CommonPublishViewModel viewModel);

  @NonNull
  public static LayoutCommonPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    // Example with no hook: inflate(inflater, container, false) turns into inflate(inflater,
    // container, false, defaultComponent), which inflates layout_common_publish_header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LayoutCommonPublishHeaderBinding>inflateInternal(inflater, R.layout.layout_common_publish_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    // Goes on to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the root comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LayoutCommonPublishHeaderBinding>inflateInternal(inflater, R.layout.layout_common_publish_header, null, false, component);
  }

  public static LayoutCommonPublishHeaderBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPublishHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (LayoutCommonPublishHeaderBinding) result.objValue;
      }
    }
    // No inflation happens: the view must already be the root of a layout_common_publish_header
    // tree, and ViewDataBinding.bind builds the binding over it.
    return ViewDataBinding.<LayoutCommonPublishHeaderBinding>bind(component, view, R.layout.layout_common_publish_header);
  }
}
