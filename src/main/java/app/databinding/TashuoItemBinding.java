/*
 * Binds the tashuo item layout to a ShuoItemViewModel and exposes its name, time, content and
 * status texts and its avatar, cover and icon images as fields. Calls go first to the static hook
 * in $ic. A non-null answer from the hook is returned directly, and otherwise the method's own
 * body runs. Overloads without a component ask DataBindingUtil for the default one and pass it
 * down a chain, which ends in inflateInternal or the library's bind with layout_tashuo_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.feed.ShuoItemViewModel;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class TashuoItemBinding extends ViewDataBinding {
  // Titan hot-patch hook; when set, it may answer a call in place of the method body.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public TextView nameText;

  @NonNull
  public ImageView avatar;

  @NonNull
  public TextView timeText;

  @NonNull
  public ImageView cover;

  @NonNull
  public TextView contentText;

  @NonNull
  public ImageView icon;

  @NonNull
  public TextView statusText;

  /**
   * Read by getTashuoItem. It stays null until a subclass stores an item through setTashuoItem.
   */
  @Bindable
  protected ShuoItemViewModel tashuoItem;

  public TashuoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatar, TextView timeText, ImageView cover,
      TextView contentText, ImageView icon, TextView statusText) {
    // The base constructor must run before the seven views are stored. They are kept exactly as
    // given, so a missing view would surface only when the field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatar = avatar;
    this.timeText = timeText;
    this.cover = cover;
    this.contentText = contentText;
    this.icon = icon;
    this.statusText = statusText;
  }

  /**
   * Abstract, so applying a new item to the views belongs to the concrete binding. Null is
   * permitted.
   */
  public abstract void setTashuoItem(@Nullable ShuoItemViewModel tashuoItem);

  @Nullable
  public ShuoItemViewModel getTashuoItem() {
    // Copying the static hook into a local means a concurrent reassignment cannot null it between
    // the check and the call.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      // The hook's object is used only when it returns a result; a null result leaves the field as
      // the answer.
      if (result != null) {
        return (ShuoItemViewModel) result.objValue;
      }
    }
    return tashuoItem;
  }

  @NonNull
  public static TashuoItemBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // The default component is null if none has been registered, and it is passed down either way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TashuoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // Keeps the caller's root and attachToRoot. Passing false with the list's parent lets the item
    // take that parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TashuoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // inflateInternal inflates layout_tashuo_item with the given parent and flag and returns the
    // view bound to this class, with component available to binding adapters.
    return ViewDataBinding.<TashuoItemBinding>inflateInternal(inflater, R.layout.layout_tashuo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TashuoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // Has no parent and does not attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<TashuoItemBinding>inflateInternal(inflater, R.layout.layout_tashuo_item, null, false, component);
  }

  public static TashuoItemBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // Applies the default component to a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TashuoItemBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (TashuoItemBinding) result.objValue;
      }
    }
    // The cast assumes the view's binding was generated from layout_tashuo_item, the layout this
    // class belongs to.
    return (TashuoItemBinding)bind(component, view, R.layout.layout_tashuo_item);
  }
}
