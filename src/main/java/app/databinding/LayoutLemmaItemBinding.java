/*
 * Binds the layout_lemma_item layout to a LemmaItemModel. It exposes three text views and one
 * image view, all assigned once in the constructor. Callers get an instance from inflate, which
 * creates new views, or from bind, which wraps existing ones. They then supply the model through
 * setViewModel, which a concrete subclass implements; getViewModel returns whatever was last
 * stored, possibly null.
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

import app.home.feed.video.LemmaItemModel;
import com.baidu.baike.R;

public abstract class LayoutLemmaItemBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected LemmaItemModel viewModel;

  @NonNull
  public TextView titleText;

  @NonNull
  public TextView subtitleText;

  @NonNull
  public TextView contentText;

  @NonNull
  public ImageView thumbnail;

  public LayoutLemmaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView contentText, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    // Each view reference is kept as passed in; this class never changes them afterwards.
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable LemmaItemModel viewModel);

  @Nullable
  public LemmaItemModel getViewModel() {
    // Returns null until a model has been set, so callers must check before using it.
    return viewModel;
  }

  @NonNull
  public static LayoutLemmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default binding component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLemmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the new item view gets layout parameters from the
    // parent but is not added to it.
    return ViewDataBinding.<LayoutLemmaItemBinding>inflateInternal(inflater, R.layout.layout_lemma_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLemmaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLemmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with neither a parent nor attaching, leaving the root view detached.
    return ViewDataBinding.<LayoutLemmaItemBinding>inflateInternal(inflater, R.layout.layout_lemma_item, null, false, component);
  }

  public static LayoutLemmaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutLemmaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from layout_lemma_item and casts the library's result to this
    // type.
    return (LayoutLemmaItemBinding)bind(component, view, R.layout.layout_lemma_item);
  }
}
