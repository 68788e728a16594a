/*
 * Binds the fragment_detail_img layout: its title TextView and FixedViewPager are exposed as
 * fields, and an ImgDetailViewModel is held for the layout's expressions. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout, and each bind overload wraps
 * a view already inflated from it. The shorter overloads fill in DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel, while getViewModel reads the field that
 * setter writes.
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
import com.baidu.baike.activity.user.list.ImgDetailViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public abstract class FragmentDetailImgBinding extends ViewDataBinding {
  @NonNull
  public TextView titleView;

  @NonNull
  public FixedViewPager viewPager;

  /**
   * Stays null until setViewModel runs, so getViewModel returns null on a fresh binding.
   */
  @Bindable
  protected ImgDetailViewModel mViewModel;

  public FragmentDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FixedViewPager viewPager) {
    // The local field count tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must write mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable ImgDetailViewModel viewModel);

  @Nullable
  public ImgDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailImgBinding>inflateInternal(inflater, R.layout.fragment_detail_img, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left unattached and gets no parent
    // layout params; the caller adds it to a hierarchy.
    return ViewDataBinding.<FragmentDetailImgBinding>inflateInternal(inflater, R.layout.fragment_detail_img, null, false, component);
  }

  public static FragmentDetailImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_detail_img layout.
    return (FragmentDetailImgBinding)bind(component, view, R.layout.fragment_detail_img);
  }
}
