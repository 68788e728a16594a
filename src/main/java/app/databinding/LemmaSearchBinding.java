/*
 * Ties the views of the lemma search layout to a LemmaGroupBuilder through Android data binding.
 * Callers get a binding by inflating the layout or by attaching to a view that is already
 * inflated. Each factory and getViewModel gives the static hook the first chance to return a
 * value, and uses its own code only when the hook is unset or answers null. Shorter overloads add
 * the default binding component and chain to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import app.home.feed.video.LemmaGroupBuilder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Abstract because setViewModel is not implemented here, so the factories below return a concrete
 * subclass built by the data binding runtime.
 */
public abstract class LemmaSearchBinding extends ViewDataBinding {
  // Titan hotfix hook; a non-null result from it replaces the method's own result.
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public LinearLayout searchLayout;

  @NonNull
  public TextView titleView;

  /**
   * pager has the FixedViewPager type, so callers that set adapters or pages on it reach that
   * class's methods directly.
   */
  @NonNull
  public FixedViewPager pager;

  @Bindable
  protected LemmaGroupBuilder mViewModel;

  /**
   * The three views are stored by position, so swapping arguments of the same type at a call site
   * would not fail to compile but would mix up the fields.
   */
  public LemmaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchLayout, TextView titleView, FixedViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.titleView = titleView;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable LemmaGroupBuilder viewModel);

  @Nullable
  public LemmaGroupBuilder getViewModel() {
    // One read of the static hook into a local keeps the null check and the call working on the
    // same object.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        // A non-null hook result is cast unchecked, so it has to be a LemmaGroupBuilder.
        return (LemmaGroupBuilder) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static LemmaSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // With no component given, the default one from DataBindingUtil is used in the four-argument
    // call.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LemmaSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // When attachToRoot is false and root is not null, the inflated view stays detached but still
    // takes layout parameters from root.
    return ViewDataBinding.<LemmaSearchBinding>inflateInternal(inflater, R.layout.layout_lemma_search, root, attachToRoot, component);
  }

  @NonNull
  public static LemmaSearchBinding inflateView(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // Chains to the two-argument overload, so this variant inflates the layout with no parent at
    // all.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LemmaSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // With a null root and false, the returned view is unattached, so it must be added to a
    // container before it is shown.
    return ViewDataBinding.<LemmaSearchBinding>inflateInternal(inflater, R.layout.layout_lemma_search, null, false, component);
  }

  public static LemmaSearchBinding bindView(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // Attaches a binding to a view inflated earlier from this layout, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LemmaSearchBinding bindView(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (LemmaSearchBinding) result.objValue;
      }
    }
    // The base bind returns a generic binding, so the result is cast to this class.
    return (LemmaSearchBinding)bind(component, view, R.layout.layout_lemma_search);
  }
}
