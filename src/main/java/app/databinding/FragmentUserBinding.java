/*
 * Base binding for the user fragment layout: it keeps seven views (a back button, header, list and
 * footer containers, a scroll view, a divider and a title) and a UserViewModel. The static inflate
 * overloads inflate fragment_user through inflateInternal, and the bind overloads attach to a view
 * already inflated from it. Forms without a component argument pass DataBindingUtil's default, and
 * setViewModel is left abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.kc.widget.ScrollListenerScrollView;

public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public ImageButton btnBack;
    @NonNull
    public LinearLayout headerView;
    @NonNull
    public LinearLayout listView;
    /**
     * A ScrollListenerScrollView rather than a plain ScrollView, so the layout's scroll view can
     * be typed to it here.
     */
    @NonNull
    public ScrollListenerScrollView scrollView;
    /**
     * Typed as a plain View, since the divider needs no widget methods.
     */
    @NonNull
    public View divider;
    @NonNull
    public LinearLayout llFooter;
    @NonNull
    public TextView tvTitle;
    /**
     * Bindable model; getViewModel returns it directly and it is null until assigned.
     */
    @Bindable
    protected UserViewModel mViewModel;
    /**
     * The seven views must arrive in this order, because the constructor stores them positionally.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnBack
            , LinearLayout headerView
            , LinearLayout listView
            , ScrollListenerScrollView scrollView
            , View divider
            , LinearLayout llFooter
            , TextView tvTitle
    ) {
        // The superclass gets the bound root and observed field count before any view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.headerView = headerView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.llFooter = llFooter;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable UserViewModel viewModel);
    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, through the deprecated overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentUserBinding) inflateInternal(inflater, R.layout.fragment_user, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate path ends here or in the overload above, both of which name the
        // fragment_user layout.
        return (FragmentUserBinding) inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view; the cast assumes the view came from fragment_user.
        return (FragmentUserBinding)bind(bindingComponent, view, R.layout.fragment_user);
    }
}
