/*
 * Declares the view references and view-model slot for the layout_special_item_video layout, and
 * leaves setViewModel to a subclass. The static bind and inflate overloads funnel into
 * ViewDataBinding.bind or inflateInternal with that layout id. They use the default component when
 * none is passed and cast the result to this type. The constructor then stores each view handed
 * over by the subclass.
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
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

public abstract class SpecialItemVideoBinding extends ViewDataBinding {
    // fields
    @NonNull
    public ImageView coverImage;

    @NonNull
    public TextView titleText;

    @NonNull
    public TextView subtitleText;

    @NonNull
    public TextView durationText;

    @NonNull
    public ImageView playIcon;


    @Nullable
    @Bindable
    protected SpecialItemViewModel viewModel;

    @NonNull
    public ImageView thumbnail;

    @NonNull
    public TextView authorText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots. Each
     * view argument is stored as given, including countText, which is declared further down.
     */
    public SpecialItemVideoBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage,
            TextView titleText, TextView subtitleText, TextView durationText, ImageView playIcon,
            ImageView thumbnail, TextView authorText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
        this.authorText = authorText;
        this.countText = countText;
    }

    // methods
    public static SpecialItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialItemVideoBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SpecialItemVideoBinding) ViewDataBinding.bind(obj, view, R.layout.layout_special_item_video);
    }

    @NonNull
    public static SpecialItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpecialItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // The single-argument inflate uses no parent and does not attach, so the caller must add
        // the returned root view itself.
        return (SpecialItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_special_item_video, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static SpecialItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpecialItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_special_item_video, root, attachToRoot, component);
    }

    @Nullable
    public SpecialItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SpecialItemViewModel special_item_view_model);

    /**
     * Assigned in the constructor from its last argument, even though it is declared after the
     * methods.
     */
    @NonNull
    public TextView countText;


}
