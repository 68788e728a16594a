/*
 * Exposes typed handles to the title, summary, time and tag text views and to the cover image of
 * the layout_special_item_article layout. It also holds a bindable item view model whose setter a
 * subclass must supply. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * passes no component, DataBindingUtil's default component is used. The constructor only stores
 * the view references it is given.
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

public abstract class SpecialItemArticleBinding extends  ViewDataBinding{

  @NonNull
    public TextView titleText;

    @NonNull
    public TextView summaryText;

    @NonNull
    public TextView timeText;

    @NonNull
    public ImageView coverImage;

    @NonNull
    public TextView tagText;

    /**
     * Protected, so only a subclass's setViewModel writes it; getViewModel returns null until
     * then.
     */
    @Bindable
    protected SpecialItemViewModel viewModel;

    /**
     * The caller has already looked up and cast these views; the constructor keeps the references
     * without checking them for null.
     */
    public SpecialItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                        TextView summaryText,
                                        TextView timeText,
                                        ImageView coverImage,
                                        TextView tagText
                                       ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its
        // observed-field tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.coverImage = coverImage;
        this.tagText = tagText;

    }

    @NonNull
    public static SpecialItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach the returned
        // root itself.
        return (SpecialItemArticleBinding)ViewDataBinding.<SpecialItemArticleBinding>inflateInternal(inflater, R.layout.layout_special_item_article, null, false, component);
    }

    public static SpecialItemArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

      @Deprecated
      public static SpecialItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
       // Binds a view already inflated from layout_special_item_article instead of creating a new
       // one.
       return (SpecialItemArticleBinding)ViewDataBinding.<SpecialItemArticleBinding>bind(component, view, R.layout.layout_special_item_article);
    }

       @NonNull
       public static SpecialItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
     }

     @Deprecated
     @NonNull
      public static  SpecialItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                                                 @Nullable Object component) {
       // With attachToParent true the root is added to parent; with false, parent only supplies
       // layout parameters.
       return (SpecialItemArticleBinding) ViewDataBinding.<SpecialItemArticleBinding>inflateInternal
                (inflater, R.layout.layout_special_item_article, parent, attachToParent, component);
    }

    /**
     * Abstract, so the concrete binding for this layout decides how a new item model reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable SpecialItemViewModel viewModel);

    @Nullable
    public SpecialItemViewModel getViewModel() {
        return viewModel;
    }
}
