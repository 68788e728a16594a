/*
 * Binds fragment_local_audio_layout to a placeholder view, a NestingRecyclerView audio list and an
 * included toolbar binding, with a LocalAudioViewModel slot that getViewModel reads. Every static
 * inflate and bind overload, getViewModel and the constructor first offer the call to the static
 * Interceptable hook and use its objValue when it answers; otherwise the usual ViewDataBinding
 * path runs. Short overloads supply DataBindingUtil's default component to the component-taking
 * forms, and only those forms use the layout id. Construction runs through a static helper before
 * super, then the private constructor either yields the body to the hook or stores the views and
 * registers the toolbar.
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
import com.baidu.eureka.page.record.LocalAudioViewModel;
import com.baidu.kc.widget.NestingRecyclerView;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class LocalAudioBinding extends ViewDataBinding {
  // Hotfix runtime hook; when set, calls are handed to it first
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public View placeholderView;

  @NonNull
  public NestingRecyclerView audioList;

  @NonNull
  public ToolbarBinding toolbar;

  @Bindable
  protected LocalAudioViewModel mViewModel;

  public LocalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, NestingRecyclerView audioList, ToolbarBinding toolbar) {
    // The helper call sits in the this(...) argument list because no statement may precede it, and
    // the six arguments are packed in declaration order.
    this(interceptInit(new Object[]{_bindingComponent, _root, _localFieldCount, placeholderView, audioList, toolbar}),
        _bindingComponent, _root, _localFieldCount, placeholderView, audioList, toolbar);
  }

  private LocalAudioBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
      int _localFieldCount, View placeholderView, NestingRecyclerView audioList, ToolbarBinding toolbar) {
    // Whether the three super arguments come from callArgs or from the parameters depends on one
    // test, so they never mix sources.
    super(context != null ? context.callArgs[0] : _bindingComponent,
        context != null ? (View) context.callArgs[1] : _root,
        context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
    if (context != null) {
      context.thisArg = this;
      // On the hook path this constructor stops after invokeInitBody, so it assigns none of
      // placeholderView, audioList and toolbar and skips setContainedBinding.
      $ic.invokeInitBody(65536, context);
      return;
    }
    this.placeholderView = placeholderView;
    this.audioList = audioList;
    this.toolbar = toolbar;
    // Ties the included toolbar binding to this one as its container, as ViewDataBinding expects
    // for included layouts.
    setContainedBinding(toolbar);
  }

  // Lets the hotfix runtime take over construction; returns its context when it does
  @Nullable
  private static InitContext interceptInit(Object[] args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = args;
      // invokeUnInit receives the packed arguments and may set flag; this helper inspects only bit
      // 0 afterwards.
      interceptable.invokeUnInit(65536, context);
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  public abstract void setViewModel(@Nullable LocalAudioViewModel viewModel);

  @Nullable
  public LocalAudioViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A hook answer wins; otherwise the protected field is returned as is, possibly null, since
      // this class never sets it.
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (LocalAudioViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static LocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    // One call here can reach the hook twice, once under this overload's id and again in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LocalAudioBinding>inflateInternal(inflater, R.layout.fragment_local_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    // The two-argument overload this reaches inflates fragment_local_audio_layout without a
    // parent, with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    return ViewDataBinding.<LocalAudioBinding>inflateInternal(inflater, R.layout.fragment_local_audio_layout, null, false, component);
  }

  public static LocalAudioBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    // bind(view) adds the default component and defers to bind(view, component), which repeats the
    // hook check before binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalAudioBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (LocalAudioBinding) result.objValue;
      }
    }
    return (LocalAudioBinding)bind(component, view, R.layout.fragment_local_audio_layout);
  }
}
