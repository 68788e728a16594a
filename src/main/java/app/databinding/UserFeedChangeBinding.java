/*
 * Holds typed handles to the avatar and portrait images, the name and description texts, the
 * container and the root constraint layout of layout_user_feed_change. It also holds a bindable
 * user view model that a subclass sets. Each static overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that single layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor only
 * assigns the views it receives, in the order of its parameters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;

public abstract class UserFeedChangeBinding extends ViewDataBinding{

    /**
     * Named userViewModel rather than viewModel, so the setter and getter are setUserViewModel and
     * getUserViewModel; it is null until a subclass stores one.
     */
    @Bindable
    protected UserViewModel userViewModel;

    @NonNull
    public ImageView avatarImage;


    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView nameText;

    @NonNull
    public ImageView portraitImage;

    @NonNull
    public TextView descriptionText;

    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * The view arguments must be in this parameter order, because each is assigned to the field of
     * the same position and the types alone do not tell the two ImageViews apart.
     */
    public  UserFeedChangeBinding (Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView avatarImage,
                                      LinearLayout container,
                                      TextView nameText,
                                      ImageView portraitImage,
                                      TextView descriptionText,
                                      ConstraintLayout rootLayout
    ) {
         super(_bindingComponent, _root, _localFieldCount);
         this.avatarImage = avatarImage;
         this.container = container;
         this.nameText = nameText;
         this.portraitImage = portraitImage;
         this.descriptionText = descriptionText;
         this.rootLayout = rootLayout;
    }

    @NonNull
    public static UserFeedChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserFeedChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null root and attachToParent false, so the returned root has
        // no parent yet.
        return (UserFeedChangeBinding)ViewDataBinding.<UserFeedChangeBinding>inflateInternal(inflater, R.layout.layout_user_feed_change, null, false, component);
    }

    public static UserFeedChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserFeedChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from layout_user_feed_change rather than inflating
        // again.
        return (UserFeedChangeBinding)ViewDataBinding.<UserFeedChangeBinding>bind(component, view, R.layout.layout_user_feed_change);
    }

    @NonNull
    public static UserFeedChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Here container is the prospective parent, not the container field; with attachToParent
        // false it only supplies layout parameters.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static  UserFeedChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
                                              @Nullable Object component) {
        return (UserFeedChangeBinding) ViewDataBinding.<UserFeedChangeBinding>inflateInternal
                (inflater, R.layout.layout_user_feed_change, container, attachToParent, component);
    }

    /**
     * Implemented by a subclass, which decides how the new user model is applied to the views.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

    @Nullable
    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

}
