/*
 * Holds the eight views of the layout_today_history_item layout (date, cover, title, summary,
 * arrow, share icon, divider and root) and the HistoryItemViewModel bound to them. Callers get an
 * instance from an inflate or bind overload, each of which ends in ViewDataBinding with
 * R.layout.layout_today_history_item. They then pass a model to setViewModel, which a concrete
 * subclass implements. getViewModel reads back the protected field that the subclass fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.todayhistory.observer.HistoryItemViewModel;
import com.baidu.baike.R;

public abstract class TodayHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public ImageView arrowImage;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public TextView dateText;

  @NonNull
  public View divider;

  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public ImageView shareIcon;

  @NonNull
  public TextView summaryText;

  @NonNull
  public TextView titleText;

  @Bindable
  protected HistoryItemViewModel viewModel;

  /**
   * Views are taken by position in this order, not in declaration order. There are three ImageView
   * and three TextView slots, so swapping coverImage and arrowImage, or titleText and summaryText,
   * compiles but binds the wrong views.
   */
  public TodayHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView dateText, ImageView coverImage, TextView titleText,
      ImageView arrowImage, View divider, ImageView shareIcon, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.divider = divider;
    this.shareIcon = shareIcon;
    this.summaryText = summaryText;
  }

  public abstract void setViewModel(@Nullable HistoryItemViewModel viewModel);

  /**
   * Null until setViewModel stores a model; the field is protected, so the subclass writes it
   * directly.
   */
  @Nullable
  public HistoryItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TodayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodayHistoryItemBinding>inflateInternal(inflater, R.layout.layout_today_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static TodayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item view comes back unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<TodayHistoryItemBinding>inflateInternal(inflater, R.layout.layout_today_history_item, null, false, component);
  }

  public static TodayHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodayHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type for the
    // layout_today_history_item layout.
    return (TodayHistoryItemBinding)bind(component, view, R.layout.layout_today_history_item);
  }
}
