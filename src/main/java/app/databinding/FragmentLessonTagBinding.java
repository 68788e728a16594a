/*
 * Ties the fragment_lesson_tag layout to a LessonTagViewModel. The static inflate and bind methods
 * create an instance through ViewDataBinding, either from new views or from views already
 * inflated. The constructor stores direct references to the layout's views and to an included
 * toolbar binding. A concrete subclass implements setViewModel. Callers inflate or bind first,
 * then hand over the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.toolbar.ToolbarBinding;
import com.baidu.baike.R;
import com.baidu.eureka.page.publish.LessonTagViewModel;

public abstract class FragmentLessonTagBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected LessonTagViewModel viewModel;

  /**
   * The view fields are set once by the constructor and never reassigned in this class, so callers
   * can use them directly instead of looking views up.
   */
  @NonNull
  public View titleBar;

  @NonNull
  public ImageView closeButton;

  @NonNull
  public EditText searchInput;

  @NonNull
  public View divider;

  @NonNull
  public RecyclerView tagList;

  @NonNull
  public TextView emptyText;

  /**
   * Binding of the included toolbar layout; its own views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public ToolbarBinding includedBinding;

  public FragmentLessonTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, ImageView closeButton, EditText searchInput, View divider,
      RecyclerView tagList, TextView emptyText, ToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.searchInput = searchInput;
    this.divider = divider;
    this.tagList = tagList;
    this.emptyText = emptyText;
    this.includedBinding = includedBinding;
    // Registers the toolbar binding as contained in this binding, so the library treats the
    // included layout as part of this one rather than as a standalone binding.
    setContainedBinding(this.includedBinding);
  }

  public abstract void setViewModel(@Nullable LessonTagViewModel viewModel);

  @Nullable
  public LessonTagViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentLessonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLessonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentLessonTagBinding>inflateInternal(inflater, R.layout.fragment_lesson_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLessonTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLessonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root view is detached and its
    // layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentLessonTagBinding>inflateInternal(inflater, R.layout.fragment_lesson_tag, null, false, component);
  }

  public static FragmentLessonTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLessonTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist and were inflated from fragment_lesson_tag; the library
    // result is cast to this type.
    return (FragmentLessonTagBinding)bind(component, view, R.layout.fragment_lesson_tag);
  }
}
