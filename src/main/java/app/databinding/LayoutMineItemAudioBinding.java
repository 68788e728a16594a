/*
 * Gives typed access to the views of an audio list item: an audio player, title, time and duration
 * texts, and a FlexboxLayout for tags, together with the image-text item view model the layout
 * binds. Instances come from a static inflate method, which inflates the item layout, or from bind
 * on a view already inflated from it. The constructor only stores the views, and the model is
 * supplied afterward through the abstract setter.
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
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class LayoutMineItemAudioBinding extends ViewDataBinding {
  @NonNull
  public AudioPlayerView audioPlayer;

  @NonNull
  public TextView titleText;

  /**
   * Flexbox container, so tag views wrap onto new rows when they exceed its width.
   */
  @NonNull
  public FlexboxLayout tagLayout;

  @NonNull
  public TextView timeText;

  @NonNull
  public TextView durationText;

  /**
   * Backing field for the bindable item model; it holds null until the setter stores a model.
   */
  @Bindable
  protected ImgTextItemViewModel mImgTextItemViewModel;

  public LayoutMineItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayerView audioPlayer, TextView titleText, FlexboxLayout tagLayout, TextView timeText,
      TextView durationText) {
    // The base class receives the component, root and observable field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.timeText = timeText;
    this.durationText = durationText;
  }

  /**
   * Abstract, so only a concrete subclass defines how the model is stored and which views it
   * updates.
   */
  public abstract void setImgTextItemViewModel(@Nullable ImgTextItemViewModel imgTextItemViewModel);

  @Nullable
  public ImgTextItemViewModel getImgTextItemViewModel() {
    return mImgTextItemViewModel;
  }

  @NonNull
  public static LayoutMineItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the audio item layout; root is added to only when attachToRoot is true, otherwise
    // it supplies layout parameters alone.
    return ViewDataBinding.<LayoutMineItemAudioBinding>inflateInternal(inflater, R.layout.layout_mine_item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<LayoutMineItemAudioBinding>inflateInternal(inflater, R.layout.layout_mine_item_audio, null, false, component);
  }

  public static LayoutMineItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding the base method returns; the view must come from the audio item
    // layout.
    return (LayoutMineItemAudioBinding)bind(component, view, R.layout.layout_mine_item_audio);
  }
}
