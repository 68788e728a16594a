/*
 * Binds R.layout.fragment_pdf_list to a PdfListViewModel and exposes its empty view, its list and
 * the binding of an included toolbar layout. The constructor links that toolbar binding to this
 * one as a contained child. New trees come from ViewDataBinding.inflateInternal and existing ones
 * are wrapped by ViewDataBinding.bind. The overloads that lack a component supply the default one
 * first. Any method returns the static $ic hook's answer instead when the hook gives a non-null
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.pdf.PdfListViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class FragmentPdfListBinding extends ViewDataBinding {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @NonNull
  public View emptyView;

  @NonNull
  public VSRecyclerView recyclerView;

  /**
   * Holds a nested binding for the included toolbar layout rather than a view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public ToolbarBinding includedBinding;

  @Bindable
  protected PdfListViewModel viewModel;

  public FragmentPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, VSRecyclerView recyclerView, ToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
    // Must follow the assignment above because it reads includedBinding. It marks the toolbar
    // binding as contained here, so the toolbar's rebind requests go through this binding instead
    // of being scheduled on their own.
    setContainedBinding(this.includedBinding);
  }

  @Nullable
  public PdfListViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        // A non-null result short-circuits the getter; its objValue has to be a PdfListViewModel
        // or null, or the cast fails with ClassCastException.
        return (PdfListViewModel) result.objValue;
      }
    }
    return viewModel;
  }

  /**
   * Abstract: getViewModel only reads the field, and a concrete subclass decides how a new model
   * is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable PdfListViewModel viewModel);

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null,
          new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    return ViewDataBinding.<FragmentPdfListBinding>inflateInternal(inflater, R.layout.fragment_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    // Trace: inflate(inflater) with no hook calls inflate(inflater, defaultComponent), which
    // inflates fragment_pdf_list with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    return ViewDataBinding.<FragmentPdfListBinding>inflateInternal(inflater, R.layout.fragment_pdf_list, null, false, component);
  }

  public static FragmentPdfListBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfListBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (FragmentPdfListBinding) result.objValue;
      }
    }
    // Wraps a view tree already inflated from R.layout.fragment_pdf_list instead of inflating a
    // new one.
    return ViewDataBinding.<FragmentPdfListBinding>bind(component, view, R.layout.fragment_pdf_list);
  }
}
