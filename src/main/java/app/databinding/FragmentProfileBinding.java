/*
 * Holds typed references to the views of the profile fragment layout and to the profile view model
 * that layout binds against. An instance comes from a static inflate method, which inflates the
 * layout resource, or from bind on a view already inflated from it; both paths end in the
 * data-binding base class. The constructor stores each view and links the embedded toolbar binding
 * as a child. The view model is supplied afterward through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;
import com.baidu.baike.R;
import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.kc.widget.NestingRecyclerView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public TextView bioText;

  @NonNull
  public TextView replyText;

  @NonNull
  public TextView bookmarkText;

  @NonNull
  public NestingRecyclerView achievementLayout;

  @NonNull
  public TextView questionText;

  @NonNull
  public TextView timeText;

  @NonNull
  public ImageView avatarImage;

  @NonNull
  public TextView titleText;

  @NonNull
  public FrameLayout headerContainer;

  @NonNull
  public View divider;

  @NonNull
  public TextView followText;

  @NonNull
  public TextView nameText;

  @NonNull
  public NestingRecyclerView expertiseLayout;

  @NonNull
  public TextView likeText;

  @NonNull
  public ImageView coverImage;

  @NonNull
  public TextView shareText;

  @NonNull
  public TextView sourceText;

  @NonNull
  public View topDivider;

  @NonNull
  public View sectionDivider;

  @NonNull
  public View bottomDivider;

  @NonNull
  public NestingRecyclerView itemList;

  @NonNull
  public TextView moreText;

  @NonNull
  public TextView dateText;

  @NonNull
  public NestingRecyclerView personalLayout;

  @NonNull
  public TextView countText;

  /**
   * Binding of the included toolbar layout rather than a plain view, which is why the constructor
   * registers it with this binding.
   */
  @NonNull
  public ToolbarBinding headerBinding;

  /**
   * Backing field for the bindable profile view model; the annotation gives it a property id in
   * the BR class, and it stays null until a model is stored.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bioText, TextView replyText, TextView bookmarkText, NestingRecyclerView achievementLayout,
      TextView questionText, TextView timeText, ImageView avatarImage, TextView titleText,
      FrameLayout headerContainer, View divider, TextView followText, TextView nameText,
      NestingRecyclerView expertiseLayout, TextView likeText, ImageView coverImage,
      TextView shareText, TextView sourceText, View topDivider, View sectionDivider,
      View bottomDivider, NestingRecyclerView itemList, TextView moreText, TextView dateText,
      NestingRecyclerView personalLayout, TextView countText, ToolbarBinding headerBinding) {
    // The base class takes the binding component, root view and count of local observable fields;
    // Java requires this call before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bioText = bioText;
    this.replyText = replyText;
    this.bookmarkText = bookmarkText;
    this.achievementLayout = achievementLayout;
    this.questionText = questionText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.divider = divider;
    this.followText = followText;
    this.nameText = nameText;
    this.expertiseLayout = expertiseLayout;
    this.likeText = likeText;
    this.coverImage = coverImage;
    this.shareText = shareText;
    this.sourceText = sourceText;
    this.topDivider = topDivider;
    this.sectionDivider = sectionDivider;
    this.bottomDivider = bottomDivider;
    this.itemList = itemList;
    this.moreText = moreText;
    this.dateText = dateText;
    this.personalLayout = personalLayout;
    this.countText = countText;
    this.headerBinding = headerBinding;
    // Marking the toolbar binding as contained makes a call to its executePendingBindings defer to
    // this parent, so both update in one pass.
    setContainedBinding(this.headerBinding);
  }

  /**
   * Abstract, so only a concrete subclass defines how the model is stored and which views it
   * refreshes.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Returns whatever the setter last stored, or null if no model has been set yet.
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates, so every inflation with a parent
    // passes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout resource; with attachToRoot true the hierarchy is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type; the view
    // must come from the profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
