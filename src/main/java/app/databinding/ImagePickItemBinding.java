/*
 * Binds the image-pick item layout to an ImagePickInfo and exposes its image, text, button and
 * container views as public fields. The class stores the views and reads the bound info, while the
 * abstract setter leaves the work of applying new info to a subclass. Each inflate or bind entry
 * point first asks the static hook in $ic, and uses a non-null hook result in place of its own
 * work. The overloads form a chain: the one-argument inflate and bind supply DataBindingUtil's
 * default component, and the three-argument inflate forwards to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.ImagePickInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class ImagePickItemBinding extends ViewDataBinding {
  // Titan hot-patch hook; when set, it may answer a call in place of the method body.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public ImageView thumbnail;

  @NonNull
  public TextView label;

  @NonNull
  public ImageView certImage;

  @NonNull
  public RelativeLayout deleteContainer;

  @NonNull
  public ImageView checkIcon;

  @NonNull
  public RelativeLayout checkContainer;

  @NonNull
  public Button confirmButton;

  @NonNull
  public RelativeLayout itemContainer;

  /**
   * Exposed through getImagePickInfo. It remains null until a subclass assigns it through its
   * setter.
   */
  @Bindable
  protected ImagePickInfo imagePickInfo;

  public ImagePickItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView label, ImageView certImage, RelativeLayout deleteContainer,
      ImageView checkIcon, RelativeLayout checkContainer, Button confirmButton,
      RelativeLayout itemContainer) {
    // The superclass constructor must run before any field is set. The eight views are then stored
    // exactly as passed, and nothing here checks them against their NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.label = label;
    this.certImage = certImage;
    this.deleteContainer = deleteContainer;
    this.checkIcon = checkIcon;
    this.checkContainer = checkContainer;
    this.confirmButton = confirmButton;
    this.itemContainer = itemContainer;
  }

  /**
   * Each concrete binding supplies this body. Passing null is permitted.
   */
  public abstract void setImagePickInfo(@Nullable ImagePickInfo imagePickInfo);

  @Nullable
  public ImagePickInfo getImagePickInfo() {
    // Reading $ic into a local once keeps the null test and the call on the same hook, even if
    // another thread replaces it.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      // When the hook returns null, control falls through and the stored field is returned.
      if (result != null) {
        return (ImagePickInfo) result.objValue;
      }
    }
    return imagePickInfo;
  }

  @NonNull
  public static ImagePickItemBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // Routes through the two-argument overload. If no default component was set, that component is
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // For example, with a RecyclerView parent and attachToRoot false, the item is inflated with
    // the parent's layout parameters but is not added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // Every path to layout_item_image_pick from a LayoutInflater ends here or in the two-argument
    // overload. Changing the layout resource therefore means editing both calls, plus bind.
    return ViewDataBinding.<ImagePickItemBinding>inflateInternal(inflater, R.layout.layout_item_image_pick, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImagePickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // No parent and no attaching, so the item root receives default layout parameters until a
    // container adds it.
    return ViewDataBinding.<ImagePickItemBinding>inflateInternal(inflater, R.layout.layout_item_image_pick, null, false, component);
  }

  public static ImagePickItemBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // Binds a view that already exists, for example one a caller inflated itself, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickItemBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (ImagePickItemBinding) result.objValue;
      }
    }
    // The library binds the view against layout_item_image_pick, and the cast narrows the general
    // binding to this type.
    return (ImagePickItemBinding)bind(component, view, R.layout.layout_item_image_pick);
  }
}
