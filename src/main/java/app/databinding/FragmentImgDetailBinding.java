/*
 * Base binding for the image detail fragment layout, holding its count text view, a FixedViewPager
 * and an ImgDetailViewModel. Every static inflate and bind overload ends in inflateInternal or the
 * superclass bind with the fragment_eureka_detail_img layout, and the shorter forms fill in
 * DataBindingUtil's default component. setViewModel is left abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.ImgDetailViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public abstract class FragmentImgDetailBinding extends ViewDataBinding {
    @NonNull
    public TextView tvCount;
    @NonNull
    public FixedViewPager viewPager;
    /**
     * Read back through getViewModel; it holds null until assigned.
     */
    @Bindable
    protected ImgDetailViewModel mViewModel;
    /**
     * The views come already found by the caller; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    public FragmentImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCount
            , FixedViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable ImgDetailViewModel viewModel);
    @Nullable
    public ImgDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated overload with the default component, so both forms inflate
        // the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the inflated root is returned detached.
        return (FragmentImgDetailBinding) inflateInternal(inflater, R.layout.fragment_eureka_detail_img, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; the returned object is
        // still this binding.
        return (FragmentImgDetailBinding) inflateInternal(inflater, R.layout.fragment_eureka_detail_img, root, attachToRoot, bindingComponent);
    }
    public static FragmentImgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImgDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view that was inflated from fragment_eureka_detail_img.
        return (FragmentImgDetailBinding)bind(bindingComponent, view, R.layout.fragment_eureka_detail_img);
    }
}
