/*
 * Gives typed access to the four views of the layout_mine_item_html item layout and to its
 * ImgTextItemViewModel. The inflate and bind factories all end in overloads that take a binding
 * component. Overloads without one pass the default component. A subclass supplies setViewModel
 * and the views through the constructor.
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
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;

public abstract class ImgTextItemBinding2 extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It stays null
     * until a model is set.
     */
    @Bindable
    protected ImgTextItemViewModel mViewModel;

    @NonNull
    public TextView contentView;
    @NonNull
    public TextView timeView;
    @NonNull
    public ImageView iconView;
    @NonNull
    public TextView titleView;

    /**
     * The views arrive in the order title, icon, content, time. This differs from the field order,
     * so a subclass must pass them in exactly this sequence.
     */
    public ImgTextItemBinding2(Object bindingComponent, View root, int localFieldCount,
                               TextView titleView, ImageView iconView, TextView contentView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    public abstract void setViewModel(@Nullable ImgTextItemViewModel viewModel);

    @Nullable
    public ImgTextItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImgTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImgTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is true, the new view is
        // added to root.
        return ViewDataBinding.<ImgTextItemBinding2>inflateInternal(inflater, R.layout.layout_mine_item_html, root, attachToRoot, component);
    }

    @NonNull
    public static ImgTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImgTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach means the root view's layout parameters are not resolved
        // against a parent.
        return ViewDataBinding.<ImgTextItemBinding2>inflateInternal(inflater, R.layout.layout_mine_item_html, null, false, component);
    }

    public static ImgTextItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImgTextItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the cast assumes a binding of this
        // type comes back.
        return (ImgTextItemBinding2) ViewDataBinding.bind(component, view, R.layout.layout_mine_item_html);
    }
}
