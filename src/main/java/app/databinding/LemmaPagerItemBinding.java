/*
 * Describes the data binding for layout_lemma_pager_item, whose one view is a VSRecyclerView
 * called pagerList, with a LemmaGroup as the bound model. The constructor, getViewModel and all
 * six static inflate and bind overloads first ask the static Interceptable hook and return its
 * objValue when it answers. Otherwise the short overloads add DataBindingUtil's default component
 * and forward to the component-taking versions, which inflate or bind the layout through
 * ViewDataBinding. The public constructor settles interception in a static helper before super,
 * and the private constructor then either passes the body to the hook or stores pagerList.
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

import com.baidu.baike.R;
import app.home.feed.video.LemmaGroup;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class LemmaPagerItemBinding extends ViewDataBinding {
  // Hotfix runtime hook; when set, calls are handed to it first
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public VSRecyclerView pagerList;

  @Bindable
  protected LemmaGroup mViewModel;

  public LemmaPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VSRecyclerView pagerList) {
    // Because this(...) must come first, the static helper runs inside its argument list;
    // pagerList sits at index 3 of the array, after the component, root and field count.
    this(interceptInit(new Object[]{_bindingComponent, _root, _localFieldCount, pagerList}),
        _bindingComponent, _root, _localFieldCount, pagerList);
  }

  private LemmaPagerItemBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
      int _localFieldCount, VSRecyclerView pagerList) {
    // A non-null context means the hook took over, so super's three arguments are read from
    // callArgs, and a non-Integer at index 2 would fail the cast.
    super(context != null ? context.callArgs[0] : _bindingComponent,
        context != null ? (View) context.callArgs[1] : _root,
        context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
    if (context != null) {
      context.thisArg = this;
      // With the hook in charge, this constructor does not assign pagerList; the body runs in
      // invokeInitBody on this object.
      $ic.invokeInitBody(65536, context);
      return;
    }
    this.pagerList = pagerList;
  }

  // Lets the hotfix runtime take over construction; returns its context when it does
  @Nullable
  private static InitContext interceptInit(Object[] args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = args;
      interceptable.invokeUnInit(65536, context);
      // The context is returned only when bit 0 of flag is set, so flag 5 returns it but flag 4
      // does not.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  public abstract void setViewModel(@Nullable LemmaGroup viewModel);

  @Nullable
  public LemmaGroup getViewModel() {
    // The hook's objValue is cast to LemmaGroup, so an answer of another type fails with
    // ClassCastException.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (LemmaGroup) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static LemmaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    // Reaching this line means the hook gave no result, and the four-argument overload will
    // consult it again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LemmaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    // inflateInternal gets layout_lemma_pager_item with the caller's root and attach flag
    // unchanged.
    return ViewDataBinding.<LemmaPagerItemBinding>inflateInternal(inflater, R.layout.layout_lemma_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static LemmaPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    // Forwards with the default component; the two-argument overload then inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LemmaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LemmaPagerItemBinding>inflateInternal(inflater, R.layout.layout_lemma_pager_item, null, false, component);
  }

  public static LemmaPagerItemBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LemmaPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (LemmaPagerItemBinding) result.objValue;
      }
    }
    // Binding an existing view also goes through the layout_lemma_pager_item id, and the returned
    // ViewDataBinding is cast to this class.
    return (LemmaPagerItemBinding)bind(component, view, R.layout.layout_lemma_pager_item);
  }
}
