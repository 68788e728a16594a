/*
 * Gives typed access to six views of layout_special_item_html, two images and four text views, and
 * holds a bindable SpecialItemViewModel. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view inflated elsewhere. Each overload without
 * a component supplies DataBindingUtil's default before delegating. The concrete subclass
 * implements setViewModel and receives the views through the constructor.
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

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

public abstract class SpecialItemBinding5 extends ViewDataBinding {

  @NonNull
  public ImageView arrowImage;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public TextView moreText;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected SpecialItemViewModel viewModel;

  @NonNull
  public TextView contentText;

  @NonNull
  public TextView titleText;

  @NonNull
  public TextView subtitleText;

  /**
   * The parameter order (title, cover, subtitle, content, arrow, more) differs from the field
   * declaration order, so a subclass must pass the views positionally in this order.
   */
  public SpecialItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, TextView subtitleText, TextView contentText,
      ImageView arrowImage, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.arrowImage = arrowImage;
    this.moreText = moreText;
  }

  public abstract void setViewModel(@Nullable SpecialItemViewModel viewModel);

  @Nullable
  public SpecialItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SpecialItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params apply to the new view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<SpecialItemBinding5>inflateInternal(inflater, R.layout.layout_special_item_html, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpecialItemBinding5>inflateInternal(inflater, R.layout.layout_special_item_html, null, false, component);
  }

  public static SpecialItemBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialItemBinding5 bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view from the layout id and casts the result to
    // this type.
    return (SpecialItemBinding5)bind(component, view, R.layout.layout_special_item_html);
  }
}
