/*
 * Base binding for the identity change header layout, holding its title, description, hint, action
 * and submit text views, an icon, a divider view, the ConstraintLayout root and an
 * AuthIdentityChangeViewModel. Inflation goes through inflateInternal with
 * layout_auth_identity_change_header, and binding to an existing view goes through the superclass
 * bind with the same layout. Overloads without a component argument pass DataBindingUtil's
 * default, and setViewModel is left abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel;

public abstract class LayoutAuthIdentityChangeHeaderBinding extends ViewDataBinding {
    @NonNull
    public TextView tvTitle;
    /**
     * A plain View, since the divider needs no widget methods.
     */
    @NonNull
    public View viewDivider;
    @NonNull
    public TextView tvSubmit;
    @NonNull
    public TextView tvDesc;
    @NonNull
    public TextView tvAction;
    @NonNull
    public ImageView ivIcon;
    @NonNull
    public TextView tvHint;
    /**
     * The ConstraintLayout that holds the header's views.
     */
    @NonNull
    public ConstraintLayout clRoot;
    /**
     * Bindable model returned by getViewModel; null until assigned.
     */
    @Bindable
    protected AuthIdentityChangeViewModel mViewModel;
    /**
     * The eight views must come in this order, because each parameter is stored in the field of
     * the same name by position.
     */
    public LayoutAuthIdentityChangeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTitle
            , View viewDivider
            , TextView tvSubmit
            , TextView tvDesc
            , TextView tvAction
            , ImageView ivIcon
            , TextView tvHint
            , ConstraintLayout clRoot
    ) {
        // The superclass takes the root and the observed field count; the views are kept here as
        // public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.tvSubmit = tvSubmit;
        this.tvDesc = tvDesc;
        this.tvAction = tvAction;
        this.ivIcon = ivIcon;
        this.tvHint = tvHint;
        this.clRoot = clRoot;
    }
    public abstract void setViewModel(@Nullable AuthIdentityChangeViewModel viewModel);
    @Nullable
    public AuthIdentityChangeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutAuthIdentityChangeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument deprecated form with the default component, so the header comes
        // back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAuthIdentityChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; root and attachToRoot pass
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAuthIdentityChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and attachToRoot false mean the header is inflated without being added to
        // any parent.
        return (LayoutAuthIdentityChangeHeaderBinding) inflateInternal(inflater, R.layout.layout_auth_identity_change_header, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutAuthIdentityChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the header joins root; the returned object is still this binding.
        return (LayoutAuthIdentityChangeHeaderBinding) inflateInternal(inflater, R.layout.layout_auth_identity_change_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutAuthIdentityChangeHeaderBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAuthIdentityChangeHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from layout_auth_identity_change_header.
        return (LayoutAuthIdentityChangeHeaderBinding)bind(bindingComponent, view, R.layout.layout_auth_identity_change_header);
    }
}
