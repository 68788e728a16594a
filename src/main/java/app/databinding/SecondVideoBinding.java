/*
 * Binds the second-video layout to a SecondVideoMoreCommand and exposes a title text, a
 * VSRecyclerView and a "more" text as fields. The static hook in $ic gets first refusal on every
 * call, and a non-null result from it replaces the method's own work. Overloads that lack a
 * component fetch the default one from DataBindingUtil and delegate. The longest inflate overload
 * and the two-argument bind then hand the layout_second_video resource to the library.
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

import app.home.secondvideo.SecondVideoMoreCommand;

import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class SecondVideoBinding extends ViewDataBinding {
  // Titan hot-patch hook; when set, it may answer a call in place of the method body.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public TextView titleText;

  @NonNull
  public VSRecyclerView recyclerView;

  @NonNull
  public TextView moreText;

  /**
   * Holds the command object exposed by getVideoItem. Nothing in this class writes it, so it is
   * null until a subclass does.
   */
  @Bindable
  protected SecondVideoMoreCommand videoItem;

  public SecondVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, VSRecyclerView recyclerView, TextView moreText) {
    // The superclass sets up the binding state first, and then the three views found in the layout
    // are stored without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
  }

  /**
   * The argument may be null. How a new command reaches the views is left to the concrete binding.
   */
  public abstract void setVideoItem(@Nullable SecondVideoMoreCommand videoItem);

  @Nullable
  public SecondVideoMoreCommand getVideoItem() {
    // The local copy of $ic ensures the same hook is both null-checked and invoked.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      // A null result means the hook declined, and the stored command is returned instead.
      if (result != null) {
        return (SecondVideoMoreCommand) result.objValue;
      }
    }
    return videoItem;
  }

  @NonNull
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // Fills in the default component and forwards. The default is null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // root and attachToRoot are forwarded as is, so attaching happens only if root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // inflateInternal inflates layout_second_video with these arguments and returns it bound to
    // this class. component reaches any binding adapters the generated code calls.
    return ViewDataBinding.<SecondVideoBinding>inflateInternal(inflater, R.layout.layout_second_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // Inflates with no parent and without attaching, so any placement is left to the caller.
    return ViewDataBinding.<SecondVideoBinding>inflateInternal(inflater, R.layout.layout_second_video, null, false, component);
  }

  public static SecondVideoBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // Uses the default component, so it matches an inflation that used the default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondVideoBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (SecondVideoBinding) result.objValue;
      }
    }
    // The cast relies on the view being the root of layout_second_video, the layout this class is
    // tied to.
    return (SecondVideoBinding)bind(component, view, R.layout.layout_second_video);
  }
}
