/*
 * Abstract binding for the editor fragment layout. It exposes an input EditText, a hint TextView,
 * a clear ImageView and the included toolbar's ToolbarBinding, plus a bindable EditorViewModel
 * whose setter a subclass supplies. Static inflate and bind factories create or attach instances
 * for fragment_editor, and the overloads without a component forward with DataBindingUtil's
 * default component. Each method and constructor first asks the static interceptor $ic, and a
 * non-null result from it replaces the normal body.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.editor.EditorViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.databinding.toolbar.ToolbarBinding;

public abstract class EditorFragmentBinding extends ViewDataBinding {
    public static Interceptable $ic;
    @NonNull
    public EditText editorInput;
    @Bindable
    protected EditorViewModel viewModel;
    @NonNull
    public ImageView clearIcon;
    @NonNull
    public TextView hintText;
    /**
     * Holds the included toolbar's binding object rather than a plain view, so the toolbar's own
     * views and variables are reached through it.
     */
    @NonNull
    public ToolbarBinding toolbarBinding;
    public transient FieldHolder $fh;

    public abstract void setViewModel(@Nullable EditorViewModel editorViewModel);

    /**
     * Packs all seven arguments into an array for the interceptor, then delegates with the context
     * interceptInit returns, which is null whenever $ic is null.
     */
    public EditorFragmentBinding(Object obj, View view, int i, EditText editText, TextView textView, ToolbarBinding toolbarBinding, ImageView imageView) {
        this(interceptInit(new Object[]{obj, view, Integer.valueOf(i), editText, textView, toolbarBinding, imageView}), obj, view, i, editText, textView, toolbarBinding, imageView);
    }

    private EditorFragmentBinding(@Nullable InitContext newInitContext, Object obj, View view, int i, EditText editText, TextView textView, ToolbarBinding toolbarBinding, ImageView imageView) {
        // With a context, the component, root view and local field count come from callArgs; the
        // count is unboxed from an Integer.
        super(newInitContext != null ? newInitContext.callArgs[0] : obj,
                newInitContext != null ? (View) newInitContext.callArgs[1] : view,
                newInitContext != null ? ((Integer) newInitContext.callArgs[2]).intValue() : i);
        // Intercepted construction returns before any view field is assigned or the toolbar is
        // linked.
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
            return;
        }
        this.editorInput = editText;
        this.hintText = textView;
        this.toolbarBinding = toolbarBinding;
        // setContainedBinding makes this binding the container of the toolbar binding, so rebind
        // requests raised by the toolbar go through this binding. It must come after the field is
        // set, since it receives the same object.
        setContainedBinding(toolbarBinding);
        this.clearIcon = imageView;
    }

    // Lets the Titan hotfix runtime take over construction; returns its context when it does
    @Nullable
    private static InitContext interceptInit(Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag signals that the interceptor takes over construction; otherwise
            // null keeps the normal path.
            if ((flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Nullable
    public EditorViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored view model, which stays null until a subclass's setViewModel assigns
        // one.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.viewModel;
        }
        return (EditorViewModel) invokeV.objValue;
    }

    @NonNull
    public static EditorFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65538, null, layoutInflater, viewGroup, attachToRoot)) == null) {
            // Forwards to the four-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        return (EditorFragmentBinding) invokeLLZ.objValue;
    }

    @Deprecated
    @NonNull
    public static EditorFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToRoot), bindingComponent})) == null) {
            // inflateInternal inflates fragment_editor and adds it to viewGroup only when
            // attachToRoot is true. The returned binding is cast to this type.
            return (EditorFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_editor, viewGroup, attachToRoot, bindingComponent);
        }
        return (EditorFragmentBinding) invokeCommon.objValue;
    }

    @NonNull
    public static EditorFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, layoutInflater)) == null) {
            // Forwards to the two-argument overload with DataBindingUtil's default component.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
        return (EditorFragmentBinding) invokeL.objValue;
    }

    @Deprecated
    @NonNull
    public static EditorFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65540, null, layoutInflater, bindingComponent)) == null) {
            // Passes no parent and attachToRoot false, so the new root is left detached and gets
            // no layout params from a parent.
            return (EditorFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_editor, null, false, bindingComponent);
        }
        return (EditorFragmentBinding) invokeLL.objValue;
    }

    public static EditorFragmentBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65541, null, view)) == null) {
            // Forwards with DataBindingUtil's default component.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        return (EditorFragmentBinding) invokeL.objValue;
    }

    @Deprecated
    public static EditorFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65542, null, view, bindingComponent)) == null) {
            // Binds an already inflated fragment_editor view, casting the binding ViewDataBinding
            // returns.
            return (EditorFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_editor);
        }
        return (EditorFragmentBinding) invokeLL.objValue;
    }
}
