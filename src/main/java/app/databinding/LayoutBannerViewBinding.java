/*
 * Binds the layout_banner_view layout to a BannerViewModel. It keeps references to a root view, an
 * indicator container and a BannerViewPager, all assigned once in the constructor. The static
 * inflate methods create new views and bind wraps existing ones, both through ViewDataBinding with
 * the same layout id. A concrete subclass implements setViewModel, so a caller inflates or binds
 * first and then sets the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.banner.BannerViewModel;
import com.baidu.baike.activity.home.banner.BannerViewPager;

public abstract class LayoutBannerViewBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected BannerViewModel viewModel;

  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout indicatorContainer;

  @NonNull
  public BannerViewPager bannerPager;

  public LayoutBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, LinearLayout indicatorContainer, BannerViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    // The three view fields are not reassigned anywhere else in this class.
    this.bannerPager = bannerPager;
  }

  public abstract void setViewModel(@Nullable BannerViewModel viewModel);

  @Nullable
  public BannerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default binding component, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root immediately or only measured
    // against its layout parameters.
    return ViewDataBinding.<LayoutBannerViewBinding>inflateInternal(inflater, R.layout.layout_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached until the caller adds it.
    return ViewDataBinding.<LayoutBannerViewBinding>inflateInternal(inflater, R.layout.layout_banner_view, null, false, component);
  }

  public static LayoutBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_banner_view and casts the library's result to this
    // binding type.
    return (LayoutBannerViewBinding)bind(component, view, R.layout.layout_banner_view);
  }
}
