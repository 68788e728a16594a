/*
 * Holds the views of the user list item card and builds bindings for it, either by inflating
 * R.layout.layout_user_list_item or by attaching to an existing view. It keeps eleven view
 * references and one bindable user view model. The short inflate and bind overloads add the
 * default binding component and delegate to the overloads that take one, which alone call the data
 * binding library. Each method asks the static $ic interceptor first and returns its cast result
 * when that result is non-null; otherwise the method runs as written. Setting the model is left to
 * a concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.UserFeedItemViewModel;
import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 用户列表条目卡片绑定
 */
public abstract class UserListItemBinding extends ViewDataBinding {
    // Titan hotfix hook; when set, calls may be answered by the patch instead
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out; no code in this class touches it.
     */
    public transient FieldHolder $fh;

    /**
     * All eleven view fields come straight from the constructor arguments and are annotated
     * non-null, so binding users may read them without checks.
     */
    @NonNull
    public View itemView;

    @NonNull
    public ImageView starIcon;

    @NonNull
    public TextView contentText;

    @NonNull
    public TextView starText;

    @NonNull
    public FlexboxLayout tagLayout;

    @NonNull
    public CardView cardView;

    @NonNull
    public TextView joinButton;

    @NonNull
    public ImageView replyIcon;

    @NonNull
    public TextView replyText;

    @NonNull
    public ConstraintLayout container;

    @NonNull
    public TextView titleText;

    @Bindable
    protected UserFeedItemViewModel userViewModel;

    /**
     * ViewDataBinding is set up with the component, root and local field count before the views
     * are stored, so the base state exists before any field is assigned.
     */
    public UserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemView, ImageView starIcon, TextView contentText, TextView starText, FlexboxLayout tagLayout, CardView cardView, TextView joinButton, ImageView replyIcon, TextView replyText, ConstraintLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.starIcon = starIcon;
        this.contentText = contentText;
        this.starText = starText;
        this.tagLayout = tagLayout;
        this.cardView = cardView;
        this.joinButton = joinButton;
        this.replyIcon = replyIcon;
        this.replyText = replyText;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * Left to a concrete subclass, which decides how the model reaches the views; the annotation
     * allows null.
     */
    public abstract void setUserViewModel(@Nullable UserFeedItemViewModel userViewModel);

    @Nullable
    public UserFeedItemViewModel getUserViewModel() {
        // Copying $ic to a local means the null check and the call use the same hook, even if the
        // static field changes between them.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // Only a non-null result short-circuits; when it is null the method falls back to the
            // stored field.
            if (result != null) {
                return (UserFeedItemViewModel) result.objValue;
            }
        }
        return userViewModel;
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, inflater);
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // For example, inflate(inflater) becomes inflate(inflater, defaultComponent), which
        // inflates detached, so the caller attaches the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // A null parent and attachToRoot false return the card root on its own, without the layout
        // params its root tag would get from a parent.
        return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.layout_user_list_item, null, false, component);
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // Fills in the default component so this overload and the deprecated four-argument one
        // share one inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // When attachToRoot is true the card is added to root; when it is false root only supplies
        // layout params for the card root.
        return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.layout_user_list_item, root, attachToRoot, component);
    }

    public static UserListItemBinding bind(@NonNull View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, view);
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // The one-argument bind delegates with the default component, just as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserListItemBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, view, component);
            if (result != null) {
                return (UserListItemBinding) result.objValue;
            }
        }
        // Attaches to views already inflated from layout_user_list_item and casts the base class
        // result to this binding type.
        return (UserListItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_user_list_item);
    }
}
