/*
 * Holds typed references to the user info layout's header, counter texts, flag images, cards,
 * dividers, entry texts and view pager. It also keeps a nullable UserViewModel that a subclass
 * sets through setUserViewModel. The constructor only copies each passed view into its matching
 * field, and no binding logic runs here. Instances come from the static inflate or bind overloads,
 * which all use the same layout resource. The shorter overloads fill in the default
 * DataBindingUtil component.
 */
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

public abstract class UserInfoBinding extends ViewDataBinding {
  /**
   * getUserViewModel reads this field; it stays null until a subclass's setUserViewModel stores a
   * value.
   */
  @Bindable
  protected UserViewModel mUserViewModel;

  @NonNull
  public TextView helpCountText;

  @NonNull
  public ImageView classFlagImage;

  @NonNull
  public CardView bannerCard;

  @NonNull
  public ImageView odpFlagImage;

  @NonNull
  public ImageView hotFlagImage;

  @NonNull
  public CardView bottomCard;

  @NonNull
  public TextView issueCountText;

  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public TextView videoCountText;

  @NonNull
  public TextView commitCountText;

  @NonNull
  public ImageView avatarImage;

  @NonNull
  public CardView loadingCard;

  @NonNull
  public TextView wealthCountText;

  @NonNull
  public TextView secondEntryText;

  @NonNull
  public TextView thirdExtraText;

  @NonNull
  public TextView firstEntryText;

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
  public ImageView starFlagImage;

  @NonNull
  public TextView levelText;

  @NonNull
  public LinearLayout issueLayout;

  @NonNull
  public TextView sexText;

  @NonNull
  public LinearLayout videoLayout;

  @NonNull
  public TextView nameText;

  @NonNull
  public TextView thirdEntryText;

  @NonNull
  public View dividerView;

  @NonNull
  public View secondDivider;

  @NonNull
  public LinearLayout commitLayout;

  @NonNull
  public FixedViewPager viewPager;

  /**
   * The list is positional, and values of the same type sit side by side, such as the four flag
   * ImageViews and runs of TextViews and LinearLayouts. Swapping two of them still compiles but
   * leaves each field pointing at the wrong view, so callers must keep exactly this order.
   */
  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView loadingCard, FixedViewPager viewPager, ImageView avatarImage, TextView nameText,
      LinearLayout commitLayout, TextView followText, LinearLayout followersLayout,
      ImageView odpFlagImage, ImageView hotFlagImage, ImageView starFlagImage, ImageView classFlagImage,
      TextView levelText, TextView fansText, TextView thirdEntryText, LinearLayout issueLayout,
      TextView sexText, TextView helpCountText, View dividerView, ConstraintLayout headerLayout,
      CardView bannerCard, View secondDivider, ConstraintLayout rootLayout,
      TextView commitCountText, TextView videoCountText, TextView issueCountText,
      CardView bottomCard, TextView wealthCountText, TextView secondEntryText, LinearLayout videoLayout,
      TextView thirdExtraText, TextView firstEntryText, TextView fifthExtraText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in a different order from the parameters, which has no effect because each
    // field takes only its own parameter.
    this.helpCountText = helpCountText;
    this.classFlagImage = classFlagImage;
    this.bannerCard = bannerCard;
    this.odpFlagImage = odpFlagImage;
    this.hotFlagImage = hotFlagImage;
    this.bottomCard = bottomCard;
    this.issueCountText = issueCountText;
    this.rootLayout = rootLayout;
    this.videoCountText = videoCountText;
    this.commitCountText = commitCountText;
    this.avatarImage = avatarImage;
    this.loadingCard = loadingCard;
    this.wealthCountText = wealthCountText;
    this.secondEntryText = secondEntryText;
    this.thirdExtraText = thirdExtraText;
    this.firstEntryText = firstEntryText;
    this.fifthExtraText = fifthExtraText;
    this.fansText = fansText;
    this.followText = followText;
    this.followersLayout = followersLayout;
    this.headerLayout = headerLayout;
    this.starFlagImage = starFlagImage;
    this.levelText = levelText;
    this.issueLayout = issueLayout;
    this.sexText = sexText;
    this.videoLayout = videoLayout;
    this.nameText = nameText;
    this.thirdEntryText = thirdEntryText;
    this.dividerView = dividerView;
    this.secondDivider = secondDivider;
    this.commitLayout = commitLayout;
    this.viewPager = viewPager;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    // Returns the stored value without triggering any rebinding.
    return mUserViewModel;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and leaves the work to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached.
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, null, false, component);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form uses the given parent, attaching the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, root, attachToRoot, component);
  }

  public static UserInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for a binding of the user info layout on this view and casts it to this
    // type.
    return (UserInfoBinding)bind(component, view, R.layout.layout_user_info);
  }
}
