/*
 * Holds typed references to the views of the fragment_common_publish layout plus a nullable
 * CommonPublishViewModel, with static factories that inflate that layout or attach to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * both bind overloads end in ViewDataBinding.bind, all with the same layout id. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the binding component, while the
 * deprecated ones take the caller's.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.CommonPublishViewModel;

public abstract class FragmentCommonPublishBinding extends ViewDataBinding {
  @NonNull
  public TextView submitBtn;

  @NonNull
  public ImageView backBtn;

  @NonNull
  public View divider;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public TextView title;

  @Bindable
  protected CommonPublishViewModel mViewModel;

  /**
   * Parameters follow the subclass's super call, not the field order. submitBtn and title are
   * both TextView, so swapping them still compiles but binds the wrong views.
   */
  public FragmentCommonPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitBtn, ImageView backBtn, RecyclerView recyclerView, View divider,
      TextView title, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitBtn = submitBtn;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable CommonPublishViewModel viewModel);

  @Nullable
  public CommonPublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommonPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, which inflates with no parent and without
    // attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with root null, attachToRoot has no
    // effect and no parent layout params are applied.
    return ViewDataBinding.<FragmentCommonPublishBinding>inflateInternal(inflater, R.layout.fragment_common_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonPublishBinding>inflateInternal(inflater, R.layout.fragment_common_publish, null, false, component);
  }

  public static FragmentCommonPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that bind returns.
    return (FragmentCommonPublishBinding)bind(component, view, R.layout.fragment_common_publish);
  }
}
