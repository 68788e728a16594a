/*
 * Binds the second-video item layout to a SecondVideoViewModel, exposing its text, image, divider
 * and AutoMutePlayer views as public fields. The constructor receives each view already located in
 * the layout and stores it once. The model is held in the bindable mVideo field and is stored
 * through setVideo, which the concrete subclass implements. Static inflate overloads build the
 * view tree from layout_second_video_item, and attach wraps an existing one. Each of them goes
 * through ViewDataBinding with either the given component or DataBindingUtil's default.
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

import app.home.secondvideo.SecondVideoViewModel;
import com.baidu.baike.R;
import com.baidu.kc.library.bellenex.AutoMutePlayer;

public abstract class SecondVideoItemBinding extends ViewDataBinding {
  public SecondVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView cover, ImageView avatar, ImageView likeIcon, ImageView shareIcon,
      TextView likeCount, AutoMutePlayer player, View divider, TextView titleText, TextView durationText,
      ImageView badgeIcon) {
    // The local field count tells the base class how many observable values this item's binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cover = cover;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.likeCount = likeCount;
    this.player = player;
    this.divider = divider;
    this.titleText = titleText;
    this.durationText = durationText;
    this.badgeIcon = badgeIcon;
  }

  /**
   * Stays null until a video model is stored through setVideo, so getVideo can return null.
   */
  @Bindable
  protected SecondVideoViewModel mVideo;

  @NonNull
  public TextView title;

  @NonNull
  public ImageView cover;

  @NonNull
  public ImageView avatar;

  @NonNull
  public ImageView likeIcon;

  @NonNull
  public ImageView shareIcon;

  @NonNull
  public TextView likeCount;

  /**
   * Typed as AutoMutePlayer rather than View, so callers can use the player's own methods without
   * a cast.
   */
  @NonNull
  public AutoMutePlayer player;

  @NonNull
  public View divider;

  @NonNull
  public TextView titleText;

  @NonNull
  public TextView durationText;

  @NonNull
  public ImageView badgeIcon;


  @Nullable
  public SecondVideoViewModel getVideo() {
    return mVideo;
  }

  public abstract void setVideo(@Nullable SecondVideoViewModel video);

  @NonNull
  public static SecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the item is returned
    // detached; with true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondVideoItemBinding>inflateInternal(inflater, R.layout.layout_second_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static SecondVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<SecondVideoItemBinding>inflateInternal(inflater, R.layout.layout_second_video_item, null, false, component);
  }

  public static SecondVideoItemBinding attach(@NonNull View view) {
    return attach(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondVideoItemBinding attach(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the layout's root instead of inflating, so it must come from
    // layout_second_video_item.
    return ViewDataBinding.<SecondVideoItemBinding>bind(component, view, R.layout.layout_second_video_item);
  }
}
