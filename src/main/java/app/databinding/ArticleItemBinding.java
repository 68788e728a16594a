/*
 * Gives typed access to the three text views of layout_mine_item_article and holds a bindable
 * ImgTextItemViewModel. Callers either inflate the layout through a static inflate overload or
 * wrap an already inflated view with bind. Both paths pass the layout id to the ViewDataBinding
 * helpers, which build the concrete subclass. The view model is written only through the abstract
 * setViewModel, so the subclass decides how it reaches the views.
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

public abstract class ArticleItemBinding extends ViewDataBinding {

  @NonNull
  public TextView sourceText;

  @NonNull
  public TextView timeText;

  @NonNull
  public TextView titleText;

  /**
   * Protected so the concrete subclass can assign it in setViewModel; getViewModel returns it and
   * it stays null until one is set.
   */
  @Bindable
  protected ImgTextItemViewModel viewModel;

  public ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView sourceText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable ImgTextItemViewModel viewModel);

  @Nullable
  public ImgTextItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; the four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params are applied and the new view is left
    // unattached.
    return ViewDataBinding.<ArticleItemBinding>inflateInternal(inflater, R.layout.layout_mine_item_article, null, false, component);
  }

  public static ArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArticleItemBinding)bind(component, view, R.layout.layout_mine_item_article);
  }
}
