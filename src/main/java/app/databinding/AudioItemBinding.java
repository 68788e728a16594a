/*
 * Wires the views of layout_audio_item to an AudioViewModel. inflate creates the tree from that
 * layout, while bind attaches to a tree that already exists. Both paths end in ViewDataBinding
 * with the layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.record.AudioViewModel;

/**
 * Binds layout_audio_item to an audio model. It holds two separate progress bars, progressBar and
 * statusView, so keep them apart when changing either one.
 */
public abstract class AudioItemBinding extends ViewDataBinding {
  @NonNull
  public TextView nameText;

  @NonNull
  public TextView sizeText;

  @NonNull
  public TextView timeText;

  @NonNull
  public ProgressBar progressBar;

  @NonNull
  public ImageView playButton;

  @NonNull
  public ProgressBar statusView;

  /**
   * The setViewModel implementation is expected to store its argument here. getViewModel only
   * reads this field, so it returns null before any model is set.
   */
  @Bindable
  protected AudioViewModel viewModel;

  public AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView sizeText, TextView timeText, ProgressBar progressBar,
      ImageView playButton, ProgressBar statusView) {
    // _localFieldCount tells the base how many observable fields this binding watches. The six
    // views are then kept exactly as passed, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.playButton = playButton;
    this.statusView = statusView;
  }

  /**
   * Accepts null, which leaves the row with no model to show.
   */
  public abstract void setViewModel(@Nullable AudioViewModel viewModel);

  @Nullable
  public AudioViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioItemBinding>inflateInternal(inflater, R.layout.layout_audio_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root view has no parent and no container
    // layout params. The caller must add it to a parent itself.
    return ViewDataBinding.<AudioItemBinding>inflateInternal(inflater, R.layout.layout_audio_item, null, false, component);
  }

  public static AudioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view tree came from layout_audio_item, because the layout id
    // passed is that one.
    return (AudioItemBinding)bind(component, view, R.layout.layout_audio_item);
  }
}
