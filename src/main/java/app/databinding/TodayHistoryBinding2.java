/*
 * Binds the today-in-history layout to a TodayHistoryHomeViewModel and exposes its date, event,
 * icon, year, summary, container and more-button views as public fields. The static inflate
 * overloads create the view tree from layout_today_history, while attach binds a tree that already
 * exists. Each call reaches ViewDataBinding, which returns the concrete subclass implementing
 * setViewModel. Overloads without a component argument use DataBindingUtil's default component.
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

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHomeViewModel;

public abstract class TodayHistoryBinding2 extends ViewDataBinding {
  public TodayHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView event, ImageView icon, TextView year, TextView summary,
      ConstraintLayout container, TextView moreButton) {
    // The local field count tells the base class how many observable values this layout's binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.event = event;
    this.icon = icon;
    this.year = year;
    this.summary = summary;
    this.container = container;
    this.moreButton = moreButton;
  }

  /**
   * Stays null until a model is stored, for example through setViewModel, so getViewModel can
   * return null.
   */
  @Bindable
  protected TodayHistoryHomeViewModel mViewModel;

  @NonNull
  public TextView date;

  @NonNull
  public TextView event;

  @NonNull
  public ImageView icon;

  @NonNull
  public TextView year;

  @NonNull
  public TextView summary;

  @NonNull
  public ConstraintLayout container;

  @NonNull
  public TextView moreButton;


  @Nullable
  public TodayHistoryHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TodayHistoryHomeViewModel viewModel);

  @NonNull
  public static TodayHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TodayHistoryBinding2>inflateInternal(inflater, R.layout.layout_today_history, root, attachToRoot, component);
  }

  @NonNull
  public static TodayHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<TodayHistoryBinding2>inflateInternal(inflater, R.layout.layout_today_history, null, false, component);
  }

  public static TodayHistoryBinding2 attach(@NonNull View view) {
    return attach(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodayHistoryBinding2 attach(@NonNull View view, @Nullable Object component) {
    // Binds the given view as the layout's root instead of inflating, so it must be the root of a
    // tree built from layout_today_history.
    return ViewDataBinding.<TodayHistoryBinding2>bind(component, view, R.layout.layout_today_history);
  }
}
