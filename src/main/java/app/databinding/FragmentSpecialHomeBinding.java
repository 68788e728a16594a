/*
 * Binds the fragment_special_home layout, exposing six of its views as fields: a root
 * LinearLayout, a VSRecyclerView, a header RelativeLayout, a content FrameLayout, an AppBarLayout
 * and a CollapsingToolbarLayout. It also holds a SpecialHomeViewModel for the layout's
 * expressions. The constructor stores the view references a concrete subclass passes in, after the
 * base class records the component, root and local field count. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with the fragment_special_home layout, and bind overloads wrap a
 * view already inflated from it; the shorter forms use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSpecialHomeBinding extends ViewDataBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public VSRecyclerView recyclerView;

  @NonNull
  public RelativeLayout headerLayout;

  @NonNull
  public FrameLayout contentFrame;

  @NonNull
  public AppBarLayout appBar;

  @NonNull
  public CollapsingToolbarLayout collapsingToolbar;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected SpecialHomeViewModel mViewModel;

  public FragmentSpecialHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, VSRecyclerView recyclerView, RelativeLayout headerLayout,
      FrameLayout contentFrame, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
  }

  /**
   * Implementations must assign mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable SpecialHomeViewModel viewModel);

  @Nullable
  public SpecialHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSpecialHomeBinding>inflateInternal(inflater, R.layout.fragment_special_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentSpecialHomeBinding>inflateInternal(inflater, R.layout.fragment_special_home, null, false, component);
  }

  public static FragmentSpecialHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_special_home layout.
    return (FragmentSpecialHomeBinding)bind(component, view, R.layout.fragment_special_home);
  }
}
