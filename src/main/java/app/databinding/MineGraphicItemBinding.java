/*
 * Binds the layout_mine_item_graphic views to an ImgTextItemViewModel. The static inflate and bind
 * methods obtain an instance, either from a fresh inflation or from an existing view tree. Both
 * route through ViewDataBinding with the same layout id, and the component-less forms pass
 * DataBindingUtil.getDefaultComponent().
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

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class MineGraphicItemBinding extends ViewDataBinding {
  @NonNull
  public TextView titleText;

  @NonNull
  public FlexboxLayout tagLayout;

  @NonNull
  public TextView descriptionText;

  @NonNull
  public TextView countText;

  /**
   * Read by getViewModel and written through the subclass's setViewModel. It is null before a
   * model is set.
   */
  @Bindable
  protected ImgTextItemViewModel viewModel;

  public MineGraphicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FlexboxLayout tagLayout, TextView descriptionText, TextView countText) {
    // The base gets the component, root and local field count first. The four views are then
    // stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.descriptionText = descriptionText;
    this.countText = countText;
  }

  /**
   * Abstract, so a concrete subclass decides how the model reaches titleText, tagLayout,
   * descriptionText and countText. null is accepted.
   */
  public abstract void setViewModel(@Nullable ImgTextItemViewModel viewModel);

  @Nullable
  public ImgTextItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MineGraphicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineGraphicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineGraphicItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_graphic, root, attachToRoot, component);
  }

  @NonNull
  public static MineGraphicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no root and no attachment. The returned tree is therefore detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineGraphicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null the inflated root view has no parent layout params, so whoever adds it to a
    // container supplies them.
    return ViewDataBinding.<MineGraphicItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_graphic, null, false, component);
  }

  public static MineGraphicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineGraphicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the base bind returning the binding type registered for layout_mine_item_graphic.
    // The cast narrows it to this class.
    return (MineGraphicItemBinding)bind(component, view, R.layout.layout_mine_item_graphic);
  }
}
