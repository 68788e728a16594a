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

/**
 * Binding for layout_special_item_pdf, the PDF lesson row of the celebrity home: cover, title,
 * time, tag icon, like count and the content text, with one bindable viewModel; SpecialItemBinding7
 * supplies setViewModel.
 */
public abstract class LayoutSpecialItemPdfBinding extends ViewDataBinding {

    @NonNull
    public TextView contentText;

    @NonNull
    public ImageView coverImage;

    @NonNull
    public TextView timeText;

    @NonNull
    public TextView likeCountText;

    @NonNull
    public ImageView tagImage;

    @NonNull
    public TextView titleText;

    @Bindable
    protected SpecialItemViewModel viewModel;

    public LayoutSpecialItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView contentText,
                                       ImageView coverImage,
                                       TextView timeText,
                                       TextView likeCountText,
                                       ImageView tagImage,
                                       TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.likeCountText = likeCountText;
        this.tagImage = tagImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable SpecialItemViewModel viewModel);

    @Nullable
    public SpecialItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LayoutSpecialItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpecialItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSpecialItemPdfBinding>inflateInternal(inflater,
                R.layout.layout_special_item_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSpecialItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpecialItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSpecialItemPdfBinding>inflateInternal(inflater,
                R.layout.layout_special_item_pdf, null, false, component);
    }

    public static LayoutSpecialItemPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSpecialItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSpecialItemPdfBinding) ViewDataBinding.bind(component, view, R.layout.layout_special_item_pdf);
    }
}
