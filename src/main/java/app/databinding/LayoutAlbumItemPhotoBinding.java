/*
 * Gives typed access to the cover image, divider, title text and container of
 * R.layout.layout_album_item_photo, plus the AlbumItemViewModel bound to them. The constructor
 * only stores the views it is handed and passes the root and the observed-field count to
 * ViewDataBinding. Inflation runs through ViewDataBinding.inflateInternal, and binding of an
 * existing tree runs through ViewDataBinding.bind. The shorter overloads fill in the default
 * component before delegating. A non-null static $ic hook may answer any method before its own
 * body runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.album.AlbumItemViewModel;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class LayoutAlbumItemPhotoBinding extends ViewDataBinding {

  /**
   * While null, no method here is intercepted. Once set, it is consulted on every call, getters as
   * well as factories, and its non-null result wins.
   */
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public View divider;

  @NonNull
  public TextView titleText;

  @NonNull
  public FrameLayout container;

  @Bindable
  protected AlbumItemViewModel viewModel;

  /**
   * No views are looked up here; each one arrives from whoever inflated or bound the layout, and
   * the fields are plain assignments after super.
   */
  public LayoutAlbumItemPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, View divider, TextView titleText,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.divider = divider;
    this.titleText = titleText;
    this.container = container;
  }

  @Nullable
  public AlbumItemViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // The hook receives an id constant and this instance. A null result lets the stored
      // viewModel through, while a non-null one must hold an AlbumItemViewModel or null.
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (AlbumItemViewModel) result.objValue;
      }
    }
    return viewModel;
  }

  /**
   * Left abstract, so assigning the model and refreshing the views belongs to a concrete subclass;
   * this class only reads the field.
   */
  public abstract void setViewModel(@Nullable AlbumItemViewModel viewModel);

  @NonNull
  public static LayoutAlbumItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    // Without a hook, this overload just adds DataBindingUtil.getDefaultComponent() and delegates
    // to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    // The layout id is fixed here and in the two-argument overload, so every inflate call the hook
    // does not answer builds R.layout.layout_album_item_photo. root and attachToRoot pass straight
    // to the inflater.
    return ViewDataBinding.<LayoutAlbumItemPhotoBinding>inflateInternal(inflater, R.layout.layout_album_item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlbumItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LayoutAlbumItemPhotoBinding>inflateInternal(inflater, R.layout.layout_album_item_photo, null, false, component);
  }

  public static LayoutAlbumItemPhotoBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    // Assumes view came from R.layout.layout_album_item_photo; the default component is added
    // before ViewDataBinding.bind builds the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlbumItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (LayoutAlbumItemPhotoBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LayoutAlbumItemPhotoBinding>bind(component, view, R.layout.layout_album_item_photo);
  }
}
