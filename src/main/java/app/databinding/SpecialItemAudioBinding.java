/*
 * Holds typed references to the special-item audio layout's player, text, image and flexbox views,
 * plus a nullable SpecialItemViewModel that a subclass sets through setViewModel. The static
 * inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with the same
 * layout resource. The shorter overloads fill in the default DataBindingUtil component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class SpecialItemAudioBinding extends ViewDataBinding {
  @NonNull
  public AudioPlayerView audioPlayer;

  @NonNull
  public ImageView actionIv;

  @NonNull
  public TextView likeTv;

  @NonNull
  public TextView subTitleTv;

  @NonNull
  public FlexboxLayout tagLayout;

  @NonNull
  public TextView audioTimeTv;

  @NonNull
  public TextView titleText;

  /**
   * getViewModel reads this field; only a subclass's setViewModel writes it, so it stays null
   * until then.
   */
  @Bindable
  protected SpecialItemViewModel mViewModel;

  /**
   * Parameters run in a different order from the field declarations, and four of them are
   * TextViews. A caller that swaps two of those still compiles but binds views to the wrong
   * fields.
   */
  public SpecialItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayerView audioPlayer, TextView titleText, FlexboxLayout tagLayout,
      TextView subTitleTv, TextView audioTimeTv, ImageView actionIv, TextView likeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.subTitleTv = subTitleTv;
    this.audioTimeTv = audioTimeTv;
    this.actionIv = actionIv;
    this.likeTv = likeTv;
  }

  public abstract void setViewModel(@Nullable SpecialItemViewModel viewModel);

  @Nullable
  public SpecialItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpecialItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and leaves the work to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached.
    return ViewDataBinding.<SpecialItemAudioBinding>inflateInternal(inflater, R.layout.layout_special_item_audio, null, false, component);
  }

  @NonNull
  public static SpecialItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form uses the given parent, attaching the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialItemAudioBinding>inflateInternal(inflater, R.layout.layout_special_item_audio, root, attachToRoot, component);
  }

  public static SpecialItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with the special-item audio layout id and casts the result to
    // this type.
    return (SpecialItemAudioBinding)bind(component, view, R.layout.layout_special_item_audio);
  }
}
