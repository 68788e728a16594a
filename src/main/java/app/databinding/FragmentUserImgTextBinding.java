/*
 * Binds the fragment_user_img_text layout to an ImgTextViewModel, and exposes its VSRecyclerView
 * as the only view field. Instances come from inflate, which creates new views, or from bind,
 * which wraps views that already exist. A concrete subclass implements setViewModel, and
 * getViewModel reads back the stored model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public abstract class FragmentUserImgTextBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected ImgTextViewModel viewModel;

  @NonNull
  public VSRecyclerView recyclerView;

  public FragmentUserImgTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VSRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and not changed again within this class.
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ImgTextViewModel viewModel);

  @Nullable
  public ImgTextViewModel getViewModel() {
    // Returns the stored model as it is, so it may be null.
    return viewModel;
  }

  @NonNull
  public static FragmentUserImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUserImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets layout parameters resolve against that parent
    // without adding the view to it.
    return ViewDataBinding.<FragmentUserImgTextBinding>inflateInternal(inflater, R.layout.fragment_user_img_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUserImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentUserImgTextBinding>inflateInternal(inflater, R.layout.fragment_user_img_text, null, false, component);
  }

  public static FragmentUserImgTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserImgTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_user_img_text view tree and casts the library's result to
    // this binding type.
    return (FragmentUserImgTextBinding)bind(component, view, R.layout.fragment_user_img_text);
  }
}
