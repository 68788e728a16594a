package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;

/**
 * Binding for layout_user_info. All view fields are set once in the constructor and are never
 * null. The UserViewModel is the only bindable variable and may be null.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  @Bindable
  protected UserViewModel mUserViewModel;

  @NonNull
  public TextView ageText;

  @NonNull
  public ImageView arrowImage;

  @NonNull
  public CardView bannerCard;

  @NonNull
  public ImageView badgeImage;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public CardView bottomCard;

  @NonNull
  public TextView bottomCountText;

  @NonNull
  public ConstraintLayout bottomLayout;

  @NonNull
  public TextView bottomSubtitleText;

  @NonNull
  public TextView bottomTitleText;

  @NonNull
  public ImageView avatarImage;

  @NonNull
  public CardView profileCard;

  @NonNull
  public TextView firstExtraText;

  @NonNull
  public TextView secondExtraText;

  @NonNull
  public TextView thirdExtraText;

  @NonNull
  public TextView fourthExtraText;

  @NonNull
  public TextView fifthExtraText;

  @NonNull
  public TextView fansText;

  @NonNull
  public TextView followText;

  @NonNull
  public LinearLayout followersLayout;

  @NonNull
  public ConstraintLayout headerLayout;

  @NonNull
  public ImageView vipImage;

  @NonNull
  public TextView levelText;

  @NonNull
  public LinearLayout infoLayout;

  @NonNull
  public TextView sexText;

  @NonNull
  public LinearLayout extraLayout;

  @NonNull
  public TextView nameText;

  @NonNull
  public TextView postText;

  @NonNull
  public View dividerView;

  @NonNull
  public View secondDivider;

  @NonNull
  public LinearLayout tabsLayout;

  @NonNull
  public FixedViewPager viewPager;

  /**
   * Callers pass views by position, and this parameter order differs from the field order above.
   * Reordering parameters without updating every caller would assign views of the same type to the
   * wrong fields with no compile error, for example two TextViews.
   */
  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView profileCard, FixedViewPager viewPager, ImageView avatarImage, TextView nameText,
      LinearLayout tabsLayout, TextView followText, LinearLayout followersLayout,
      ImageView badgeImage, ImageView coverImage, ImageView vipImage, ImageView arrowImage,
      TextView levelText, TextView fansText, TextView postText, LinearLayout infoLayout,
      TextView sexText, TextView ageText, View dividerView, ConstraintLayout headerLayout,
      CardView bannerCard, View secondDivider, ConstraintLayout bottomLayout,
      TextView bottomTitleText, TextView bottomSubtitleText, TextView bottomCountText,
      CardView bottomCard, TextView firstExtraText, TextView secondExtraText, LinearLayout extraLayout,
      TextView thirdExtraText, TextView fourthExtraText, TextView fifthExtraText) {
    // The local field count sizes the observable-field tracking that ViewDataBinding sets up for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.arrowImage = arrowImage;
    this.bannerCard = bannerCard;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.bottomCard = bottomCard;
    this.bottomCountText = bottomCountText;
    this.bottomLayout = bottomLayout;
    this.bottomSubtitleText = bottomSubtitleText;
    this.bottomTitleText = bottomTitleText;
    this.avatarImage = avatarImage;
    this.profileCard = profileCard;
    this.firstExtraText = firstExtraText;
    this.secondExtraText = secondExtraText;
    this.thirdExtraText = thirdExtraText;
    this.fourthExtraText = fourthExtraText;
    this.fifthExtraText = fifthExtraText;
    this.fansText = fansText;
    this.followText = followText;
    this.followersLayout = followersLayout;
    this.headerLayout = headerLayout;
    this.vipImage = vipImage;
    this.levelText = levelText;
    this.infoLayout = infoLayout;
    this.sexText = sexText;
    this.extraLayout = extraLayout;
    this.nameText = nameText;
    this.postText = postText;
    this.dividerView = dividerView;
    this.secondDivider = secondDivider;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  /**
   * getUserViewModel only reads mUserViewModel, so an implementation must store the model there
   * for the getter to see it.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the root of layout_user_info are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, null, false, component);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload inside lists or containers, so the parent's layout params are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, root, attachToRoot, component);
  }

  /**
   * The view must already be the root of layout_user_info. Any other view does not produce this
   * binding.
   */
  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id matches the view that was passed in.
    return (UserInfoBinding)bind(component, view, R.layout.layout_user_info);
  }
}
