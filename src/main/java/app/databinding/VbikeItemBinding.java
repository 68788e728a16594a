/*
 * Gives typed access to seven views of layout_vbike_item, three images and four text views, and
 * holds a bindable LemmaItemViewModel. The layout is created either by a static inflate overload,
 * which goes through ViewDataBinding.inflateInternal, or by bind on an existing view.
 * Component-less overloads fill in DataBindingUtil's default and delegate to the overload that
 * takes one. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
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

import app.home.feed.LemmaItemViewModel;
import com.baidu.baike.R;

public abstract class VbikeItemBinding extends ViewDataBinding {

  @NonNull
  public ImageView arrowImage;

  @NonNull
  public ImageView badgeImage;

  @NonNull
  public ImageView iconImage;

  @NonNull
  public TextView nameText;

  @NonNull
  public TextView priceText;

  @NonNull
  public TextView statusText;

  @NonNull
  public TextView titleText;

  /**
   * Assigned only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected LemmaItemViewModel viewModel;

  /**
   * Views are taken in the order title, icon, badge, name, price, arrow, status, which is not the
   * field declaration order, so callers must match it positionally.
   */
  public VbikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, ImageView badgeImage, TextView nameText,
      TextView priceText, ImageView arrowImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.arrowImage = arrowImage;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable LemmaItemViewModel viewModel);

  @Nullable
  public LemmaItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VbikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the deprecated four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbikeItemBinding>inflateInternal(inflater, R.layout.layout_vbike_item, root, attachToRoot, component);
  }

  @NonNull
  public static VbikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view with no container layout
    // params.
    return ViewDataBinding.<VbikeItemBinding>inflateInternal(inflater, R.layout.layout_vbike_item, null, false, component);
  }

  public static VbikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from layout_vbike_item and casts the result to this type.
    return (VbikeItemBinding)bind(component, view, R.layout.layout_vbike_item);
  }
}
