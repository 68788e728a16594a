/*
 * Declares the abstract binding for the fragment_avatar_editor layout. It holds the nine views and
 * the included toolbar binding that a subclass passes to the constructor, plus a bindable view
 * model that subclasses must set through setViewModel. Each static inflate and bind overload that
 * takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one, which hands R.layout.fragment_avatar_editor to ViewDataBinding. Each static
 * method and the getter first ask the interceptor $ic and return its object when its result is
 * non-null.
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

import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class FragmentAvatarEditorBinding extends ViewDataBinding{
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Written by subclasses through setViewModel and returned by getViewModel when no interceptor
     * answers.
     */
    @Nullable
	@Bindable
	protected AvatarViewModel viewModel;
    @NonNull
    public ImageView avatarView;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public ImageView editIcon;
    @NonNull
    public TextView hintText;
    @NonNull
    public TextView saveText;
    @NonNull
    public ImageView closeIcon;
    @NonNull
    public ImageView backgroundImage;
    @NonNull
    public ToolbarBinding toolbarBinding;
    @NonNull
    public ImageView cameraIcon;
    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    public FragmentAvatarEditorBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, TextView titleText, TextView subtitleText, ImageView editIcon, TextView hintText, TextView saveText, ImageView closeIcon, ImageView backgroundImage, ToolbarBinding toolbarBinding, ImageView cameraIcon) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.editIcon = editIcon;
        this.hintText = hintText;
        this.saveText = saveText;
        this.closeIcon = closeIcon;
        this.backgroundImage = backgroundImage;
        this.toolbarBinding = toolbarBinding;
        // Registering the toolbar as a contained binding ties its bindings to this one, so they
        // are processed along with this binding's.
        setContainedBinding(this.toolbarBinding);
        this.cameraIcon = cameraIcon;
    }

    @NonNull
	public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeL = $ic.invokeL(65537, null, inflater);
            if (invokeL != null) {
                return (FragmentAvatarEditorBinding) invokeL.objValue;
            }
        }
        // This overload inflates without a parent; the overload it calls passes a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
	@Deprecated
    public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeLL = $ic.invokeLL(65540, null, inflater, component);
            if (invokeLL != null) {
                return (FragmentAvatarEditorBinding) invokeLL.objValue;
            }
        }
        // With a null root and attachToRoot false, the inflated view is returned unattached, and
        // no parent supplies layout parameters.
        return (FragmentAvatarEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar_editor,
                null, false, component);
    }

    @NonNull
	public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeLLZ = $ic.invokeLLZ(65538, null, inflater, root, attachToRoot);
            if (invokeLLZ != null) {
                return (FragmentAvatarEditorBinding) invokeLLZ.objValue;
            }
        }
        // Only the default component is added here; root and attachToRoot are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
	@Deprecated
    public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeCommon = $ic.invokeCommon(65539, null,
                    new Object[] { inflater, root, attachToRoot, component });
            if (invokeCommon != null) {
                return (FragmentAvatarEditorBinding) invokeCommon.objValue;
            }
        }
        // root and attachToRoot go to the inflater as given, so a true value attaches the new view
        // to root.
        return (FragmentAvatarEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar_editor,
                root, attachToRoot, component);
    }

    public static FragmentAvatarEditorBinding bind(@NonNull View view) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeL = $ic.invokeL(65541, null, view);
            if (invokeL != null) {
                return (FragmentAvatarEditorBinding) invokeL.objValue;
            }
        }
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAvatarEditorBinding bind(@NonNull View view, @Nullable Object component) {
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null) {
            InterceptResult invokeLL = $ic.invokeLL(65542, null, view, component);
            if (invokeLL != null) {
                return (FragmentAvatarEditorBinding) invokeLL.objValue;
            }
        }
        // The layout id is passed along with the view so the binding is created for
        // fragment_avatar_editor.
        return (FragmentAvatarEditorBinding) ViewDataBinding.bind(component, view, R.layout.fragment_avatar_editor);
    }

    @Nullable
	public AvatarViewModel getViewModel() {
        InterceptResult invokeV;
        Interceptable $ic = FragmentAvatarEditorBinding.$ic;
        if ($ic != null && (invokeV = $ic.invokeV(1048576, this)) != null) {
            return (AvatarViewModel) invokeV.objValue;
        }
        return viewModel;
    }

    /**
     * The concrete subclass decides how a new view model is stored and how a rebind is scheduled.
     */
    public abstract void setViewModel(@Nullable AvatarViewModel viewModel);

}
