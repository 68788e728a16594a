/*
 * Declares the abstract binding for the layout_banner_item layout. It holds five view references
 * (two ImageViews, two TextViews and a CardView) and a bindable BannerItemViewModel that the
 * concrete subclass assigns through setViewModel. The static inflate overloads reduce to
 * ViewDataBinding.inflateInternal with R.layout.layout_banner_item, and the bind overloads to
 * ViewDataBinding.bind. Each falls back to DataBindingUtil's default component when the caller
 * passes none. Every implemented method first gives the Titan interceptor in $ic the call and
 * returns its result if non-null, and the constructor lets the interceptor replace its body.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.banner.BannerItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class LayoutBannerItemBinding extends ViewDataBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ImageView bannerImage;

    @NonNull
    public CardView cardContainer;

    @NonNull
    public TextView descText;

    @NonNull
    public ImageView iconImage;

    @NonNull
    public TextView titleText;

    @Bindable
    protected BannerItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable BannerItemViewModel bannerItemViewModel);

    @NonNull
    public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, layoutInflater)) != null) {
            return (LayoutBannerItemBinding) invokeL.objValue;
        }
        // This goes through the deprecated two-argument overload, which inflates without a parent
        // and never attaches.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views arrive as banner image, title, description, icon and card. The two ImageViews and
     * the two TextViews share types, so swapping either pair still compiles but binds the wrong
     * views.
     */
    public LayoutBannerItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, CardView cardView) {
        // obj is the binding component and i the observed local field count, forwarded unchanged
        // to ViewDataBinding.
        super(obj, view, i);
        // A Titan hotfix patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{obj, view, Integer.valueOf(i), imageView, textView, textView2, imageView2, cardView};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            // With bit 1 of the flag set, the patch body performs construction and the return
            // skips the assignments below.
            if ((i2 & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Each argument is stored in the matching field, following the argument order of the
        // constructor.
        this.bannerImage = imageView;
        this.titleText = textView;
        this.descText = textView2;
        this.iconImage = imageView2;
        this.cardContainer = cardView;
    }

    @Nullable
    public BannerItemViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (BannerItemViewModel) invokeV.objValue;
        }
        // Returns the model the subclass last stored, or null if none has been set.
        return this.mViewModel;
    }

    @NonNull
    public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) != null) {
            return (LayoutBannerItemBinding) invokeLLZ.objValue;
        }
        // With attachToRoot false the root is not attached to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) != null) {
            return (LayoutBannerItemBinding) invokeCommon.objValue;
        }
        // inflateInternal inflates R.layout.layout_banner_item, optionally into viewGroup, and
        // returns the binding created for its root. The cast depends on that layout producing a
        // subclass of this type.
        return (LayoutBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_banner_item, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) != null) {
            return (LayoutBannerItemBinding) invokeLL.objValue;
        }
        // Passing a null parent with false attachment yields a detached root with no parent layout
        // params.
        return (LayoutBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_banner_item, null, false, bindingComponent);
    }

    public static LayoutBannerItemBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, view)) != null) {
            return (LayoutBannerItemBinding) invokeL.objValue;
        }
        // DataBindingUtil's default component may be null if none was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) != null) {
            return (LayoutBannerItemBinding) invokeLL.objValue;
        }
        // Returns the binding for a view inflated from R.layout.layout_banner_item, cast to this
        // abstract type.
        return (LayoutBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_banner_item);
    }
}
