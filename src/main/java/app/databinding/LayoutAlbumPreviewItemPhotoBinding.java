/*
 * Gives typed access to the photo image view of an album preview item and to the album item view
 * model it binds. A caller gets an instance from a static inflate method, which inflates the item
 * layout, or from bind on a view already inflated from it. The item model is then supplied through
 * the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.album.AlbumItemViewModel;
import com.baidu.baike.R;

public abstract class LayoutAlbumPreviewItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public ImageView photoImage;

  /**
   * Backing field for the bindable item model; null until the setter stores one.
   */
  @Bindable
  protected AlbumItemViewModel mPhotoItem;

  public LayoutAlbumPreviewItemPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoImage) {
    // Root view, component and observable field count go to the base class before the image
    // reference is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
  }

  /**
   * Left abstract, so only a concrete subclass defines how the item is stored and shown.
   */
  public abstract void setPhotoItem(@Nullable AlbumItemViewModel photoItem);

  @Nullable
  public AlbumItemViewModel getPhotoItem() {
    return mPhotoItem;
  }

  @NonNull
  public static LayoutAlbumPreviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlbumPreviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlbumPreviewItemPhotoBinding>inflateInternal(inflater, R.layout.layout_album_preview_item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlbumPreviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlbumPreviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is left unattached and its layout parameters come only
    // from the layout file.
    return ViewDataBinding.<LayoutAlbumPreviewItemPhotoBinding>inflateInternal(inflater, R.layout.layout_album_preview_item_photo, null, false, component);
  }

  public static LayoutAlbumPreviewItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlbumPreviewItemPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding the base method returns; the view must come from the album preview
    // photo layout.
    return (LayoutAlbumPreviewItemPhotoBinding)bind(component, view, R.layout.layout_album_preview_item_photo);
  }
}
