/*
 * Binds fragment_video_list to a placeholder view and a VSRecyclerView video list, with a
 * VideoListViewModel slot read by getViewModel. The constructor, getViewModel and the six static
 * inflate and bind overloads each try the static Interceptable hook first and return its objValue
 * if it answers, falling back to ViewDataBinding otherwise. The overloads that take no component
 * forward with DataBindingUtil's default component, and the component-taking ones inflate or bind
 * the layout id. Construction passes through a static helper before super, after which the private
 * constructor either leaves the body to the hook or stores both views.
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
import com.baidu.baike.activity.video.VideoListViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class VideoListBinding extends ViewDataBinding {
  // Hotfix runtime hook; when set, calls are handed to it first
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @NonNull
  public View placeholderView;

  @NonNull
  public VSRecyclerView videoList;

  @Bindable
  protected VideoListViewModel mViewModel;

  public VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, VSRecyclerView videoList) {
    // The interception result is computed as the first this(...) argument, the only place code can
    // run before the superclass constructor; indexes 3 and 4 of the array hold placeholderView and
    // videoList.
    this(interceptInit(new Object[]{_bindingComponent, _root, _localFieldCount, placeholderView, videoList}),
        _bindingComponent, _root, _localFieldCount, placeholderView, videoList);
  }

  private VideoListBinding(@Nullable InitContext context, Object _bindingComponent, View _root,
      int _localFieldCount, View placeholderView, VSRecyclerView videoList) {
    // When construction is diverted, the root view is read from callArgs[1] and cast to View, so
    // super's root is whatever View the context holds there.
    super(context != null ? context.callArgs[0] : _bindingComponent,
        context != null ? (View) context.callArgs[1] : _root,
        context != null ? ((Integer) context.callArgs[2]).intValue() : _localFieldCount);
    if (context != null) {
      context.thisArg = this;
      // Returning here skips the assignments below, so this constructor sets neither
      // placeholderView nor videoList on the hook path.
      $ic.invokeInitBody(65536, context);
      return;
    }
    this.placeholderView = placeholderView;
    this.videoList = videoList;
  }

  // Lets the hotfix runtime take over construction; returns its context when it does
  @Nullable
  private static InitContext interceptInit(Object[] args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = args;
      interceptable.invokeUnInit(65536, context);
      // A context is kept only if invokeUnInit set bit 0 of flag; with flag 0 the fresh context is
      // discarded.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  public abstract void setViewModel(@Nullable VideoListViewModel viewModel);

  @Nullable
  public VideoListViewModel getViewModel() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // invokeV receives this instance, and only a non-null InterceptResult replaces the
      // mViewModel value.
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (VideoListViewModel) result.objValue;
      }
    }
    return mViewModel;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLLZ(65538, null, inflater, root, attachToRoot);
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    // Falls through to the four-argument overload with DataBindingUtil's default component after
    // the hook declines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{inflater, root, attachToRoot, component});
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    // The generic type argument lets inflateInternal's result be returned as VideoListBinding
    // without a cast.
    return ViewDataBinding.<VideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65537, null, inflater);
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65540, null, inflater, component);
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    // Same inflation as above but with root null and attachToRoot false, so the returned root view
    // has no parent.
    return ViewDataBinding.<VideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
  }

  public static VideoListBinding bind(@NonNull View view) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65541, null, view);
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListBinding bind(@NonNull View view, @Nullable Object component) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65542, null, view, component);
      if (result != null) {
        return (VideoListBinding) result.objValue;
      }
    }
    // Binding reuses the fragment_video_list id, and the cast narrows the ViewDataBinding that
    // bind returns.
    return (VideoListBinding)bind(component, view, R.layout.fragment_video_list);
  }
}
