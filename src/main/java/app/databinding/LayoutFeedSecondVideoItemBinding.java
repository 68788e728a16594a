/*
 * Holds typed references to the thirteen views of the layout_feed_second_video_item layout, an
 * AutoMutePlayer among them, together with a nullable FeedVideoViewModel. Instances come from
 * static factories: the inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach through ViewDataBinding.bind to a
 * view already inflated from it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, so every path uses the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.kc.library.bellenex.AutoMutePlayer;
import app.home.feed.FeedVideoViewModel;

public abstract class LayoutFeedSecondVideoItemBinding extends ViewDataBinding {
  @NonNull
  public ImageView avatarImage;

  @NonNull
  public TextView authorText;

  @NonNull
  public TextView commentCountText;

  @NonNull
  public ImageView playIcon;

  @NonNull
  public CardView cardView;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public TextView durationText;

  @NonNull
  public View divider;

  @NonNull
  public TextView likeCountText;

  @NonNull
  public ImageView moreIcon;

  @NonNull
  public AutoMutePlayer player;

  @NonNull
  public View shadowView;

  @NonNull
  public TextView titleText;

  /**
   * Null until assigned; getVideoViewModel reads it without any fallback.
   */
  @Bindable
  protected FeedVideoViewModel mVideoViewModel;

  public LayoutFeedSecondVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView coverImage, TextView titleText,
      ImageView avatarImage, ImageView playIcon, TextView durationText, AutoMutePlayer player,
      View shadowView, TextView likeCountText, TextView commentCountText, ImageView moreIcon,
      CardView cardView, TextView authorText) {
    // Arguments follow a fixed order unlike the field order: divider and shadowView are both View,
    // four parameters are ImageView and five are TextView, so a swap among them compiles but binds
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.playIcon = playIcon;
    this.durationText = durationText;
    this.player = player;
    this.shadowView = shadowView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.moreIcon = moreIcon;
    this.cardView = cardView;
    this.authorText = authorText;
  }

  /**
   * Named for the videoViewModel property, so callers use setVideoViewModel rather than a generic
   * setViewModel.
   */
  public abstract void setVideoViewModel(@Nullable FeedVideoViewModel videoViewModel);

  @Nullable
  public FeedVideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @NonNull
  public static LayoutFeedSecondVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFeedSecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedSecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<LayoutFeedSecondVideoItemBinding>inflateInternal(inflater, R.layout.layout_feed_second_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFeedSecondVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFeedSecondVideoItemBinding>inflateInternal(inflater, R.layout.layout_feed_second_video_item, null, false, component);
  }

  public static LayoutFeedSecondVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedSecondVideoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that bind returns.
    return (LayoutFeedSecondVideoItemBinding)bind(component, view, R.layout.layout_feed_second_video_item);
  }
}
