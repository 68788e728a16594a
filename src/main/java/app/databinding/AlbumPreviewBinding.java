/*
 * Holds typed references to the views of the fragment_public_album_preview layout, together with
 * the PreviewViewModel they display. The inflate overloads build a new view tree from that layout
 * and return this binding for it. The bind overloads wrap a view tree that was already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * longer twin, and the base ViewDataBinding does the real work. setViewModel is abstract, so a
 * concrete subclass decides how a model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.preview.PreviewViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public abstract class AlbumPreviewBinding extends ViewDataBinding {
  @NonNull
  public TextView titleText;

  @NonNull
  public View overlay;

  @NonNull
  public TextView pageCounter;

  @NonNull
  public FrameLayout bottomBar;

  @NonNull
  public ImageView thumbnail;

  @NonNull
  public RelativeLayout toolbar;

  @NonNull
  public TextView indexText;

  @NonNull
  public FixedViewPager viewpager;

  @Bindable
  protected PreviewViewModel viewModel;

  public AlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View overlay, TextView pageCounter, FrameLayout bottomBar,
      ImageView thumbnail, RelativeLayout toolbar, TextView indexText, FixedViewPager viewpager) {
    // The base must be constructed before the child views are stored. Nothing here reads those
    // fields until the super call has returned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.overlay = overlay;
    this.pageCounter = pageCounter;
    this.bottomBar = bottomBar;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.indexText = indexText;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds. Callers that never set
    // one end up passing that default unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root matters here only to LayoutInflater. With attachToRoot false it still supplies
    // layout params; with true the new tree is added to it.
    return ViewDataBinding.<AlbumPreviewBinding>inflateInternal(inflater, R.layout.fragment_public_album_preview, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlbumPreviewBinding>inflateInternal(inflater, R.layout.fragment_public_album_preview, null, false, component);
  }

  public static AlbumPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumPreviewBinding)bind(component, view, R.layout.fragment_public_album_preview);
  }
}
