/*
 * Gives typed access to the views of the fragment_publish_album layout, among them a
 * VSRecyclerView and a cover image, plus a nullable AlbumViewModel. Inflation and binding follow
 * one path: the non-deprecated overloads add DataBindingUtil.getDefaultComponent() and pass on to
 * the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_publish_album. Setting the model is left abstract, while reading it returns
 * the protected field directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.AlbumViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public abstract class FragmentPublishAlbumBinding extends ViewDataBinding {
  @NonNull
  public VSRecyclerView recyclerView;

  @NonNull
  public TextView countText;

  @NonNull
  public View statusBarView;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public TextView submitBtn;

  /**
   * Null until assigned; the getter does no lookup, so it reflects only what was last written to
   * this field.
   */
  @Bindable
  protected AlbumViewModel mAlbumViewModel;

  /**
   * Parameters follow the subclass's super call, not the field order. submitBtn and countText are
   * both TextView, so swapping them compiles yet binds the wrong views.
   */
  public FragmentPublishAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VSRecyclerView recyclerView, View statusBarView, TextView submitBtn, ImageView coverImage,
      RelativeLayout rootLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.submitBtn = submitBtn;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.countText = countText;
  }

  /**
   * The property here is named albumViewModel, not viewModel, so callers must use
   * setAlbumViewModel and getAlbumViewModel.
   */
  public abstract void setAlbumViewModel(@Nullable AlbumViewModel albumViewModel);

  @Nullable
  public AlbumViewModel getAlbumViewModel() {
    return mAlbumViewModel;
  }

  @NonNull
  public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot unchanged and only supplies the default component,
    // so a null root still yields a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishAlbumBinding>inflateInternal(inflater, R.layout.fragment_publish_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the view is inflated without parent layout
    // params and must be added to a parent by the caller.
    return ViewDataBinding.<FragmentPublishAlbumBinding>inflateInternal(inflater, R.layout.fragment_publish_album, null, false, component);
  }

  public static FragmentPublishAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublishAlbumBinding)bind(component, view, R.layout.fragment_publish_album);
  }
}
