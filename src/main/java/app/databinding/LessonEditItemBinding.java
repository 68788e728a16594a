/*
 * Gives typed access to the views of layout_edit_item_lesson and carries the LessonViewModel they
 * show. The four-argument inflate and the two-argument bind both take an explicit component. They
 * delegate to ViewDataBinding with the layout id, and the shorter overloads reach them by
 * supplying DataBindingUtil.getDefaultComponent(). A caller first obtains a binding through
 * inflate or bind, then hands it a model via setViewModel. After that, getViewModel returns that
 * model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.lesson.LessonViewModel;

public abstract class LessonEditItemBinding extends ViewDataBinding {
  @NonNull
  public ImageView coverImage;

  @NonNull
  public TextView titleText;

  @NonNull
  public ImageButton playButton;

  @NonNull
  public TextView durationText;

  @NonNull
  public ImageView statusIcon;

  @NonNull
  public TextView progressText;

  @NonNull
  public TextView subtitleText;

  @NonNull
  public TextView priceText;

  @Bindable
  protected LessonViewModel viewModel;

  public LessonEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, ImageButton playButton, TextView durationText,
      ImageView statusIcon, TextView progressText, TextView subtitleText, TextView priceText) {
    // The base receives the component, root and observed-field count. Only then are the eight view
    // references stored, matching the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.playButton = playButton;
    this.durationText = durationText;
    this.statusIcon = statusIcon;
    this.progressText = progressText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  /**
   * A concrete subclass implements this to store the model and refresh the bound views. null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable LessonViewModel viewModel);

  @Nullable
  public LessonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LessonEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not handle one. The result is otherwise the
    // same as calling the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LessonEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonEditItemBinding>inflateInternal(inflater, R.layout.layout_edit_item_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static LessonEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LessonEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree. Its root view gets no layout params from a
    // parent, so the caller must attach it.
    return ViewDataBinding.<LessonEditItemBinding>inflateInternal(inflater, R.layout.layout_edit_item_lesson, null, false, component);
  }

  public static LessonEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which layout the given view must have been inflated from. The cast then
    // narrows the base result to this type.
    return (LessonEditItemBinding)bind(component, view, R.layout.layout_edit_item_lesson);
  }
}
